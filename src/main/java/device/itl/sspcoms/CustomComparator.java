package device.itl.sspcoms;

import java.util.Comparator;

/**
 * Orders higher values first, but never returns a positive result, so equal or ascending pairs
 * both read as 0.
 */
public class CustomComparator implements Comparator<ItlCurrency>  
{  
    @Override  
    public int compare(ItlCurrency o1, ItlCurrency o2) 
    {  
    	return o1.value > o2.value ? -1 : 0;  
    }  
}
