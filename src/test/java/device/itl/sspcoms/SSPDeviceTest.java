/*
 * Tests SSPDevice by building it from hex reply frames. A setup frame, with the unit type spliced
 * in, comes first, and then a levels or note positions frame. The tests then check the parsed
 * channels, stored levels, routes, barcode state and payout plans. They also check the code
 * conversions in SSPDeviceHeaders, SSPDeviceType and PayoutRoute.
 */
package device.itl.sspcoms;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Feeds SSPDevice reply frames as the package's comms code would and checks the model and the
 * payout answers.
 */
public class SSPDeviceTest
{
	// note float with EUR 5, 10, 20 on channels 1-3; byte 4 is the unit type
	private static final String SETUP = "7F802CF0%s3034353045555200000103050A1402020200006407455552455552455552050000000A00000014000000";
	// smart payout levels: 2 x EUR 5, 1 x EUR 10, 0 x EUR 20
	private static final String LEVELS = "7F801DF0030200F40100004555520100E80300004555520000D0070000455552";
	
	private static byte[] hex(String s)
	{
		byte[] data=new byte[s.length()/2];
		for (int i=0;i<data.length;i++)
			data[i]=(byte)Integer.parseInt(s.substring(2*i,2*i+2),16);
		return data;
	}
	
	/**
	 * The type string picks the branch: "07" gives NoteFloat, which takes a note positions reply,
	 * and any other type takes a payout levels reply.
	 */
	private static SSPDevice device(String type, String reply)
	{
		SSPDevice dev=new SSPDevice();
		assertTrue(dev.SetUpRequestData(hex(String.format(SETUP,type))));
		if (dev.type==SSPDeviceType.NoteFloat)
			dev.SetNoteFloatPositions(hex(reply));
		else
			dev.SetPayoutLevelData(hex(reply));
		return dev;
	}
	
	@Test
	public void setupReplyFillsTypeVersionsAndChannels()
	{
		SSPDevice dev=new SSPDevice();
		assertTrue(dev.SetUpRequestData(hex(String.format(SETUP,"07"))));
		assertEquals(SSPDeviceType.NoteFloat,dev.type);
		assertEquals("0450",dev.shortFirmwareVersion);
		assertEquals("EUR",dev.shortDatasetVersion);
		assertEquals(3,dev.currency.size());
		assertEquals("EUR",dev.currency.get(2).country);
		// Channel values are in cents, so value 2000 shows up as realvalue 20.0.
		assertEquals(500,dev.currency.get(0).value);
		assertEquals(2000,dev.currency.get(2).value);
		assertEquals(20.0,dev.currency.get(2).realvalue,0);
		
		// A rejected setup reply does more than return false: it resets the earlier NoteFloat type
		// to None and empties the channel list.
		assertFalse(dev.SetUpRequestData(hex("7F8000F0020000000000000000000019")));
		assertEquals(SSPDeviceType.None,dev.type);
		assertTrue(dev.currency.isEmpty());
	}
	
	@Test
	public void levelsReplySetsStoredLevelsAndFailedReplyChangesNothing()
	{
		SSPDevice dev=device("06",LEVELS);
		assertEquals(2,dev.currency.get(0).storedLevel);
		assertEquals(1,dev.currency.get(1).storedLevel);
		assertEquals(0,dev.currency.get(2).storedLevel);
		// The total is 2×500 + 1×1000 + 0×2000 = 2000 cents.
		assertEquals(2000,dev.storedPayoutValue);
		assertEquals(500,dev.minPayout);
		
		// Byte 3 becomes F2 instead of the OK code F0, so the altered level 09 is ignored and the
		// earlier levels remain.
		dev.SetPayoutLevelData(hex(LEVELS.replace("7F801DF003","7F801DF203").replace("0200F4","0900F4")));
		assertEquals(2,dev.currency.get(0).storedLevel);
		assertEquals(2000,dev.storedPayoutValue);
	}
	
