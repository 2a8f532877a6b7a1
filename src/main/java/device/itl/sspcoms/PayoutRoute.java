/*
 * Maps payout route names to integer ids, with lookup by id and short display labels.
 */
package device.itl.sspcoms;

public enum PayoutRoute 
{
	PayoutStore(0),
	Cashbox(1),
	RouteNone(0xfe),
	RouteFail(0xff);
	
	private final int id; 
	  
	PayoutRoute(int id)  // constructor
	{
		this.id=id;
	}
	
	public int getValue()
	{
		return id;
	}
	
	public boolean Compare(int i)
	{
		return (id==i);
	}
	
	/**
	 * Linear scan over the constants; an id that matches none, such as 5, yields RouteFail rather
	 * than null.
	 */
	public static PayoutRoute convert(int value)
	{
		PayoutRoute[] ev=values();

		for (int ipos=0;ipos<ev.length;ipos++)
			if (ev[ipos].Compare(value))
				return ev[ipos];
		return PayoutRoute.RouteFail;
	}
	
	/**
	 * The ids are distinct, so convert returns this same constant and the switch picks its short
	 * label.
	 */
	public String toString()
	{
		String ret = null;
		PayoutRoute hd = convert(this.id);
		switch(hd)
		{
			case PayoutStore:
				ret="PS";
				break;
			case Cashbox:
				ret="CB";
				break;
			case RouteNone:
				ret="None";
				break;
			case RouteFail:
				ret="Fail";
				break;
			default:
				break;
		}
		return ret;
	}
}
