/*
 * Callback interface with one method for a new device setup and one for a disconnect.
 */
package device.itl.sspcoms;

public interface DeviceSetupListener
{
	public void OnNewDeviceSetup(SSPDevice dev);
	public void OnDeviceDisconnect(SSPDevice dev);
}
