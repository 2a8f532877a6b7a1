package device.itl.sspcoms;

// fires during payout
public interface DevicePayoutEventListener
{
	public void OnNewPayoutEvent(SSPPayoutEvent ev);
}
