/*
 * Holds serial line settings plus a change-state flag, which the constructor sets to ccIdle.
 */
package device.itl.sspcoms;

public class SSPComsConfig
{
	public  int baud;
	public  byte dataBits;
	public  byte stopBits;
	public  byte parity;
	public  byte flowControl;
	
	public enum ComsConfigChangeState
	{
		ccIdle,
		ccNewConfig,
		ccUpdating,
		ccUpdated
	};
	
	public ComsConfigChangeState configUpdate;
	
	public SSPComsConfig()
	{
		configUpdate=ComsConfigChangeState.ccIdle;
	}
}
