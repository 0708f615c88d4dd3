package com.vallevex.regexp;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import junit.framework.TestCase;

public class RegExpTest extends TestCase {

	/**
	 * Five digits, an optional hyphen, then up to four more digits, so "02130", "02130-1234" and
	 * "021301234" all match; nothing anchors it, so find() also hits digit runs inside longer
	 * text.
	 */
	private final String zipRegexString = "\\d{5,5}-?\\d{0,4}"; //zipcode
	
	
		//in general the only special characters in stuff to be matched are:
	// \ [ ( { ^ - $ | ] ) } ? * + . 
	// [ ( { ^ - $ | ] ) } ? * + lose their special meaning with re if
	//  preceded by a \
	// a period . matches any character except a line separator
	// to match numeric characters use \d
	// some classes of matches are in the doc but more exist, look for JAVA REGULAR EXPRESSION
	// In practice putting a \ in front of a character that is not
	// an alphanumeric value has no effect
	// internally in the reg exp parser a \ is set to represent itself if it
	// precedes a character that could be a special character in a reg exp
	// parsing machine
	private final String stateRegexString = "(NY|MA|CO|CA|CT|DC|VT|PR|FL|RI|AL|AK|AS|AZ|AR|CA|CO|CT|DE|DC|FM|FL|GA|GU|HI|ID|IL|IN|IA|KS|KY|LA|ME|MH|MD|MA|MI|MN|MS|MO|MT|NE|NV|NH|NJ|NM|NY|NC|ND|MP|OH|OK|OR|PW|PA|PR|RI|SC|SD|TN|TX|UT|VT|VI|VA|WA|WV|WI|WY|AE|AA|AE|AE|AE|AP)";
	/**
	 * Only one \w+ word may come before the state, so in "Salt lake city CO 11234-2123" the match
	 * starts at "city", index 10.
	 */
	private final String cityStateZipRegexString = "\\w+\\s+"+stateRegexString +"\\s"+zipRegexString; //cityStzip; assumes one word city names
	
