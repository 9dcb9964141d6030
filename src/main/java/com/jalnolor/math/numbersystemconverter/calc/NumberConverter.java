/*
 * Converts number strings between binary, octal, hexadecimal and decimal. Each direction is its
 * own static method, and the methods share no state. The to-decimal methods split the input at the
 * first dot, parse the whole part with Long.parseLong in the source radix, and add each fraction
 * digit divided by the radix raised to its position. The from-decimal methods parse a double and
 * convert its size by repeated division or Long.toBinaryString. They expand any fraction to
 * exactly eight digits by repeated multiplication and put a leading minus back.
 */
package com.jalnolor.math.numbersystemconverter.calc;

public class NumberConverter {

	// Convertion from Binary to Decimal
	public static String bintodeci(String val) {
		// Holds the fraction sum, and the whole part is added after the loop, so the result is a
		// double string even when the fraction is zero: "1.0" gives "1.0".
		double decimal = 0;
		String valfin;
		// Only the first dot splits the input. With no dot, the value is parsed as a whole long
		// and printed without a decimal part, so "101" gives "5".
		int pos = val.indexOf(".");
		if (pos >= 0) {
			String firstpart = val.substring(0, pos);
			String lastpart = val.substring(pos + 1, val.length());
			int len = lastpart.length();
			// Each pass reads the leading character of lastpart as the digit at position i+1 and
			// then drops it. So "101.11" adds 1/2 and 1/4 to 5 and returns "5.75". Characters
			// other than 0 or 1 add nothing but still use up a position.
			for (int i = 0; i < len; i++) {
				if (lastpart.startsWith("1") || lastpart.startsWith("0")) {

					decimal = decimal
							+ Float.parseFloat(lastpart.substring(0, 1))
							/ Math.pow(2, i + 1);
				}
				if (i <= len - 1) {
					lastpart = lastpart.substring(1);

				} else {
					lastpart = null;
				}
			}
			// An input like ".1" has an empty whole part, which Long.parseLong would reject, so
			// only the fraction sum is returned: "0.5".
			if (firstpart.length() > 0) {
				decimal = decimal + Long.parseLong(firstpart, 2);
				valfin = decimal + "";
			} else {
				valfin = decimal + "";
			}
		} else {
			// Long.parseLong throws NumberFormatException for an empty string or any character
			// outside radix 2.
			valfin = Long.parseLong(val, 2) + "";
		}
		return valfin;
	}

	// Convertion from Octal to Decimal
	public static String octtodeci(String val) {
		String valfin;
		double decimal = 0;
		int pos = val.indexOf(".");
		if (pos >= 0) {
			String firstpart = val.substring(0, pos);
			String lastpart = val.substring(pos + 1, val.length());
			int len = lastpart.length();
			for (int i = 0; i < len; i++) {
				// Same digit walk as the binary method in base 8, so "7.4" adds 4/8 to 7 and gives
				// "7.5". The characters 8 and 9 fail this check and add nothing.
				if (lastpart.startsWith("1") || lastpart.startsWith("2")
						|| lastpart.startsWith("3") || lastpart.startsWith("4")
						|| lastpart.startsWith("5") || lastpart.startsWith("6")
						|| lastpart.startsWith("7") || lastpart.startsWith("0")) {

					decimal = decimal
							+ Float.parseFloat(lastpart.substring(0, 1))
							/ Math.pow(8, i + 1);

				}
				if (i <= len - 1) {

					lastpart = lastpart.substring(1);

				} else {

					lastpart = null;
				}
			}
			if (firstpart.length() > 0) {

				decimal = decimal + Long.parseLong(firstpart, 8);
				valfin = decimal + "";
			} else {
				valfin = decimal + "";
			}
		} else {

			// Long.parseLong in radix 8 throws on 8 or 9 here, unlike the fraction loop above,
			// which skips them.
			valfin = Long.parseLong(val, 8) + "";
		}
		return valfin;

	}