	@Test
	public void notePositionsReplySkipsEmptyAndUnknownChannels()
	{
		// The reply gives four positions worth 2000, 500, 1000 and 1000, which sum to 4500. Per
		// channel, that is one EUR 5, two EUR 10 and one EUR 20.
		SSPDevice dev=device("07","7F8008F006030100020502");
		assertEquals(4,dev.noteFloatArray.size());
		assertEquals(2000,dev.noteFloatArray.get(0).value);
		assertEquals(500,dev.noteFloatArray.get(1).value);
		assertEquals(1000,dev.noteFloatArray.get(3).value);
		assertEquals(1,dev.currency.get(0).storedLevel);
		assertEquals(2,dev.currency.get(1).storedLevel);
		assertEquals(1,dev.currency.get(2).storedLevel);
		assertEquals(4500,dev.storedPayoutValue);
		assertEquals(500,dev.minPayout);
	}
	
	@Test
	public void routeReplySetsStoreCashboxOrFail()
	{
		SSPDevice dev=device("06",LEVELS);
		// The route byte 00 maps to PayoutStore and 01 to Cashbox. 02 sets RouteFail and returns
		// false. So does a non-OK code, and so does index 3, which is past the three channels.
		assertTrue(dev.SetDenominationRoute(0,hex("7F8002F000")));
		assertEquals(PayoutRoute.PayoutStore,dev.currency.get(0).route);
		assertTrue(dev.SetDenominationRoute(1,hex("7F8002F001")));
		assertEquals(PayoutRoute.Cashbox,dev.currency.get(1).route);
		assertFalse(dev.SetDenominationRoute(2,hex("7F8002F002")));
		assertEquals(PayoutRoute.RouteFail,dev.currency.get(2).route);
		assertFalse(dev.SetDenominationRoute(0,hex("7F8002F200")));
		assertEquals(PayoutRoute.RouteFail,dev.currency.get(0).route);
		assertFalse(dev.SetDenominationRoute(3,hex("7F8002F000")));
		
		ItlCurrency ten=new ItlCurrency();
		ten.country="EUR";
		ten.value=1000;
		// The currency overload finds the channel with the same country and value, so only EUR 10
		// (index 1) changes.
		dev.SetDenominationRoute(ten,PayoutRoute.PayoutStore);
		assertEquals(PayoutRoute.PayoutStore,dev.currency.get(1).route);
		assertEquals(PayoutRoute.RouteFail,dev.currency.get(2).route);
	}
	
	@Test
	public void barcodeRepliesSetReaderStateOrFallBack()
	{
		SSPDevice dev=new SSPDevice();
		dev.SetBarcodeReaderConfig(hex("7F8005F00301010A"));
		assertEquals(SSPDevice.BarCodeStatus.Both,dev.barCodeReader.hardWareConfig);
		assertEquals(SSPDevice.BarCodeStatus.Top,dev.barCodeReader.enabledConfig);
		assertEquals(SSPDevice.BarCodeFormat.Interleaved2of5,dev.barCodeReader.format);
		assertEquals(10,dev.barCodeReader.numberOfCharacters);
		// With a non-OK response code the hardware config falls back to None.
		dev.SetBarcodeReaderConfig(hex("7F8005F80301010A"));
		assertEquals(SSPDevice.BarCodeStatus.None,dev.barCodeReader.hardWareConfig);
		
		dev.SetBarcodeReaderInhibit(hex("7F8002F002"));
		assertTrue(dev.barCodeReader.billReadEnabled);
		assertFalse(dev.barCodeReader.barcodeReadEnabled);
		// A non-OK reply clears both read flags.
		dev.SetBarcodeReaderInhibit(hex("7F8002F800"));
		assertFalse(dev.barCodeReader.billReadEnabled);
		assertFalse(dev.barCodeReader.barcodeReadEnabled);
	}
	
	@Test
	public void smartPayoutChecksStoredNotes()
	{
		SSPDevice dev=device("06",LEVELS);
		// 1500 is 1000+500. 2500 exceeds the 2000 stored, and 1200 cannot be made from 500s and
		// 1000s.
		assertTrue(dev.IsSPPayoutPossible("EUR",1500));
		assertFalse(dev.IsSPPayoutPossible("EUR",2500));
		assertFalse(dev.IsSPPayoutPossible("EUR",1200));
		// Checking a payout does not consume stored levels.
		assertEquals(2,dev.currency.get(0).storedLevel);
		
		assertFalse(dev.IsSPFloatPossible("EUR",1000,400));
		assertTrue(dev.IsSPFloatPossible("EUR",1000,500));
	}
	
