/*
 * Checks that each random name from the census name generator appears in the census file it should
 * come from. Those files are read separately through FileUtil. An any-gender first name may come
 * from either first-name file.
 */
package com.lanrotra.dev.gen;

import static org.junit.Assert.assertTrue;

import com.lanrotra.dev.FileUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class USCensusNameGeneratorTest {

	private static List<String> names(String file) throws IOException {
		List<String> names = new ArrayList<String>();
		FileUtil.readUSCensusNameFile(file).forEach(r -> names.add(r.getName()));
		return names;
	}

	@Test
	public void namesComeFromTheCensusFiles() throws IOException {
		List<String> male = names("/dist.male.first");
		List<String> female = names("/dist.female.first");

		USCensusNameGenerator.loadAllNameLists();

		assertTrue(names("/dist.all.last").contains(
				USCensusNameGenerator.getRandomLastName()));
		assertTrue(male.contains(USCensusNameGenerator.getRandomMaleFirstName()));
		assertTrue(female.contains(USCensusNameGenerator
				.getRandomFemaleFirstName()));
		// This mutates the male list, so it runs only after the male-only check above.
		male.addAll(female);
		assertTrue(male.contains(USCensusNameGenerator
				.getRandomAnyGenderFirstName()));
	}
}