	// Convertion from Hexadecimal to Decimal
	public static String hextodeci(String val) {
		String valfin;
		double decimal = 0;

		int pos = val.indexOf(".");
		if (pos >= 0) {
			String firstpart = val.substring(0, pos);
			String lastpart = val.substring(pos + 1, val.length());
			int len = lastpart.length();
			for (int i = 0; i < len; i++) {
				// Digits 0 to 9 go through Float.parseFloat, and A to F add 10 to 15 over 16 to
				// the power of the position. Only uppercase letters count in the fraction, so
				// "1.c" gives "1.0".
				if (lastpart.startsWith("1") || lastpart.startsWith("2")
						|| lastpart.startsWith("3") || lastpart.startsWith("4")
						|| lastpart.startsWith("5") || lastpart.startsWith("6")
						|| lastpart.startsWith("7") || lastpart.startsWith("8")
						|| lastpart.startsWith("9") || lastpart.startsWith("0"))

				{

					decimal = decimal
							+ Float.parseFloat(lastpart.substring(0, 1))
							/ Math.pow(16, i + 1);
				}

				else if (lastpart.startsWith("A")) {
					decimal = decimal + 10 / Math.pow(16, i + 1);
				}

				else if (lastpart.startsWith("B")) {
					decimal = decimal + 11 / Math.pow(16, i + 1);

				}

				else if (lastpart.startsWith("C")) {

					decimal = decimal + 12 / Math.pow(16, i + 1);

				}

				else if (lastpart.startsWith("D")) {
					decimal = decimal + 13 / Math.pow(16, i + 1);
				}

				else if (lastpart.startsWith("E")) {

					decimal = decimal + 14 / Math.pow(16, i + 1);

				}

				else if (lastpart.startsWith("F")) {

					decimal = decimal + 15 / Math.pow(16, i + 1);
				}

				if (i <= len - 1) {

					lastpart = lastpart.substring(1);

				} else {

					lastpart = null;
				}
			}
			if (firstpart.length() > 0) {
				// Long.parseLong accepts lowercase hex digits in the whole part, so "ff.8" gives
				// "255.5".
				decimal = decimal + Long.parseLong(firstpart, 16);
				valfin = decimal + "";
			} else {
				valfin = decimal + "";
			}
		} else {
			valfin = Long.parseLong(val, 16) + "";

		}

		return valfin;
	}

	// Convertion from Decimal to Hexadecimal
	public static String decitohex(String val) {
		// Double.parseDouble throws NumberFormatException for non-numeric text and also accepts
		// forms such as "1e3".
		double float_num = Double.parseDouble(val);
		// A negative number is converted as its size, and its sign is put back on the result.
		String sign = float_num < 0 ? "-" : "";
		float_num = Math.abs(float_num);
		// The cast truncates toward zero and leaves the fraction in float_num: for 10.5, int_num
		// is 10 and float_num is 0.5.
		long int_num = (long) float_num;
		float_num = float_num - int_num;
		String calc = ".";
		String tempstr = "";
		long i = int_num;

		// Each remainder mod 16 is prepended, so digits are built from the least significant. For
		// 26 the remainders are 10 then 1, giving "1A".
		for (; i != 0; i = i / 16) {
			long temp = i % 16;

			if (temp >= 1) {
				if (temp >= 10) {
					if (temp == 10)
						tempstr = "A" + tempstr;
					if (temp == 11)
						tempstr = "B" + tempstr;
					if (temp == 12)
						tempstr = "C" + tempstr;
					if (temp == 13)
						tempstr = "D" + tempstr;
					if (temp == 14)
						tempstr = "E" + tempstr;
					if (temp == 15)
						tempstr = "F" + tempstr;

				} else
					tempstr = temp + tempstr;

			} else
				tempstr = "0" + tempstr;

		}

		// When the whole part is zero the loop never runs and tempstr keeps its initial empty
		// literal, so it becomes "0": 0.5 gives "0.80000000".
		if (tempstr == "")
			tempstr = "0";
		String ans;
		double temp2 = float_num;
		// The fraction always yields exactly eight hex digits padded with zeros. For 10.5, 0.5*16
		// = 8 and then seven zeros follow, giving "A.80000000". Longer fractions are cut off, not
		// rounded.
		if (float_num > 0) {
			for (i = 0; i < 8; i++) {
				temp2 = temp2 * 16;
				if (temp2 >= 1) {
					int x = (int) temp2;
					if (temp2 >= 10) {
						if (x == 10)
							calc = calc + "A";
						if (x == 11)
							calc = calc + "B";
						if (x == 12)
							calc = calc + "C";
						if (x == 13)
							calc = calc + "D";
						if (x == 14)
							calc = calc + "E";
						if (x == 15)
							calc = calc + "F";
					} else {
						calc = calc + x;
					}
					temp2 = temp2 - x;
				}

				else {
					calc = calc + "0";
				}

			}
		}
		// Strips the dot that calc was seeded with; the dot is added back only when there was a
		// fraction.
		calc = calc.substring(1, calc.length());
		if (float_num > 0)
			ans = tempstr + "." + calc;
		else
			ans = tempstr;

		return sign + ans;
	}