	@Test
	public void comparatorPutsHigherValuesFirstBothWays()
	{
		SSPDevice dev=device("06",LEVELS);
		CustomComparator cmp=new CustomComparator();
		// A lower value compares as greater, so sorting puts higher values first. Equal entries
		// give 0.
		assertTrue(cmp.compare(dev.currency.get(0),dev.currency.get(1))>0);
		assertTrue(cmp.compare(dev.currency.get(1),dev.currency.get(0))<0);
		assertEquals(0,cmp.compare(dev.currency.get(1),dev.currency.get(1)));
	}
	
	@Test
	public void noteFloatPlanPaysAndStacks()
	{
		// positions hold 20, 5, 10, 10 and are walked from the end
		SSPDevice dev=device("07","7F8006F00403010202");
		// Walking 10,10,5,20 from the end for 1500: the first 10 is paid, leaving 500. The second
		// 10 is too big and is stacked, the 5 is paid, and then the plan ends.
		SSPPayBillAction[] seq=dev.IsNFPayoutPossible("EUR",1500);
		assertEquals(SSPPayBillAction.PayBill,seq[0]);
		assertEquals(SSPPayBillAction.StackBill,seq[1]);
		assertEquals(SSPPayBillAction.PayBill,seq[2]);
		assertEquals(SSPPayBillAction.EndSequence,seq[3]);
		
		// 20 runs short and the rest is a multiple of it: the 10s are still tried
		seq=dev.IsNFPayoutPossible("EUR",4000);
		assertEquals(SSPPayBillAction.PayBill,seq[0]);
		assertEquals(SSPPayBillAction.PayBill,seq[1]);
		assertEquals(SSPPayBillAction.StackBill,seq[2]);
		assertEquals(SSPPayBillAction.PayBill,seq[3]);
		assertEquals(SSPPayBillAction.EndSequence,seq[4]);
		
		// 9000 exceeds the 4500 held, so every entry is EndSequence.
		for (SSPPayBillAction act : dev.IsNFPayoutPossible("EUR",9000))
			assertEquals(SSPPayBillAction.EndSequence,act);
	}
	
	@Test
	public void noteFloatPlanPaysOneNoteForOneEntryOfAValue()
	{
		// EUR 10 on channels 1 and 2, one note of each in the positions
		SSPDevice dev=new SSPDevice();
		// Two channels share the value EUR 10, and each stored note is still paid separately:
		// 1000+1000 = 2000.
		assertTrue(dev.SetUpRequestData(hex("7F8023F00730343530455552000001020A0A0202000064074555524555520A0000000A000000")));
		dev.SetNoteFloatPositions(hex("7F8004F0020102"));
		SSPPayBillAction[] seq=dev.IsNFPayoutPossible("EUR",2000);
		assertEquals(SSPPayBillAction.PayBill,seq[0]);
		assertEquals(SSPPayBillAction.PayBill,seq[1]);
		assertEquals(SSPPayBillAction.EndSequence,seq[2]);
	}
	
	@Test
	public void codesConvertAndPrint()
	{
		assertEquals(SSPDeviceHeaders.NV200,SSPDeviceHeaders.convert(0x10));
		assertEquals("NV9USB",SSPDeviceHeaders.convert(0x22).toString());
		// Unknown ids map to an Unknown (or, for routes, Fail) entry. toString gives short names,
		// not the constant names.
		assertEquals("Unknown",SSPDeviceHeaders.convert(0x55).toString());
		assertEquals("BV50ST",SSPDeviceHeaders.BV50ST.toString());
		assertEquals(SSPDeviceType.SmartPayout,SSPDeviceType.convert(6));
		assertEquals("SCS",SSPDeviceType.SmartCoinSystem.toString());
		assertEquals("Unknown",SSPDeviceType.convert(-2).toString());
		assertEquals(PayoutRoute.Cashbox,PayoutRoute.convert(1));
		assertEquals("CB",PayoutRoute.Cashbox.toString());
		assertEquals("Fail",PayoutRoute.convert(7).toString());
	}
}
