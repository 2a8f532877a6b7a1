/*
 * Holds barcode reader state as plain public fields, with no behavior of its own.
 */
package device.itl.sspcoms;

public class BarCodeReader
{
	 public byte numberOfCharacters;
	 public SSPDevice.BarCodeStatus hardWareConfig;
	 public SSPDevice.BarCodeStatus enabledConfig;
	 public SSPDevice.BarCodeFormat format;
	 public boolean billReadEnabled;
	 public boolean barcodeReadEnabled;
	 public String lastBarCodeValue;
}
