/*
 * Orders currencies by value, largest first.
 */
package device.itl.sspcoms;

import java.util.Comparator;

/**
 * Orders higher values first.
 */
public class CustomComparator implements Comparator<ItlCurrency>  
{  
    @Override  
    public int compare(ItlCurrency o1, ItlCurrency o2) 
    {  
    	// Example: o1 value 500 and o2 value 1000 give 1, placing 1000 first; equal values give 0.
    	return o1.value > o2.value ? -1 : (o1.value < o2.value ? 1 : 0);  
    }  
}
