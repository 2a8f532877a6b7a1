package device.itl.sspcoms;

import java.util.ArrayList;
import java.util.Collections;

public class SSPDevice 
{
		public SSPDeviceType type;
		public BarCodeReader barCodeReader;
		public ArrayList<ItlCurrency> currency;
		public String firmwareVersion;
		public String shortFirmwareVersion;
		public String datasetVersion;
		public String  shortDatasetVersion;
		public SSPDeviceHeaders  headerType;
		public  long serialNumber;
		public SSPPayoutRequest payoutRequest;
		public SSPPayoutRequest minAmountRequest;
		public ArrayList<ItlCurrency>  noteFloatArray;
		public int minPayout;
		public int storedPayoutValue;
		
		public enum BarCodeStatus
		{
			None,
			Top,
			Bottom,
			Both,
			Invalid
		}
		
		public enum BarCodeFormat
		{
			Interleaved2of5,
			UnknownFormat
		}
		
		public enum NFReportType
		{
			NfValue, 
			NfChannel
		}
		
		/**
		 * Fixed length of the pay/stack sequence returned by IsNFPayoutPossible.
		 */
		private final int MAX_NOTE_FLOAT_BILLS=30;
		
		public NFReportType noteFloatReportType;
		
		public SSPDevice()
		{
			barCodeReader=  new BarCodeReader();
			payoutRequest = new SSPPayoutRequest();
			minAmountRequest= new SSPPayoutRequest();
			barCodeReader.numberOfCharacters=0;
			barCodeReader.hardWareConfig=BarCodeStatus.None;
			barCodeReader.enabledConfig=BarCodeStatus.None;
			barCodeReader.format=BarCodeFormat.UnknownFormat;
			barCodeReader.barcodeReadEnabled=false;
			barCodeReader.billReadEnabled=false;
			barCodeReader.lastBarCodeValue="";
			noteFloatArray=new ArrayList<ItlCurrency>();
			type=SSPDeviceType.None;
			noteFloatReportType=NFReportType.NfChannel;
			IsComsConnected=false;
		}

		
		/**
		 * Only SSPDevice code in this package sets this; IsConnected reads it.
		 */
		boolean IsComsConnected;

		// returns false if the minimum amount is below the minimum payout value
		// returns true otherwise
		public boolean IsSPFloatPossible(String country, int amount, int minamount)
		{
			if (minamount<minPayout )
				return false;
			return true;
		}
		
		// returns true is able to payout using smart payout
		// returns false is amount not possible
		public boolean IsSPPayoutPossible(String country, int amount)
		{
			// Quick reject: the stored total is an upper bound on what can be paid.
			if (amount>storedPayoutValue)
				return false;
			
			// work on a copy of the currency list sorted by descending value
			ArrayList<ItlCurrency> sortList= new ArrayList<ItlCurrency>();
			
			 //copy curency
			for (ItlCurrency c : currency)
			{
				// Copies are sorted and levels are changed on them, so the device's own counts
				// stay as they are.
				ItlCurrency cl= new ItlCurrency();
				cl.country=c.country;
				cl.value=c.value;
				cl.storedLevel=c.storedLevel;
				sortList.add(cl);
			}		
			
			Collections.sort(sortList,new CustomComparator());
			
			int amt=amount;
			
			// loop through the highest value first, if have enough then subtract level else use all stored notes
			// until amount == 0
			for (ItlCurrency st : sortList)
			{
				// Greedy fill, largest value first. It can fail where another mix would work: 60
				// from 50x1 and 20x3 takes the 50, leaves 10, and fails.
				if (st.storedLevel<=0)
					continue;	// no stored notes of denom - skip
				// can do amount with single denomination??
				int levPay=amt/st.value;
				if (levPay>0)
				{
					if (st.storedLevel>=levPay)	// got enough
					{
						st.level=levPay;
						amt-=(levPay*st.value);
						st.storedLevel-=levPay;	// allocate the number required
					}
					else
					{
						amt-=(st.storedLevel*st.value);
						st.level=st.storedLevel;	// allocate our stored levels
						st.storedLevel=0;
					}
				}
				else
					st.level=0;	// denomination larger than remaining amount
				
				if (amt==0)// done all we can
					break;	
			}
			
			if (amt!=0)
				return false;

			return true;
		}
		
