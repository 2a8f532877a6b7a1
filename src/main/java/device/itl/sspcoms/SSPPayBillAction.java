package device.itl.sspcoms;

/**
 * Steps of a note float payout plan returned by SSPDevice.IsNFPayoutPossible: pay the note at the
 * position, stack it, or end the plan.
 */
public enum SSPPayBillAction
{
	PayBill,
	StackBill,
	/**
	 * When no plan exists, every entry is EndSequence.
	 */
	EndSequence
}
