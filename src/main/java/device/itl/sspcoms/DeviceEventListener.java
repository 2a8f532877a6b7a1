/*
 * Callback interface with one method that receives a DeviceEvent.
 */
package device.itl.sspcoms;

public interface DeviceEventListener 
{
	public void OnDeviceEvent(DeviceEvent ev);
}
