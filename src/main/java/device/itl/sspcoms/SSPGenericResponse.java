package device.itl.sspcoms;

/**
 * Response code in byte 3 of a reply frame. rspUnknown is a local marker outside the device range.
 */
public enum SSPGenericResponse
{
	rspOK(0xF0),
	/**
	 * No unsigned byte value equals -1, so convert can return this only as its fallback.
	 */
	rspUnknown(-1);
	
	private final int id; 
	  
	SSPGenericResponse(int id)  // constructor
	{
		this.id=id;
	}
	
	/**
	 * Any code not listed maps to rspUnknown.
	 */
	public static SSPGenericResponse convert(int value)
	{
		SSPGenericResponse[] ev=values();

		for (int ipos=0;ipos<ev.length;ipos++)
			if (ev[ipos].id==value)
				return ev[ipos];
		return SSPGenericResponse.rspUnknown;
	}
}