		// request payout using note float
		// returns an array of commands to be sent to 
		// the device to dispense payout
		public SSPPayBillAction[] IsNFPayoutPossible(String country, int amount)
		{
			SSPPayBillAction[] seq=new  SSPPayBillAction[ MAX_NOTE_FLOAT_BILLS];
			
			for (int i=0;i<MAX_NOTE_FLOAT_BILLS;i++)
			{
				seq[i]=SSPPayBillAction.EndSequence;
			}
			
			// over the stored total: not possible, every slot is EndSequence
			if (amount>storedPayoutValue)
				return seq;

			// work on a copy of the currency list sorted by descending value
			ArrayList<ItlCurrency> sortList= new ArrayList<ItlCurrency>();

			 //copy curency
			for (ItlCurrency c : currency)
			{
				ItlCurrency cl= new ItlCurrency();
				cl.country=c.country;
				cl.value=c.value;
				cl.storedLevel=c.storedLevel;
				sortList.add(cl);
			}		
			
			Collections.sort(sortList,new CustomComparator());
			
			int amt=amount;
			
			// loop through the highest value first, if have enough then subtract level else use all stored notes
			// until amount == 0
			for (ItlCurrency st : sortList)
			{
				if (st.storedLevel<=0)
					continue;	// no stored notes of denom - skip
				// can do amount with single denomination??
				int levPay=amt/st.value;
				if (levPay>0)
				{
					if (st.storedLevel>=levPay)	// got enough
					{
						st.level=levPay;
						amt-=(levPay*st.value);
						st.storedLevel-=levPay;	// allocate the number required
					}
					else
					{
						amt-=(st.storedLevel*st.value);
						st.level=st.storedLevel;	// allocate our stored levels
						st.storedLevel=0;
					}
				}
				else
					st.level=0;	// denomination larger than remaining amount
				
				if (amt==0)// done all we can
					break;	
			}
			
			if (amt!=0)
				return seq;
			
			// try and fill from the note float array
			int index=0;
			
			// Walks positions from the end of noteFloatArray. Each position is paid if some
			// allocated denomination still needs a note of its value, otherwise it is stacked.
			for(int i=0;i<noteFloatArray.size();i++ )
			{
				// work back to front
				// find a bill that complies with payout stored value
				ItlCurrency cur=noteFloatArray.get(noteFloatArray.size()-1-i);
				
				boolean billused=false;
				for (ItlCurrency st : sortList)
				{
					if (st.level>0)
					{
						if (st.value==cur.value)
						{
							seq[index]=SSPPayBillAction.PayBill;
							st.level--;
							billused=true;
							break;
						}
					}
				}
				
				if (!billused)
					seq[index]=SSPPayBillAction.StackBill;	// bill not needed for payout
				// Stops as soon as everything allocated is paid. The remaining slots stay
				// EndSequence.
				if (getLevelTotal(sortList)==0)	// done all levels
					break;
				
				// index grows with the position count. More than MAX_NOTE_FLOAT_BILLS positions
				// would run past seq.
				index++;
			}

			return seq;
		}
		
		/**
		 * Sum of value x level, which is 0 once every allocated note is used.
		 */
		private int getLevelTotal(ArrayList<ItlCurrency> cur)
		{
			int amt=0;
			for (ItlCurrency c : cur)
			{
				amt+=(c.value*c.level);
			}

			return amt;
		}
		
		/**
		 * Smallest value between positions start (inclusive) and end (exclusive). Returns -1 for
		 * an empty range or an end beyond the array.
		 */
		private int getIndexedMinPaymentLevel(int start,int end)
		{
			int minpay=-1;
			if (end>noteFloatArray.size())
				return -1;
			
			// only count positions from start to end if end less than size of note float array
			for (int i=start;i<end;i++)
			{
				if (minpay==-1)		// initialise min
				{
					minpay=noteFloatArray.get(i).value;
					continue;
				}
				
				if (noteFloatArray.get(i).value<minpay)
					minpay=noteFloatArray.get(i).value;
			}
			
			return minpay;
		}
		
