package device.itl.sspcoms;

/**
 * A payout event handed to DevicePayoutEventListener.OnNewPayoutEvent.
 */
public class SSPPayoutEvent
{
}
