/*
 * Bundles an event type with a currency string and a value; the constructor leaves valueEx at 0.0.
 */
package device.itl.sspcoms;

public class DeviceEvent 
{
	public DeviceEventType event;
	public String currency;
	public double value;
	public double valueEx;
	
	public DeviceEvent(DeviceEventType ev,String ctry,double va)
	{
		event=ev;
		currency=ctry;
		value=va;
	}
}
