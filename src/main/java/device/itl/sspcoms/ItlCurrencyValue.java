/*
 * Pairs a country with an integer value; the two-argument constructor divides by 100, so 250 gives
 * realValue 2.5.
 */
package device.itl.sspcoms;

public class ItlCurrencyValue 
{
	public String country;
	public int value;
	public double realValue;
	
	public ItlCurrencyValue()
	{
		
	}
	
	public ItlCurrencyValue(String country, int value)
	{
		this.country=country;
		this.value=value;
		realValue=(double)this.value/100;
	}
}