		// applies the barcode inhibit response to the reader state
		void SetBarcodeReaderInhibit(byte[] data)
		{
			// data[3] is the response code. Adding 256 turns the signed byte into 0..255.
			int val = data[3];
			if(val<0) val+=256;  
			SSPGenericResponse rsp=SSPGenericResponse.convert(val);
			if (rsp==SSPGenericResponse.rspOK)
			{
				// Bit 0 set means note reading is inhibited. Bit 1 set means barcode reading is
				// inhibited. A failed response disables both.
				if ((data[4]&1)==1)
					barCodeReader.billReadEnabled=false;	// inhibited
				else
					barCodeReader.billReadEnabled=true;	// enabled
				if ((data[4]&2)==2)
					barCodeReader.barcodeReadEnabled=false;	// inhibited
				else
					barCodeReader.barcodeReadEnabled=true;	// enabled
			}
			else
			{
				barCodeReader.billReadEnabled=false;	
				barCodeReader.barcodeReadEnabled=false;
			}
		}
		
		/**
		 * Reply layout: data[3] is the response, data[4] the hardware config, data[5] the enabled
		 * config, data[6] the format and data[7] the character count.
		 */
		void SetBarcodeReaderConfig(byte[] data)
		{
			int val = data[3];
			if(val<0) val+=256;  
			SSPGenericResponse rsp=SSPGenericResponse.convert(val);

			if (rsp!=SSPGenericResponse.rspOK)
			{
				barCodeReader.hardWareConfig=BarCodeStatus.None;	// default
			}
			else 	// read current setup
			{
				if (data[4]==0)
					barCodeReader.hardWareConfig=BarCodeStatus.None;
				else
					if (data[4]==1)
						barCodeReader.hardWareConfig=BarCodeStatus.Top;	// top rear
					else
						if (data[4]==2)
							barCodeReader.hardWareConfig=BarCodeStatus.Bottom;	// bottom rear
						else
							if (data[4]==3)
								barCodeReader.hardWareConfig=BarCodeStatus.Both;	// both barcode readers
							else
								barCodeReader.hardWareConfig=BarCodeStatus.Invalid;	// invalid setup
				
				// read current enabled config
				
				if (data[5]==0)
					barCodeReader.enabledConfig=BarCodeStatus.None;
				else
					if (data[5]==1)
						barCodeReader.enabledConfig=BarCodeStatus.Top;	// top rear
					else
						if (data[5]==2)
							barCodeReader.enabledConfig=BarCodeStatus.Bottom;	// bottom rear
						else
							if (data[5]==3)
								barCodeReader.enabledConfig=BarCodeStatus.Both;	// both barcode readers
							else
								barCodeReader.enabledConfig=BarCodeStatus.Invalid;	// invalid setup
				
				// read format setup
				if (data[6]==1)
					barCodeReader.format=BarCodeFormat.Interleaved2of5;
				else
					barCodeReader.format=BarCodeFormat.UnknownFormat;
				
				// read number of characters
				barCodeReader.numberOfCharacters=data[7];
			}
		}
		
		public boolean IsConnected()
		{
			return IsComsConnected;
		}
		
		/**
		 * data[4] is the unit type. Returns false only for an unknown type whose channel count is
		 * over 24.
		 */
		boolean SetUpRequestData(byte[] data)
		{
			int ind=4;
			
			// The list is kept and cleared, so existing references to currency see the new setup.
			if (currency!=null)
				currency.clear();
			else
				currency=new ArrayList<ItlCurrency>();
			
			// This is a byte, so values of 128 and up are negative and map to None.
			type=SSPDeviceType.convert(data[ind]);
			
			if (type==SSPDeviceType.None)
			{
				if (data[ind+11]>24)
					return false;
			}
			
			switch(type)
			{
				case BillValidator:
				case NoteFloat:
				case SmartPayout:
					SetBillSetupData(data);
					break;
				default:
					break;
			}
			return true;
		}
		
		// reads denomination levels from payout level byte array and applies to payout device
		public void SetPayoutLevelData(byte[] data)
		{
			if (data[3]!=(byte)0xF0)
				return;	// not ok return
			
			// This is a signed byte, so counts of 128 and up read negative and the loop runs 0
			// times.
			byte numdenom=data[4];
			int ind=5;
			int lvl=0;
			
			this.minPayout=-1;
			storedPayoutValue=0;
			for (int i=0;i<numdenom;i++)
			{	
				// level
				lvl=0;
				for (int j=0;j<2;j++)
				{
						int ival = data[ind++];
						
						if(ival<0) ival+=256;  
						// Little-endian: with bytes 0x05 0x00, the level is 5.
						lvl+=(ival<<(8*j));
				}

				// value
				int value=0;
				for (int j=0;j<4;j++)
				{
						int ival = data[ind++];
						
						if(ival<0) ival+=256;  
						value+=(ival<<(8*j));
				}
				
				// country
				String country=new String(data,ind,3);
				ind+=3;
				
				// find it in the list and set
				for (ItlCurrency cur: currency)
				{
					if (cur.value!=value)
						continue;
					if (!cur.country.equals(country))
						continue;
					cur.storedLevel=lvl;
					storedPayoutValue+=(cur.storedLevel*cur.value);
					if (this.minPayout==-1)
						this.minPayout=cur.value;
					else
						if (cur.value<this.minPayout)
							this.minPayout=cur.value;
					break;
				}
			}
		}
		
