/*
 * Maps the device type id to named constants, with reverse lookup and display labels.
 */
package device.itl.sspcoms;

public enum SSPDeviceType
{
	/**
	 * The ids are not contiguous, so ordinal() differs from getValue(): SmartHopper has ordinal 1
	 * but id 3.
	 */
	BillValidator(0), SmartHopper(3), SmartPayout(6), NoteFloat(7), SmartCoinSystem(9), Tebs(13), TebsWithPayout(14), TebsWithTicket(15), SIODevice(254), None(255);

	private final int id; 
	  
	SSPDeviceType(int id)  // constructor
	{
		this.id=id;
	}
	
	public int getValue()
	{
		return id;
	}
	
	public boolean Compare(int i)
	{
		return (id==i);
	}
	
	/**
	 * Linear scan of values(); any unlisted id, such as 2, returns None rather than null.
	 */
	public static SSPDeviceType  convert(int value)
	{
		SSPDeviceType[] ev=values();

		for (int ipos=0;ipos<ev.length;ipos++)
			if (ev[ipos].Compare(value))
				return ev[ipos];
		return SSPDeviceType.None;
	}
	
	/**
	 * Some labels are abbreviated, such as SCS for SmartCoinSystem; None has no case and falls to
	 * the default, giving Unknown.
	 */
	public String toString()
	{
		String ret = null;
		SSPDeviceType hd = convert(id);
		switch(hd)
		{
			case BillValidator:
				ret="BillValidator";
				break;
			case SmartHopper:
				ret="SmartHopper";
				break;
			case SmartPayout:
				ret="SmartPayout";
				break;
			case NoteFloat:
				ret="NoteFloat";
				break;
			case SmartCoinSystem:
				ret="SCS";
				break;
			case Tebs:
				ret="TEBS";
				break;
			case TebsWithPayout:
				ret="TEBS+Payout";
				break;
			case TebsWithTicket:
				ret="TEBS+Ticket";
				break;
			case SIODevice:
				ret="SIO device";
				break;
			default:
				ret="Unknown";
				break;
		}
		return ret;
	}
}
