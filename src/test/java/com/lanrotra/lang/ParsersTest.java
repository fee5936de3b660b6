/*
 * Checks the line parsers for terms, census name records, states, cities, symptoms and disease
 * causes. Each parser gets well-formed lines and lines with missing or bad fields.
 */
package com.lanrotra.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.lanrotra.dev.StringUtils;
import com.lanrotra.lang.geography.City;
import com.lanrotra.lang.geography.State;
import com.lanrotra.lang.medical.DeceaseCause;
import com.lanrotra.lang.medical.Symptom;

import java.util.List;

import org.junit.Test;

public class ParsersTest {

    @Test
    public void termReadsEachCode() {
        // The codes after the tab are separated by "|" and kept in order, so "V|t" gives verb,
        // then transitive verb.
        assertEquals(List.of(WordCategory.VERB, WordCategory.TRANSITIVE_VERB),
                Term.createFromTabDelimitedString("run\tV|t").getWordCategories());
        assertEquals(WordCategory.NOUN, Term.createFromTabDelimitedString("dog\tN").getWordCategory());
        // A missing tab and an unknown code are both rejected.
        assertThrows(IllegalArgumentException.class, () -> Term.createFromTabDelimitedString("dog"));
        assertThrows(IllegalArgumentException.class, () -> Term.createFromTabDelimitedString("dog\tZ"));
    }

    @Test
    public void censusRecordReadsFixedColumns() {
        // The fields sit in fixed columns, so a line too short for them fails with an index error
        // rather than a parse error.
        USCensusNameRecord record = USCensusNameRecord.parseFileRecord("SMITH          1.006  1.006      1");

        assertEquals("Smith", record.getName());
        assertEquals(1.006, record.getFrequency(), 0.0);
        assertEquals(1.006, record.getCumulativeFrequency(), 0.0);
        assertEquals(1, record.getRank());
        assertThrows(StringIndexOutOfBoundsException.class, () -> USCensusNameRecord.parseFileRecord("SMITH"));
        // capitalize trims the text, collapses inner spaces and title-cases each word.
        assertEquals("Van Dyke", StringUtils.capitalize(" van  DYKE"));
    }

    @Test
    public void placesNeedNameAndCode() {
        State state = State.parse("California,CA");

        assertEquals("California", state.getName());
        assertEquals("CA", state.getAbbriviation());
        assertEquals("Denver", City.parse("Denver,CO").getName());
        assertThrows(IllegalArgumentException.class, () -> State.parse("California"));
        assertThrows(IllegalArgumentException.class, () -> City.parse("Denver"));
    }

    @Test
    public void medicalLinesMayLackColumns() {
        Symptom symptom = Symptom.parse("Fever");
        DeceaseCause cause = DeceaseCause.parse("Smoking,Lung cancer");

        assertEquals("Fever", symptom.getName());
        // Missing columns come back as empty strings rather than null.
        assertEquals("", symptom.getSymtomOf());
        assertEquals("", symptom.getSideEffectOf());
        // The disease caused is taken from the second comma field.
        assertEquals("Lung cancer", cause.getDeseaseCaused());
        assertEquals("", DeceaseCause.parse("Smoking").getDeseaseCaused());
    }
}
