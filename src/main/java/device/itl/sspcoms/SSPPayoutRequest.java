package device.itl.sspcoms;

/**
 * A payout request held by SSPDevice (payoutRequest and minAmountRequest).
 */
public class SSPPayoutRequest
{
}
