/*
 * Feeds SSPDevice a setup reply and then either note positions or payout levels, all given as hex
 * arguments, and prints what it parsed and whether the amount can be paid. The setup reply must be
 * accepted first, because the unit type and channels it fills decide which second reply is parsed
 * and which country is asked for.
 */
package device.itl.sspcoms;

/**
 * Example: stands in for the device by handing SSPDevice its reply frames, given as hex.
 * Usage: PayoutExample <setup reply> <levels or note positions reply> <amount in cents>
 */
public class PayoutExample
{
	public static void main(String[] args)
	{
		SSPDevice dev=new SSPDevice();
		if (!dev.SetUpRequestData(hex(args[0])))
		{
			System.out.println("setup reply not accepted");
			return;
		}
		System.out.println("unit " + dev.type + ", firmware " + dev.shortFirmwareVersion + ", dataset " + dev.shortDatasetVersion);
		for (int i=0;i<dev.currency.size();i++)
			System.out.println("channel " + (i+1) + ": " + dev.currency.get(i).country + " " + dev.currency.get(i).realvalue);
		
		byte[] reply=hex(args[1]);
		int amount=Integer.parseInt(args[2]);
		String country=dev.currency.isEmpty() ? "" : dev.currency.get(0).country;
		if (dev.type==SSPDeviceType.NoteFloat)
		{
			dev.SetNoteFloatPositions(reply);
			String plan="";
			for (SSPPayBillAction act : dev.IsNFPayoutPossible(country,amount))
			{
				// An impossible payout yields only EndSequence, so plan stays empty and "not
				// possible" is printed.
				if (act==SSPPayBillAction.EndSequence)
					break;
				plan+=" " + act;
			}
			System.out.println("note float plan for " + amount + ":" + (plan.isEmpty() ? " not possible" : plan));
		}
		else
		{
			dev.SetPayoutLevelData(reply);
			System.out.println("payout of " + amount + " possible: " + dev.IsSPPayoutPossible(country,amount));
		}
		System.out.println("stored payout value " + dev.storedPayoutValue + ", min payout " + dev.minPayout);
	}
	
	private static byte[] hex(String s)
	{
		// Two hex digits make one byte, and a trailing odd digit is dropped.
		byte[] data=new byte[s.length()/2];
		for (int i=0;i<data.length;i++)
			data[i]=(byte)Integer.parseInt(s.substring(2*i,2*i+2),16);
		return data;
	}
}
