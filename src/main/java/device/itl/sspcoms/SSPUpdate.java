package device.itl.sspcoms;

/**
 * A file update status handed to DeviceFileUpdateListener.OnFileUpdateStatus.
 */
public class SSPUpdate
{
}
