/*
 * Lists the supported serial baud rates; each constant carries its numeric rate for getValue.
 */
package device.itl.sspcoms;

public enum DeviceBaudRate
{
	B115200(115200),
	B57600(57600),
	B38400(38400),
	B19200(19200),
	B9600(9600);
	
	private final int id; 
	  
	DeviceBaudRate(int id)  // constructor
	{
		this.id=id;
	}
	
	public int getValue()
	{
		return id;
	}
}