		// assigned note float positions against the device currency array
		public void SetNoteFloatPositions(byte[] data)
		{
			noteFloatArray.clear();
			
			// reset stored values
			for (ItlCurrency c:currency)
				c.storedLevel=0;
			
			this.minPayout=-1;
			storedPayoutValue=0;
	
			if (noteFloatReportType==NFReportType.NfChannel)	// store per channel
			{
				// data[4] is the position count. Each following byte is a 1-based channel number,
				// and 0 means an empty slot.
				for (int i=0;i<data[4];i++)	// step through payout positions
				{
					if (data[i+5]<=0)	// position not used
							continue;
					
					if (data[i+5]-1>=currency.size())
						continue;	 // not found in device currency
					
					currency.get(data[i+5]-1).storedLevel++;
					// create a position id entry to the note float array
					ItlCurrency cur = new ItlCurrency();
					cur.country=currency.get(data[i+5]-1).country;
					cur.value=currency.get(data[i+5]-1).value;
					cur.realvalue=currency.get(data[i+5]-1).realvalue;
					// then record the minimum value channel matched to position
					if (this.minPayout==-1)
						this.minPayout=cur.value;
					else
						if (cur.value<this.minPayout)
						this.minPayout=cur.value;
					
					storedPayoutValue+=cur.value;				// track the stored float payout value
					noteFloatArray.add(cur);
				}
			}
		}
		
		/**
		 * Reply to a route query for one channel. data[4] of 0 means store and 1 means cashbox;
		 * anything else, or a bad response, sets RouteFail.
		 */
		public boolean  SetDenominationRoute(int channelIndex,byte[] data)
		{
			
			if (channelIndex>=currency.size())
				return false;
			
			if (data[3]!=(byte)0xf0)	//  error
			{
				currency.get(channelIndex).route=	(PayoutRoute.RouteFail);
				return false;
			}
			
			if (data[4]==0)
				currency.get(channelIndex).route=(PayoutRoute.PayoutStore);
			else
				if (data[4]==1)
					currency.get(channelIndex).route=(PayoutRoute.Cashbox);
				else
				{
					currency.get(channelIndex).route=	(PayoutRoute.RouteFail);
					return false;	
				}
			
			return true;
		}
		
		// sets the route of matching device currencies
		public void SetDenominationRoute(ItlCurrency cur,PayoutRoute rt)
		{
			for (ItlCurrency devcur:currency)
			{
				if (devcur.country.equals(cur.country) && devcur.value==cur.value)
					devcur.route=rt;
			}
		}
		
		/**
		 * Firmware is data[5..8] and dataset data[9..11]. Country codes start at 20 + 2*channels,
		 * 3 bytes each, and values at 20 + 5*channels, 4 bytes little-endian each.
		 */
		private void SetBillSetupData(byte[] data)
		{
			int ind=4;
			
			// firmware version
			shortFirmwareVersion= new String(data,ind+1,4);
			
			// dataset version
			shortDatasetVersion= new String(data,ind+5,3);

			// country code + value
			int numChannels=data[ind+11];
			
			int indc=20+numChannels*2;
			int indv=20+numChannels*5;
			
			for (int i=0;i<numChannels;i++)
			{	
					ItlCurrency c = new ItlCurrency();
					
					// country code
					c.country=new String(data,indc,3);
					c.value=0;
					c.level=0;
					c.enabled=true;	// default to enabled
				
					for (int j=0;j<4;j++)	// 4 byte value
					{
						int dt = data[indv++];
						
						if(dt<0) dt+=256;  
						dt<<=(8*j);
						c.value+=dt;
					}
					
					c.realvalue=c.value;
					// Device values are whole units. For example, 10 becomes 1000 cents, while
					// realvalue keeps 10.
					c.value*=100;	// correct to cents
					
					currency.add(c);
					
					indc+=3;
			}
		}

}
