/*
 * Maps unit header ids to named constants, turns a raw id back into a constant and gives each one
 * a display name. convert scans values() in declaration order and falls back to None, so toString
 * on any constant goes through convert and then a switch on the result.
 */
package device.itl.sspcoms;

public enum SSPDeviceHeaders 
{
	BV20(0x0B), 
	BV20ST(0x13), 
	BV50(0x0C), 
	BV100(0x0E), 
	NV200(0x10), 
	BV20A(0x11), 
	BV100A(0x12), 
	BV50ST(0x1C), 
	NV200sp(0x28), 
	NV9sp(0x2E), 
	NV200ST(0x2A), 
	NV9Usb(0x22), 
	NV9ST(0x29), 
	NV9(0x09), 
	NV10(0x0A), 
	NV10Usb(0x23), 
	NV10ST(0x2B), 
	CBA9(0x17), 
	SIO(0xFE), 
	None(0xFF);

	private final int id; 
	  
	SSPDeviceHeaders(int id)  // constructor
	{
		this.id=id;
	}
	
	public boolean Compare(int i)
	{
		return (id==i);
	}
	
	public int getValue()
	{
		return id;
	}
	
	/**
	 * Unknown ids, such as 0x05, fall back to None (0xFF) instead of null; the ids are distinct,
	 * so at most one constant matches.
	 */
	public static SSPDeviceHeaders  convert(int value)
	{
		SSPDeviceHeaders[] ev=values();

		for (int ipos=0;ipos<ev.length;ipos++)
			if (ev[ipos].Compare(value))
				return ev[ipos];
		return SSPDeviceHeaders.None;
	}
	
	/**
	 * Because each id is unique, convert(id) returns this constant; None has no case of its own
	 * and reaches the default branch, giving Unknown.
	 */
	public String toString()
	{
		String ret = null;
		SSPDeviceHeaders hd = convert(id);
		switch(hd)
		{
			case BV50:
				ret="BV50";
				break;
			case BV100:
				ret="BV100";
				break;
			case NV200:
				ret="NV200";
				break;
			case BV20A:
				ret="BV20A";
				break;
			case BV100A:
				ret="BV100A";
				break;	
			case BV50ST:
				ret="BV50ST";
				break;
			case NV200sp:
				ret="NV200sp";
				break;
			case NV9sp:
				ret="NV9sp";
				break;
			case BV20:
				ret="BV20";
				break;
			case BV20ST:
				ret="BV20ST";
				break;
			case NV200ST:
				ret="NV200ST";
				break;
			case NV10:
				ret="NV10";
				break;
			case NV10ST:
				ret="NV10ST";
				break;
			case NV10Usb:
				ret="NV10Usb";
				break;
			case NV9Usb:
				ret="NV9USB";
				break;
			case NV9ST:
				ret="NV9ST";
				break;
			case NV9:
				ret="NV9";
				break;
			case CBA9:
			    ret="CBA9";
				break;
			case SIO:
				ret="SIO";
				break;
			default:
				ret="Unknown";
				break;
		}
		return ret;
	}
}
