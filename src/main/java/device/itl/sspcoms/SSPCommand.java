/*
 * Names the command codes used by the protocol; each constant stores its integer code, and
 * getValue returns it.
 */
package device.itl.sspcoms;

public enum SSPCommand 
{
	/**
	 * The constants are not in numeric order, so ordinal() never stands in for the code:
	 * cmdSetInhibits has ordinal 0 but code 2.
	 */
	cmdSetInhibits(2),
	cmdPOLL(7),
	cmdProtocolVersion(6),
	cmdSetupRequest(5),
	cmdRejectBill(8),
	cmdDisable(9),
	cmdEnable(0xa),
	cmdStartProgramming(0xb),
	cmdGetSerialNumber(0xc),
	cmdSYNC(0x11),
	cmdBillHold(0x18),
	cmdFirmwareVersion(0x20),
	cmdDatasetVersion(0x21),
	cmdGetAllLevels(0x22),
	cmdGetBarCodeReaderConfig(0x23),
	cmdSetBarCodeReaderConfig(0x24),
	cmdGetBarCodeInhibit(0x25),
	cmdSetBarCodeInhibit(0x26),
	cmdGetBarCodeData(0x27),
	cmdExpansion(0x30),
	cmdPayoutAmount(0x33),
	cmdGetDemoninationRoute(0x3c),
	cmdSetDenominationRoute(0x3b),
	cmdFloatAmount(0x3d),
	cmdGetHeaderType(0x39),
	cmdGetBillPositions(0x41),
	cmdPayBill(0x42),
	cmdStackBill(0x43),
	cmdSetGenerator(0x4a),
	cmdSetModulus(0x4b),
	cdmKeyExchange(0x4c),
	cmdCoinMechInhibit(0x49),
	cmdSetValueReportType(0x45),
	cmdSmartEmpty(0x52),
	cmdEnablePayoutDevice(0x5c);
	
	private final int id; 
	  
	SSPCommand(int id)  // constructor
	{
		this.id=id;
	}
	
	public int getValue()
	{
		return id;
	}
}
