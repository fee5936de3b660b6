/*
 * Tests the static data store that text generation draws from: its loaders, its random pickers for
 * each word category, markup filling, and its number and date generators. Loaders replace the
 * shared static data rather than adding to it. Each test therefore starts from the defaults, and a
 * test that loads its own lines sees only those lines.
 */
package com.lanrotra.dev.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lanrotra.lang.USCensusNameRecord;
import com.lanrotra.lang.WordCategory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class DataFactoryTest {

	/**
	 * Without this reset, a test that loads "zebra" as the only noun would leave later tests
	 * without the default words.
	 */
	@Before
	public void loadDefaults() {
		DataFactory.loadAllDefaultData();
	}

	/**
	 * Joins the lines with newlines into an in-memory reader, so loaders get test input without
	 * files.
	 */
	private static BufferedReader lines(String... lines) {
		return new BufferedReader(new StringReader(String.join("\n", lines)));
	}

	@Test
	public void processJavLibFillsEveryCategory() {
		StringBuilder markup = new StringBuilder();
		// Builds "@{NOUN} @{VERB} ..." with one placeholder per category, so every category must
		// be fillable from the defaults.
		for (WordCategory pos : WordCategory.values()) {
			markup.append("@{").append(pos.name()).append("} ");
		}

		String text = DataFactory.processJavLib(markup.toString());

		assertFalse(text, text.contains("@{"));
		assertThrows(IllegalArgumentException.class,
				() -> DataFactory.processJavLib("Hello @{NOT_A_CATEGORY}"));
	}

	@Test
	public void readersReplaceLoadedData() throws IOException {
		DataFactory.loadTerms(lines("zebra\tN"));

		assertEquals("zebra", DataFactory.getTerm(WordCategory.NOUN).getWord());
		assertTrue(DataFactory.exists("zebra"));
		// Loading replaces the old data: the default "dog" is gone after loading one line.
		assertFalse(DataFactory.exists("dog"));
		// No loaded term has the side-effect category yet, so asking for one throws rather than
		// returning null.
		assertThrows(IllegalStateException.class,
				() -> DataFactory.getTerm(WordCategory.SIDE_EFFECT));
		assertTrue(DataFactory.exists(DataFactory.getAnatomicalStructure()));

		// The header row must not become a term, because "Nausea" is expected as the only side
		// effect.
		DataFactory.loadMedicalTreatments(lines("Treatment,SideEffect",
				"Aspirin,Nausea"));
		DataFactory.loadCities(lines("Boise,ID"));

		assertEquals("Nausea", DataFactory.getTerm(WordCategory.SIDE_EFFECT)
				.getWord());
		assertEquals("Boise", DataFactory.getCity().getName());
	}

	@Test
	public void readUSCensusNameFileReturnsItsRecords() throws IOException {
		List<USCensusNameRecord> records = DataFactory.readUSCensusNameFile(
				WordCategory.LAST_NAME, "/dist.all.last");

		// The test resource has six lines, and the parsed names come back capitalized.
		assertEquals(6, records.size());
		assertEquals("Smith", records.get(0).getName());
	}

	@Test
	public void randomPicksComeFromTheirCategory() {
		assertTrue(DataFactory.getMaleFirstName().getWordCategories()
				.contains(WordCategory.FIRST_NAME_MALE));
		assertTrue(DataFactory.getFemaleFirstName().getWordCategories()
				.contains(WordCategory.FIRST_NAME));
		assertTrue(DataFactory.getFirstNameAnyGender().getWordCategories()
				.contains(WordCategory.FIRST_NAME));
		assertTrue(DataFactory.exists(DataFactory.getLastName().getWord()));
		assertTrue(DataFactory.exists(DataFactory.getLocationName()));
		assertTrue(DataFactory.exists(DataFactory.getState().getName()));
		assertTrue(DataFactory.exists(DataFactory.getAnatomicalStructure()));
		assertTrue(DataFactory.exists(DataFactory.getMedicalSymptomName()));
		assertTrue(DataFactory.exists(DataFactory.getDeseaseCause().getName()));
		assertTrue(DataFactory.exists(DataFactory.getTerm().getWord()));
		assertEquals("a", DataFactory.selectFromList(List.of("a")));
		assertNull(DataFactory.selectFromList(Collections.emptyList()));
	}

	@Test
	public void genWordsAndGenStringUseLoadedWords() throws IOException {
		DataFactory.loadTerms(lines("dog\tN"));

		// Each word is followed by a space, the last one included; genString cuts the same text to
		// exactly ten characters.
		assertEquals("dog dog dog ", DataFactory.genWords(3));
		assertEquals("dog dog do", DataFactory.genString(10));
	}

	/**
	 * Months count from zero, so date(2019, 5, 3, 10) is 3 June 2019 at 10:30.
	 */
	private static Date date(int year, int month, int day, int hour) {
		return new GregorianCalendar(year, month, day, hour, 30).getTime();
	}

	@Test
	public void numbersAndDatesStayInTheirRange() {
		// One range lies within a month, one crosses February's end in a non-leap year, and one
		// crosses a year end. Each end time of 8:30 is earlier in the day than the start time of
		// 10:30.
		Date[][] ranges = { { date(2019, 5, 3, 10), date(2019, 5, 20, 8) },
				{ date(2019, 1, 25, 10), date(2019, 3, 5, 8) },
				{ date(2019, 10, 15, 10), date(2020, 1, 10, 8) } };
		GregorianCalendar gc = new GregorianCalendar();

		// Many rounds give the random values a chance to reach the range edges; genNumberInRange
		// must allow both 3 and 5.
		for (int i = 0; i < 300000; i++) {
			for (Date[] range : ranges) {
				Date date = DataFactory.genDateBetween(range[0], range[1]);
				assertFalse(date.toString(), date.before(range[0]) || date.after(range[1]));
			}
			gc.setTime(DataFactory.genDate(2000, 2000));
			assertEquals(2000, gc.get(GregorianCalendar.YEAR));
			int number = DataFactory.genNumberInRange(3, 5);
			assertTrue(number >= 3 && number <= 5);
		}
		// 2000 is a century year divisible by 400 and so is a leap year; 1900 is not divisible by
		// 400 and is not.
		assertTrue(DataFactory.isLeapYear(2000) && DataFactory.isLeapYear(2024));
		assertFalse(DataFactory.isLeapYear(1900) || DataFactory.isLeapYear(2023));
	}

	@Test
	public void existsKnowsLoadedWords() {
		assertTrue(DataFactory.exists("Denver"));
		assertFalse(DataFactory.exists("Atlantis"));
	}
}
