package com.lanrotra.dev;

import com.lanrotra.lang.USCensusNameRecord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class FileUtil {

	private FileUtil() {

	}

	/**
	 * Reads a US Census name file from the classpath, such as "/dist.male.first",
	 * and returns its records in file order
	 */
	public static List<USCensusNameRecord> readUSCensusNameFile(String name)
			throws IOException {
		List<USCensusNameRecord> records = new ArrayList<USCensusNameRecord>();

		// The leading slash resolves the name from the classpath root. try-with-resources closes
		// the stream even if parsing throws.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(
				FileUtil.class.getResourceAsStream(name)))) {
			for (String line = br.readLine(); line != null; line = br
					.readLine()) {
				// A rejected line aborts the whole read.
				records.add(USCensusNameRecord.parseFileRecord(line));
			}
		}

		return records;
	}
}
