/*
 * Loads word lists and record files from the classpath into static in-memory collections and
 * returns random picks from them, along with helpers for random numbers, dates and filler text.
 * Every loader passes its words through addTerm, which appends each term to a global list, a
 * parallel word list and one list per word category; cities, states, symptoms and disease causes
 * also keep their parsed records. Most loaders come in pairs: a no-argument method opens a named
 * resource and rethrows any failure as a RuntimeException, and an overload reads lines from a
 * given BufferedReader. Getters load their data lazily when their collection is empty, and
 * loadTerms must run before the other loaders because it clears the shared term structures.
 */
package com.lanrotra.dev.gen;

import com.lanrotra.dev.FileUtil;
import com.lanrotra.lang.Term;
import com.lanrotra.lang.USCensusNameRecord;
import com.lanrotra.lang.WordCategory;
import com.lanrotra.lang.geography.City;
import com.lanrotra.lang.geography.State;
import com.lanrotra.lang.medical.DeceaseCause;
import com.lanrotra.lang.medical.Symptom;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A static structure for ease of use with an entry point to all listings and
 * methods for this generator library.
 * 
 */
public final class DataFactory {

	/**
	 * Every Term added, in load order; a word loaded twice appears twice.
	 */
	private static List<Term> TermList = new ArrayList<Term>();
	/**
	 * The word of each Term, at the same index it has in TermList; exists searches this list.
	 */
	private static List<String> WordList = new ArrayList<String>();
	/**
	 * One list per category, holding the same Term objects as TermList; a Term with several
	 * categories sits in each of their lists.
	 */
	private static Map<WordCategory, List<Term>> wordCategories = new EnumMap<WordCategory, List<Term>>(
			WordCategory.class);
	/**
	 * These record lists are cleared only by their own loaders, never by loadTerms.
	 */
	private static List<State> States = new ArrayList<State>();
	private static List<City> Cities = new ArrayList<City>();
	private static List<Symptom> Symptoms = new ArrayList<Symptom>();
	private static List<DeceaseCause> DeseaseCauses = new ArrayList<DeceaseCause>();

	private DataFactory() {

	}

	/**
	 * Keeps the three term structures in step; the category list comes from the map itself, so
	 * appending to it updates the map.
	 */
	private static void addTerm(Term term) {
		TermList.add(term);
		WordList.add(term.getWord());
		// categories
		for (WordCategory pos : term.getWordCategories()) {
			List<Term> list = getWordCategoryTermList(pos);
			list.add(term);
		}

	}

	/**
	 * Attempts to load all default data into memory
	 */
	public static void loadAllDefaultData() {
		// loadTerms comes first because it clears TermList, WordList and the category map; run
		// later, it would erase every term the other loaders had added.
		loadTerms();
		loadCities();
		loadStates();
		loadAnatomicalStructures();
		loadMedicalSymptoms();
		loadDeseaseCauses();
		loadMedicalTreatments();
		loadAllCensusNames();
	}

	/**
	 * Loads the US Census names database from the classpath into memory
	 */
	public static void loadAllCensusNames() {
		// Any exception is rethrown with only its message; the original exception is not attached
		// as the cause.
		try {
			readUSCensusNameFile(WordCategory.FIRST_NAME_FEMALE,
					"/dist.female.first");
			readUSCensusNameFile(WordCategory.FIRST_NAME_MALE,
					"/dist.male.first");
			readUSCensusNameFile(WordCategory.LAST_NAME, "/dist.all.last");
		} catch (Exception e) {
			String msg = "Unexpected error while loading Census Names: "
					+ e.getMessage();
			throw new RuntimeException(msg);
		}
	}

	/**
	 * Returns the parsed records; each is also turned into a term and added through addTerm.
	 */
	public static List<USCensusNameRecord> readUSCensusNameFile(
			WordCategory pos, String name) throws IOException {
		List<USCensusNameRecord> records = new ArrayList<USCensusNameRecord>();

		InputStream is = null;
		BufferedReader br = null;

		try {
			is = FileUtil.class.getResourceAsStream(name);
			// A missing resource makes getResourceAsStream return null, and the InputStreamReader
			// constructor then throws NullPointerException, which leaves this method unwrapped
			// since it has no catch.
			br = new BufferedReader(new InputStreamReader(is));

			for (String line = br.readLine(); line != null; line = br
					.readLine()) {
				USCensusNameRecord record = USCensusNameRecord
						.parseFileRecord(line);
				records.add(record);
				Term word = new Term(record.getName(), pos);
				// Female and male names also get FIRST_NAME, so getFirstNameAnyGender draws from
				// both files.
				if (pos != WordCategory.LAST_NAME) {
					word.addWordCategory(WordCategory.FIRST_NAME);
				}
				addTerm(word);
			}

		} finally {
			if (br != null) {
				br.close();
			}
			if (is != null) {
				is.close();
			}
		}

		return records;
	}

