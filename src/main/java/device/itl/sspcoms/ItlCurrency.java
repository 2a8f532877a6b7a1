/*
 * Mutable record for one currency denomination; routeChangeRequest starts false and newRoute
 * starts as RouteNone.
 */
package device.itl.sspcoms;

public class ItlCurrency
{
	public String country;
	public int value;
	public int level;
	public int storedLevel;
	public double realvalue;
	public PayoutRoute route;
	public boolean enabled;
	public boolean routeChangeRequest = false;
	public PayoutRoute newRoute = PayoutRoute.RouteNone;
	public String deviceTag;
}
