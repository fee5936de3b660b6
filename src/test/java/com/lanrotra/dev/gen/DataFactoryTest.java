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
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class DataFactoryTest {

	@Before
	public void loadDefaults() {
		DataFactory.loadAllDefaultData();
	}

	private static BufferedReader lines(String... lines) {
		return new BufferedReader(new StringReader(String.join("\n", lines)));
	}

	@Test
	public void processJavLibFillsEveryCategory() {
		StringBuilder markup = new StringBuilder();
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
		assertFalse(DataFactory.exists("dog"));
		assertThrows(IllegalStateException.class,
				() -> DataFactory.getTerm(WordCategory.SIDE_EFFECT));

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

		assertEquals("dog dog dog ", DataFactory.genWords(3));
		assertEquals("dog dog do", DataFactory.genString(10));
	}

	@Test
	public void existsKnowsLoadedWords() {
		assertTrue(DataFactory.exists("Denver"));
		assertFalse(DataFactory.exists("Atlantis"));
	}
}