	// Convertion from Decimal to Octal
	public static String decitooct(String val) {
		double float_num = Double.parseDouble(val);
		// A negative number is converted as its size, and its sign is put back on the result.
		String sign = float_num < 0 ? "-" : "";
		float_num = Math.abs(float_num);
		long int_num = (long) float_num;
		float_num = float_num - int_num;
		String calc = ".";
		String tempstr = "";
		long i = int_num;

		// Remainders mod 8 are prepended, so 9 gives 1 then 1, "11".
		for (; i != 0; i = i / 8) {
			long temp = i % 8;

			if (temp >= 1)
				tempstr = temp + tempstr;

			else
				tempstr = "0" + tempstr;

		}

		if (tempstr == "")
			tempstr = "0";
		String ans;
		double temp2 = float_num;
		// Produces eight octal fraction digits padded with zeros: for 9.25, 0.25*8 = 2, giving
		// "11.20000000".
		if (float_num > 0) {
			for (i = 0; i < 8; i++) {
				temp2 = temp2 * 8;
				if (temp2 >= 1) {
					int x = (int) temp2;
					calc = calc + x;
					temp2 = temp2 - x;
				}

				else {
					calc = calc + "0";
				}

			}
		}
		calc = calc.substring(1, calc.length());
		if (float_num > 0)
			ans = tempstr + "." + calc;
		else
			ans = tempstr;

		return sign + ans;
	}

	// Convertion from Decimal to Binary
	public static String decitobin(String val) {
		double float_num=Double.parseDouble(val);
		String sign=float_num<0 ? "-" : "";
		float_num=Math.abs(float_num);
		long int_num=(long)float_num;
		float_num=float_num-int_num;
		String calc=".";

		// int_num is never negative after Math.abs, so this is plain binary with no
		// two's-complement form, and zero gives "0".
		String tempstr=Long.toBinaryString(int_num);

		String ans;
		double temp2=float_num;
		if(float_num>0)
		{
		// Produces eight fraction bits by doubling. For 2.75, the fraction 0.75 doubles to 1.5 and
		// then to 1.0, so the result is "10.11000000".
		for(int i=0; i<8; i++)
		{
		temp2=temp2*2;
		if(temp2>=1)
		{
		calc=calc+"1";
		temp2=temp2-1;
		}
		else
		calc=calc+"0";


		}
		}
		calc=calc.substring(1,calc.length());
		if(float_num>0)
		ans=tempstr+"."+calc;
		else
		ans=tempstr;

		return sign+ans;
	}
}
