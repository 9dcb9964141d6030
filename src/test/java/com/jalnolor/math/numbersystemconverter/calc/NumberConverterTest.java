/*
 * Unit tests for the static NumberConverter methods, which take and return digit strings. They
 * cover whole numbers, fractions, negative decimals and a digit outside its base. Fractions
 * converted from decimal come out with eight fraction digits.
 */
package com.jalnolor.math.numbersystemconverter.calc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberConverterTest {

	@Test
	public void integerPaths() {
		assertEquals("26", NumberConverter.bintodeci("11010"));
		assertEquals("26", NumberConverter.octtodeci("32"));
		assertEquals("26", NumberConverter.hextodeci("1A"));
		assertEquals("1A", NumberConverter.decitohex("26"));
		// 256 is 1·16², so the result carries into a third hex digit.
		assertEquals("100", NumberConverter.decitohex("256"));
		assertEquals("11010", NumberConverter.decitobin("26"));
		assertEquals("10", NumberConverter.decitooct("8"));
	}

	@Test
	public void fractionPathsKeepEightDigits() {
		assertEquals("5.5", NumberConverter.bintodeci("101.1"));
		assertEquals("0.5", NumberConverter.bintodeci(".1"));
		assertEquals("0.5", NumberConverter.octtodeci("0.4"));
		// 1A.B is 26 + 11/16 = 26.6875.
		assertEquals("26.6875", NumberConverter.hextodeci("1A.B"));
		assertEquals("0.80000000", NumberConverter.decitohex("0.5"));
		assertEquals("101.10000000", NumberConverter.decitobin("5.5"));
		assertEquals("5.40000000", NumberConverter.decitooct("5.5"));
	}

	@Test
	public void negativeDecimalsKeepTheirSignAndFraction() {
		// -26.5 keeps its sign: 26 is 1A and 0.5·16 = 8, padded to eight digits.
		assertEquals("-1A.80000000", NumberConverter.decitohex("-26.5"));
		assertEquals("-32.40000000", NumberConverter.decitooct("-26.5"));
		assertEquals("-11010.10000000", NumberConverter.decitobin("-26.5"));
	}

	@Test(expected = NumberFormatException.class)
	public void digitOutsideTheBaseIsRefused() {
		// 2 is not a binary digit, so a NumberFormatException is expected.
		NumberConverter.bintodeci("102");
	}
}