	public void testMatch() {
		// \D is any non-digit, so in "12345678a567" only "a", at index 8, qualifies.
		String regexp = "\\D";
		String findNonDigit = "12345678a567";
		ArrayList<String> matches = SwingRegExpTester.match(regexp,findNonDigit);
		assertTrue(String.format("should have found one \"%s\" in \"%s\"",regexp,findNonDigit),matches.size()==4);
		assertTrue(String.format("expected to find \"a\" as a match of \"%s\" in \"%s\" but found \"%s\"",regexp, findNonDigit,matches.get(3)),matches.get(3).equals("m.group() returns \"a\" m.start() returns 8"));
		
	}
	public void testMatchRules() {
		// Only group 2 takes part in matching "b", so group 1 prints as "null".
		ArrayList<String> matches = SwingRegExpTester.match("(a)|(b)","xb");
		assertEquals(6, matches.size());
		assertEquals("m.group() returns \"b\" m.start() returns 1", matches.get(3));
		assertEquals("m.group(1) returns \"null\"", matches.get(4));
		assertEquals("m.group(2) returns \"b\"", matches.get(5));
		try {
			SwingRegExpTester.match("(","x");
			fail("an invalid expression should throw PatternSyntaxException");
		} catch (PatternSyntaxException expected) {
		}
	}
	public void testAddresses() {
		Pattern zipAloneReg = Pattern.compile(zipRegexString);
		Pattern stateRegex = Pattern.compile(stateRegexString);
		Pattern cityStZipRegexp = Pattern.compile(cityStateZipRegexString);
		
		String string = null; //can be pointed at different things that need to be tested
		Matcher matcher = null; 
		boolean match = false; //holds result of matcher.find
		int start = 0; // holds the index returned from matcher.start
		String matchedPart = null; //holds matched string pulled out of the search string

			string = "02130";
		matcher = zipAloneReg.matcher(string);
		match = matcher.find();
		// start() and group() throw IllegalStateException when find() returned false, so a miss
		// shows up here as an error before the match assertion runs.
		start = matcher.start();
		matchedPart = matcher.group();
		assertTrue(String.format("should have found one \"%s\" in \"%s\"",zipRegexString ,string),match);
		assertTrue(String.format("should have found one \"%s\" in \"%s\" at 0 not %d",zipRegexString ,string,start), start==0);
		assertTrue(String.format("should have found %s as  \"%s\" not  \"%s\"",string,zipRegexString ,string),matchedPart.equals(string));

		// zip code variations
			string = "02130-1234";
		matcher = zipAloneReg.matcher(string);
		match = matcher.find();
		start = matcher.start();
		matchedPart = matcher.group();
		assertTrue(String.format("should have found one \"%s\" in \"%s\"",zipRegexString ,string),match);
		assertTrue(String.format("should have found one \"%s\" in \"%s\" at something not %d",zipRegexString ,string,start), start==0);
		assertTrue(String.format("should have found %s as  \"%s\" not  \"%s\"",string,zipRegexString ,string),matchedPart.equals(string));

		// zip code  lookalike to a large number but not to a zip
		//  	StreetNumber StreetName  StreetType City State ZipCode
		//   reg ex is to find ZipString with number of preceding digits roughly 5
			string = "Canterbury St Roslindale MA 02130";
		// Letters never match \d, so the first five-digit run is the zip at index 28; nothing
		// follows it, so the group is just "02130".
		matcher = zipAloneReg.matcher(string);
		match = matcher.find();
		start = matcher.start();
		matchedPart = matcher.group();
		assertTrue(String.format("should have found one \"%s\" in \"%s\"",zipRegexString ,string),match);
		assertTrue(String.format("should have found one \"%s\" in \"%s\" at 0 not %d",zipRegexString ,string,start), start>0);
		assertTrue(String.format("should have found %s as  \"%s\" not  \"%s\"",string,zipRegexString ,string),matchedPart.equals("02130"));


		//state
			string = "Canterbury St Roslindale MA 02130";
		// Matching is case-sensitive, so "Ca" in "Canterbury" does not count; the first hit is
		// "MA" at index 25.
		matcher = stateRegex.matcher(string);
		match = matcher.find();
		start = matcher.start();
		matchedPart = matcher.group();

		assertTrue(String.format("should have found one \"%s\" in \"%s\"","<states>" ,string),match);
		assertTrue(String.format("should have found one \"%s\" in \"%s\" at 0 not %d","<states>" ,string,start), start>0);

		assertTrue(String.format("should have found %s as  \"%s\" not  \"%s\"",string,"<states>" ,string),matchedPart.equals("MA"));

		//city state zip
			string = "Salt lake city CO 11234-2123";
		matcher = cityStZipRegexp.matcher(string);
		match = matcher.find();
		start = matcher.start();
		matchedPart = matcher.group();

		assertTrue(String.format("should have found one \"%s\" in \"%s\"","<cityStatezip>", string),match);
		assertTrue(String.format("should have found one \"%s\" in \"%s\" at 0 not %d","<cityStatezip>" ,string,start), start > 0);
		assertTrue(String.format("should have found %s as  \"%s\" not  \"%s\"",string,"<cityStatezip>" ,matchedPart),matchedPart.equals("city CO 11234-2123"));
		
	// caution city state zip style matching peels off part of an
	// address if there are enough words before the state
	// on the same line

			string = "Canterbury St Roslindale MA 02130";
		// The match begins at "Roslindale", index 14, leaving "Canterbury St" outside it.
		matcher = cityStZipRegexp.matcher(string);
		match = matcher.find();
		start = matcher.start();
		matchedPart = matcher.group();

		assertTrue(String.format("should have found one \"%s\" in \"%s\"","<cityStatezip>" ,string),match);
		assertTrue(String.format("should have found one \"%s\" in \"%s\" at 0 not %d","<cityStatezip>" ,string,start), start >0);
		assertTrue(String.format("should have found %s as  \"%s\" not  \"%s\"",string,"<cityStatezip>", matchedPart),matchedPart.equals("Roslindale MA 02130"));
		
		
		
		// if you want ever more intimate control over the form of a line to be tested
		// you should try to match it using repeated groups
		
	}

}
