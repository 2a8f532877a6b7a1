/*
 * Package-private set of command codes; each constant holds the integer code that getValue
 * returns.
 */
package device.itl.sspcoms;

enum SIOCommand
{
	cmdPoll(0),
	cmdInhibitBase(0x83),
	cmdUnInhibitBase(0x97),
	cmdEnableEscrowMode(0xaa),
	cmdDisableEscrowMode(0xab),
	cmdEscrowAccept(0xac),
	cmdEscrowReject(0xad),
	cmdStatus(0xb6),
	cmdEnableAll(0xb8),
	cmdDisableAll(0xb9);
	
	private final int id; 
	  
	SIOCommand(int id)  // constructor
	{
		this.id=id;
	}
	
	public int getValue()
	{
		return id;
	}
}
