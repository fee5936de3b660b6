package com.lanrotra.dev.gen;

import com.lanrotra.dev.FileUtil;
import com.lanrotra.lang.USCensusNameRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Utility class to help with functionality using the US Census name lists
 * for testing and data scaffolding
 * 
 */
public final class USCensusNameGenerator {

	private static List<USCensusNameRecord> FemaleFirstNames = new ArrayList<USCensusNameRecord>();
	private static List<USCensusNameRecord> AllFirstNames = new ArrayList<USCensusNameRecord>();
	private static List<USCensusNameRecord> MaleFirstNames = new ArrayList<USCensusNameRecord>();
	private static List<USCensusNameRecord> LastNames = new ArrayList<USCensusNameRecord>();

	private USCensusNameGenerator() {

	}

	public static void loadAllNameLists() {
		MaleFirstNames = loadList("/dist.male.first");
		FemaleFirstNames = loadList("/dist.female.first");
		LastNames = loadList("/dist.all.last");
		AllFirstNames = new ArrayList<USCensusNameRecord>(MaleFirstNames);
		AllFirstNames.addAll(FemaleFirstNames);
	}

	/**
	 * Returns a random last name from the US Census
	 * 
	 * @return The string of a last name
	 */
	public static String getRandomLastName() {
		if (LastNames.isEmpty()) {
			// The list is replaced, not filled in place, by whatever FileUtil returns.
			LastNames = loadList("/dist.all.last");
		}

		return getRandomListItem(LastNames);
	}

	/**
	 * Returns a random first name from the female category of the US
	 * Census
	 * 
	 * @return The string of a first name
	 */
	public static String getRandomFemaleFirstName() {
		if (FemaleFirstNames.isEmpty()) {
			FemaleFirstNames = loadList("/dist.female.first");

			// The field starts non-null and is only ever assigned lists, so this branch does not
			// run as shown.
			if (AllFirstNames == null) {
				AllFirstNames = new ArrayList<USCensusNameRecord>();
			}
			// Without a check, calling this again after a reset, or after
			// getRandomAnyGenderFirstName, adds the female names to the combined list twice.
			AllFirstNames.addAll(FemaleFirstNames);
		}

		return getRandomListItem(FemaleFirstNames);
	}

	/**
	 * Returns a random first name from the male category of the US Census
	 * 
	 * @return The string of a first name
	 */
	public static String getRandomMaleFirstName() {
		if (MaleFirstNames.isEmpty()) {
			MaleFirstNames = loadList("/dist.male.first");

			if (AllFirstNames == null) {
				AllFirstNames = new ArrayList<USCensusNameRecord>();
			}
			AllFirstNames.addAll(MaleFirstNames);
		}

		return getRandomListItem(MaleFirstNames);
	}

	/**
	 * Returns a random first name from the male and female categories of the
	 * US Census
	 * 
	 * @return The string of a first name
	 */
	public static String getRandomAnyGenderFirstName() {
		if (MaleFirstNames.isEmpty()) {
			MaleFirstNames = loadList("/dist.male.first");

			AllFirstNames.addAll(MaleFirstNames);
		}

		if (FemaleFirstNames.isEmpty()) {
			FemaleFirstNames = loadList("/dist.female.first");

			AllFirstNames.addAll(FemaleFirstNames);
		}

		return getRandomListItem(AllFirstNames);
	}

	private static String getRandomListItem(List<USCensusNameRecord> list) {

		Random rand = new Random();
		// An empty list makes nextInt throw IllegalArgumentException.
		int index = rand.nextInt(list.size());

		return list.get(index).getName();
	}

	private static List<USCensusNameRecord> loadList(String name) {

		try {
			return FileUtil.readUSCensusNameFile(name);
		} catch (Exception e) {
			String msg = String.format(
					"Unable to read name file (%s): %s", name,
					e.getMessage());
			// Only the message is kept; the cause and its stack trace are dropped.
			throw new RuntimeException(msg);
		}
	}
}
