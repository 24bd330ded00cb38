package com.bravenex.dragonutz.Characters.BasicCharacter;

import java.text.DecimalFormat;

/**
 * Formats numbers with thousands grouping and a prefix for each group of three powers of ten.
 */
public class HugeNum {

	public static String TAG =  "HugeNum";
	public static DecimalFormat numFormat = new DecimalFormat("#,###.##");

	public static String toString(Float num){		
		return HugeNum.toString((double) num);
	}

	public static String toString(Integer num){		
		if (num != null)
			return HugeNum.toString((double) num);
		else
			return "";
	}
	
	public static String toString(Double num){
		double initValue=0, showValue;
		short showPower, initPower;
		String sNum;
		String sValue;
		String sPower;
		String sResult = "";

		// Null or NaN gives a single space. Zero gives "0".
		if(num == null || num.isNaN())
			sResult = " ";
		else {
			sNum = num.toString();
			
			if (num == 0.0)
				sResult = HugeNum.numFormat.format(0);
			else {

				// Double.toString switches to E notation at 10^7 and above or below 10^-3. This
				// branch therefore also catches every negative number, shown unscaled.
				if (!sNum.contains("E") && num < 10000.0) {
					// numbers below 10.000 are shown as they are
					sResult = HugeNum.numFormat.format(num);
					
				} else if (!sNum.contains("E") && num >= 10000.0) {
					// numbers from 10.000 up get a prefix
					initPower = 0;
					initValue = Double.valueOf(num);
					// move point to left until the value is at most 10.000
					while (initValue > 10000.0) {
						initValue = initValue / 10;
						initPower += 1;
					}

					// calculate prefixes; prefixes 3 x 3; 0,3,6,9,12, etc
					// power is up to a few hundred
					showPower = (short) (initPower / 3 * 3);

					// now insert point to MOST_SIGNIFICANT_DIGITS decimals
					// e^-i point to left e^+i point to right
					showValue = Math
							.round(initValue * Math.pow(10.0, initPower - showPower)* Math.pow(10.0, HugeNumPrefixes.MOST_SIGNIFICANT_DIGITS)) / Math.pow(10.0, HugeNumPrefixes.MOST_SIGNIFICANT_DIGITS);
					
					// Below 100 at prefix level 3 or higher, the value is scaled by 1000 and shown
					// one prefix lower. For example, 45.6 at power 6 displays as 45,600 with the
					// power 3 prefix.
					if (Math.abs(showValue) < 100 && showPower >= 3)
						sResult = HugeNum.numFormat.format(showValue * 1000)+ HugeNumPrefixes.get((short) (showPower - 3));
					else
						sResult = HugeNum.numFormat.format(showValue)+ HugeNumPrefixes.get(showPower);

				} else {
										
					if (sNum.indexOf("E") == -1) {
						sResult = " ";
					} else {
						// parse initValue and initPower
						sValue = sNum.substring(0, sNum.indexOf("E"));
						sPower = sNum.substring(sNum.indexOf("E") + 1);

						// Double exponents stay within ±324, so they fit in a short.
						initPower = Short.valueOf(sPower);
						initValue = Double.valueOf(sValue);

						// A negative exponent is folded into the value, which is then shown with
						// power 0.
						if (initPower < 0) {
							initValue = initValue / Math.pow(10.0, Math.abs(initPower));
							initPower = 0;
						}
						
						// calculate prefixes; prefixes 3 x 3; 0,3,6,9,12, etc
						// power is up to a few hundred
						showPower = (short) (initPower / 3 * 3);

						// now insert point to MOST_SIGNIFICANT_DIGITS decimals
						// e^-i point to left e^+i point to right
						showValue = Math
								.round(initValue * Math.pow(10.0, initPower - showPower)
										* Math.pow(10.0, HugeNumPrefixes.MOST_SIGNIFICANT_DIGITS))
								/ Math.pow(10.0, HugeNumPrefixes.MOST_SIGNIFICANT_DIGITS);

						if (Math.abs(showValue) < 100 && showPower >= 3)
							sResult = HugeNum.numFormat.format(showValue * 1000)+ HugeNumPrefixes.get((short) (showPower - 3));
						else
							sResult = HugeNum.numFormat.format(showValue)+ HugeNumPrefixes.get(showPower);
					}
				}

			}
		}
		return sResult;
	}

}