	public static void loadMedicalTreatments() {
		InputStream is = null;
		BufferedReader br = null;

		final String name = "/medical_treatment";

		try {
			is = DataFactory.class.getResourceAsStream(name);
			br = new BufferedReader(new InputStreamReader(is));

			loadMedicalTreatments(br);

		} catch (Exception e) {
			// Any failure, including a missing resource, surfaces as a RuntimeException wrapping
			// the cause; exceptions thrown while closing are swallowed.
			throw new RuntimeException(e);
		} finally {
			try {
				if (br != null) {
					br.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (Exception ignore) {
			}
		}

	}

	public static void loadMedicalTreatments(BufferedReader reader)
			throws IOException {

		final WordCategory[] poss = { WordCategory.MEDICAL_TREAMTENT,
				WordCategory.SIDE_EFFECT };

		// The first line is read and thrown away, so a file holding only a header adds no terms.
		reader.readLine(); // assume we have a header

		for (String line = reader.readLine(); line != null; line = reader
				.readLine()) {

			// String.split drops trailing empty strings, so "aspirin," gives one element and only
			// the treatment is read, while ",nausea" gives two elements and the empty column 0 is
			// skipped.
			String[] arr = line.split(",");

			// Only columns 0 and 1 are used, matched by index to poss; a line with one column reads
			// only column 0.
			final int max = (arr.length >= 2) ? 2 : 1;

			for (int i = 0; i < max; i++) {

				String token = arr[i];

				if (token.isEmpty()) {
					continue;
				}

				Term word = new Term(token, poss[i]);
				addTerm(word);

			}

		}
	}

	public static void loadDeseaseCauses() {
		InputStream is = null;
		BufferedReader br = null;

		final String name = "/disease_cause";

		try {
			is = DataFactory.class.getResourceAsStream(name);
			br = new BufferedReader(new InputStreamReader(is));

			loadDeseaseCauses(br);

		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			try {
				if (br != null) {
					br.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (Exception ignore) {
			}
		}
	}

	public static void loadDeseaseCauses(BufferedReader reader)
			throws IOException {

		// Only the record list is reset; terms from an earlier load stay in the term structures,
		// so loading again adds them a second time.
		DeseaseCauses.clear();

		reader.readLine(); // assume header

		for (String line = reader.readLine(); line != null; line = reader
				.readLine()) {
			// Each row is kept as a record even when both names are empty; only non-empty names
			// become terms, tagged DESEASE_CAUSE for the cause and DESEASE for the disease it
			// causes.
			DeceaseCause dc = DeceaseCause.parse(line);
			DeseaseCauses.add(dc);

			if (!dc.getName().isEmpty()) {
				Term word = new Term(dc.getName(), WordCategory.DESEASE_CAUSE);
				addTerm(word);
			}

			if (!dc.getDeseaseCaused().isEmpty()) {
				Term word = new Term(dc.getDeseaseCaused(), WordCategory.DESEASE);
				addTerm(word);
			}

		}
	}

	public static void loadMedicalSymptoms() {
		InputStream is = null;
		BufferedReader br = null;

		final String name = "/symptom";

		try {
			is = DataFactory.class.getResourceAsStream(name);
			br = new BufferedReader(new InputStreamReader(is));

			loadMedicalSymtoms(br);

		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			try {
				if (br != null) {
					br.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (Exception ignore) {
			}
		}

	}

	public static void loadMedicalSymtoms(BufferedReader reader)
			throws IOException {

		Symptoms.clear();

		reader.readLine(); // skip header

		for (String line = reader.readLine(); line != null; line = reader
				.readLine()) {

			// As with disease causes, every row is kept as a record, and only non-empty name and
			// cause fields become terms.
			Symptom symptom = Symptom.parse(line);

			Symptoms.add(symptom);

			if (!symptom.getName().isEmpty()) {
				Term word = new Term(symptom.getName(),
						WordCategory.MEDICAL_SYMPTOM);
				addTerm(word);
			}

			if (!symptom.getSymtomOf().isEmpty()) {
				Term word = new Term(symptom.getSymtomOf(),
						WordCategory.MEDICAL_SYMPTOM_CAUSE);
				addTerm(word);
			}

		}

	}

	public static void loadAnatomicalStructures() {
		InputStream is = null;
		BufferedReader br = null;

		final String name = "/anatomical_structure";

		try {
			is = DataFactory.class.getResourceAsStream(name);
			br = new BufferedReader(new InputStreamReader(is));

			loadAnatomicalStructures(br);

		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			try {
				if (br != null) {
					br.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (Exception ignore) {
			}
		}
	}

	public static void loadAnatomicalStructures(BufferedReader reader)
			throws IOException {

		// No header is skipped here; every line, including a blank one, becomes a term tagged both
		// ANATOMICAL_STRUCTURE and NOUN.
		for (String line = reader.readLine(); line != null; line = reader
				.readLine()) {

			Term word = new Term(line, WordCategory.ANATOMICAL_STRUCTURE);
			word.addWordCategory(WordCategory.NOUN);

			addTerm(word);
		}

	}

	public static void loadStates() {
		final String name = "/states.txt";

		InputStream is = null;
		BufferedReader br = null;
		try {
			is = DataFactory.class.getResourceAsStream(name);
			br = new BufferedReader(new InputStreamReader(is));

			loadStates(br);

		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			try {
				if (br != null) {
					br.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (Exception ignore) {
			}
		}
	}

	public static void loadCities() {
		final String name = "/cities_america.csv";

		InputStream is = null;
		BufferedReader br = null;
		try {
			is = DataFactory.class.getResourceAsStream(name);
			br = new BufferedReader(new InputStreamReader(is));

			loadCities(br);

		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			try {
				if (br != null) {
					br.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (Exception ignore) {
			}
		}
	}

	public static void loadCities(BufferedReader reader) throws IOException {

		Cities.clear();

		// Every line, the first one included, is parsed as a city; its name becomes a term tagged
		// PROPER_NOUN and CITY.
		for (String line = reader.readLine(); line != null; line = reader
				.readLine()) {
			City city = City.parse(line);

			Cities.add(city);

			Term word = new Term(city.getName(), WordCategory.PROPER_NOUN);
			word.addWordCategory(WordCategory.CITY);

			addTerm(word);
		}
	}

	public static void loadStates(BufferedReader reader) throws IOException {

		States.clear();

		// Every line, the first one included, is parsed as a state; its name becomes a term tagged
		// PROPER_NOUN and STATE.
		for (String line = reader.readLine(); line != null; line = reader
				.readLine()) {
			State state = State.parse(line);

			States.add(state);

			Term word = new Term(state.getName(), WordCategory.PROPER_NOUN);
			word.addWordCategory(WordCategory.STATE);

			addTerm(word);
		}
	}

	/**
	 * Loads the list of word with parts-of-speech designated from the
	 * classpath to memory
	 */
	public static void loadTerms() {
		final String name = "/part-of-speech.txt";

		InputStream is = null;
		BufferedReader br = null;
		try {
			is = DataFactory.class.getResourceAsStream(name);
			br = new BufferedReader(new InputStreamReader(is));

			loadTerms(br);

		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			try {
				if (br != null) {
					br.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (Exception ignore) {
			}
		}
	}

	public static void loadTerms(BufferedReader reader) throws IOException {
		// Clearing all three structures drops the terms added by every other loader, which is why
		// callers run this first.
		TermList.clear();
		WordList.clear();
		wordCategories.clear();

		for (String line = reader.readLine(); line != null; line = reader
				.readLine()) {
			// One Term per line, with its categories taken from the tab-delimited fields.
			Term word = Term.createFromTabDelimitedString(line);

			addTerm(word);
		}
	}

	//
	// Special categories
	//

	public static Term getMaleFirstName() {
		return getTerm(WordCategory.FIRST_NAME_MALE);
	}

	public static Term getFemaleFirstName() {
		return getTerm(WordCategory.FIRST_NAME_FEMALE);
	}

	public static Term getFirstNameAnyGender() {
		return getTerm(WordCategory.FIRST_NAME);
	}

	public static Term getLastName() {
		return getTerm(WordCategory.LAST_NAME);
	}

	public static DeceaseCause getDeseaseCause() {
		if (DeseaseCauses.isEmpty()) {
			loadDeseaseCauses();
		}

		Random rand = new Random();
		int index = rand.nextInt(DeseaseCauses.size());

		return DeseaseCauses.get(index);
	}

	public static Symptom getMedicalSymptom() {
		if (Symptoms.isEmpty()) {
			// Terms are loaded before symptoms for the same reason as in getAnatomicalStructure: a
			// later loadTerms would wipe the symptom terms.
			if (TermList.isEmpty()) {
				loadTerms();
			}
			loadMedicalSymptoms();
		}

		Random random = new Random();
		int rand = random.nextInt(Symptoms.size());

		return Symptoms.get(rand);
	}

	/**
	 * Returns the name of a randomly selected medical symptom
	 */
	public static String getMedicalSymptomName() {
		return getMedicalSymptom().getName();
	}

	public static String getAnatomicalStructure() {
		// Terms are loaded first because loadTerms clears the category map and would drop the
		// structures added next.
		if (getWordCategoryTermList(WordCategory.ANATOMICAL_STRUCTURE).isEmpty()) {
			if (TermList.isEmpty()) {
				loadTerms();
			}
			loadAnatomicalStructures();
		}
		return getTerm(WordCategory.ANATOMICAL_STRUCTURE).getWord();
	}

	public static String getLocationName() {
		Random random = new Random();

		// Values 0 to 49 pick a city and 50 to 99 a state, so each side has an even chance.
		int rand = random.nextInt(100);

		if (rand < 50) {
			return getCity().getName();
		} else {
			return getState().getName();
		}
	}

	public static City getCity() {
		if (Cities.isEmpty()) {
			loadCities();
		}

		// If the load added nothing, null is returned, because nextInt(0) would throw.
		if (Cities.isEmpty()) {
			return null;
		}

		Random random = new Random();
		int index = random.nextInt(Cities.size());

		return Cities.get(index);
	}

	public static State getState() {
		if (States.isEmpty()) {
			loadStates();
		}

		if (States.isEmpty()) {
			return null;
		}

		Random random = new Random();
		int index = random.nextInt(States.size());

		return States.get(index);
	}

	/**
	 * Gets a random Term object from the entire word collection
	 */
	public static Term getTerm() {
		if (TermList.isEmpty()) {
			loadTerms();
		}

		return getTerm(TermList);
	}

	/**
	 * Returns a random Term object from the specified category
	 */
	public static Term getTerm(WordCategory pos) {
		// Loads only when the whole map is empty; a category that was never filled is given an
		// empty list, and getTerm(list) then throws IllegalStateException.
		if (wordCategories.isEmpty()) {
			loadTerms();
		}

		List<Term> list = getWordCategoryTermList(pos);

		return getTerm(list);
	}

	private static List<Term> getWordCategoryTermList(WordCategory pos) {

		List<Term> list;

		// A missing category is registered with a new empty list, so later calls and addTerm share
		// that same list instance.
		if (!wordCategories.containsKey(pos)) {
			list = new ArrayList<Term>();
			wordCategories.put(pos, list);
		} else {
			list = wordCategories.get(pos);
		}
		return list;
	}

	/**
	 * Returns a randomly selected Term from the specified collection
	 */
	private static Term getTerm(List<Term> list) {
		// Checked first because nextInt(0) would throw IllegalArgumentException; this message
		// names the load step that is needed.
		if (list.isEmpty()) {
			String msg = "The word list is empty.  Make sure to load a word list first.  call method loadAllDefaultData() to load all word lists contained in jar file.  Otherwise, load your own word list for the category required.";
			throw new IllegalStateException(msg);
		}

		Random rand = new Random();
		int index = rand.nextInt(list.size());

		return list.get(index);
	}

	/**
	 * Processes the javadoc style syntax for the purpose of injecting dynamic
	 * data into an otherwise static text document. eg., @{FIRST_NAME} is
	 * replaced with a randomly selected value from the word category
	 * 'FIRST_NAME'.
	 */
	public static String processJavLib(String inputText) {
		// Placeholders may name any category, so all default data is loaded when no terms exist
		// yet.
		if (TermList.isEmpty()) {
			loadAllDefaultData();
		}

		String result = inputText;

		// Matches "@{", letter groups joined by single underscores such as FIRST_NAME_MALE, then
		// "}"; digits and doubled underscores do not match and stay as plain text.
		String regex = "@\\{[a-zA-Z]+(_[a-zA-Z]+)*\\}";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(inputText);

		while (matcher.find()) {
			int start = matcher.start(), end = matcher.end();

			String var = inputText.substring(start, end);
			// valueOf is case-sensitive, so "@{first_name}" matches the pattern but throws
			// IllegalArgumentException.
			WordCategory pos = WordCategory.valueOf(var.replaceAll("[@\\{\\}]",
					""));

			String word = DataFactory.getTerm(pos).getWord();
			String varRegEx = "@\\{" + pos + "\\}";

			// Matches are found in inputText, but replacements go into result, each taking the
			// leftmost remaining placeholder; "@{CITY} to @{CITY}" therefore gets two separate
			// random cities.
			result = result.replaceFirst(varRegEx, word);
		}

		return result;
	}

	public static String genWords(int count) {
		StringBuilder builder = new StringBuilder();
		// Each word is followed by a space, so the result ends with one; a count of zero or less
		// gives an empty string.
		for (int i = 0; i < count; i++) {
			String word = DataFactory.getTerm().getWord() + " ";
			builder.append(word);
		}

		return builder.toString();
	}

	public static String genString(int maxlength) {
		StringBuilder builder = new StringBuilder();

		// loop while we only have words that will fit
		for (;;) {

			String word = DataFactory.getTerm().getWord() + " ";

			// For maxlength 10, "cat " fits (10 > 4); the next word "house " has remaining 6,
			// which is not greater than 6, so its first 6 characters are cut and appended, ending
			// at exactly 10 characters.
			int remaining = maxlength - builder.length();

			// do we have space for the entire word?
			if (remaining > word.length()) {
				builder.append(word); // we have room for the entire word; add
										// and loop
			} else {
				// we have to chop off something because we ran past the max
				// length;
				// take what we can and escape the loop
				String string = word.substring(0, remaining);
				builder.append(string);
				break;
			}

		}

		return builder.toString();
	}

	/**
	 * Math.random is below 1, so for min 1 and max 6 the product lies in [0, 6), the cast gives 0
	 * to 5, and adding min gives 1 to 6.
	 */
	public static int genNumberInRange(int min, int max) {
		// Both ends are inclusive, and every value is equally likely.
		return min + (int) (Math.random() * (max - min + 1));
	}

	public static Date genDate() {
		// assume 1970 to this year
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime(new Date());
		// Takes the current year from the system clock, so the range ends with the present year.
		final int max = gc.get(GregorianCalendar.YEAR);

		return genDate(1970, max);
	}

	public static Date genDate(int minYear, int maxYear) {
		GregorianCalendar gc = new GregorianCalendar();

		int year = genNumberInRange(minYear, maxYear);
		// Calendar months run from JANUARY (0) to DECEMBER (11).
		int month = genNumberInRange(GregorianCalendar.JANUARY,
				GregorianCalendar.DECEMBER);
		gc.set(year, month, 1);

		// The day is set to 1 first so the month's real length can be read; for February 2020 this
		// gives 29, so the chosen day never rolls into the next month.
		int maxDay = gc.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
		int day = genNumberInRange(1, maxDay);
		int hour = genNumberInRange(0, 23);
		int min = genNumberInRange(0, 59);
		int sec = genNumberInRange(0, 59);

		// This set leaves the millisecond field alone, so it keeps the value the calendar took
		// from the clock when it was created.
		gc.set(year, month, day, hour, min, sec);

		return gc.getTime();
	}

	public static Date genDateBetween(Date start, Date end) {
		// Any instant from start to end, both included.
		return new Date(start.getTime()
				+ Math.round(Math.random() * (end.getTime() - start.getTime())));
	}

	public static boolean isLeapYear(int year) {
		// The order of the checks matters: 2000 is a leap year through the 400 rule, 1900 is not
		// through the 100 rule, 2024 is one through the 4 rule, and 2023 is not.
		if (year % 400 == 0) {
			return true;
		} else if (year % 100 == 0) {
			return false;
		} else if (year % 4 == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Selects a random item from a list
	 */
	public static <T> T selectFromList(List<T> list) {
		// Unlike the private getTerm(list), an empty or null list gives null instead of an
		// exception.
		if (list == null || list.isEmpty()) {
			return null;
		}

		Random rand = new Random();
		int index = rand.nextInt(list.size());

		return list.get(index);
	}

	/**
	 * Returns true if a word already exists in the system; useful when
	 * generating data and you want to avoid duplicates.
	 * 
	 * @param word
	 * @return true if a word already exists in the system; useful for avoid
	 *         duplicates
	 */
	public static boolean exists(String word) {
		// contains uses equals, so the match is exact and case-sensitive, and it scans the whole
		// word list each time.
		if (WordList.isEmpty()) {
			loadAllDefaultData();
		}
		return WordList.contains(word);
	}

}
