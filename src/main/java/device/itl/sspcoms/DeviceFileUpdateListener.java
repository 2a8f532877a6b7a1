/*
 * Callback interface with one method that receives an SSPUpdate.
 */
package device.itl.sspcoms;

public interface DeviceFileUpdateListener
{
	public void OnFileUpdateStatus(SSPUpdate up);
}
