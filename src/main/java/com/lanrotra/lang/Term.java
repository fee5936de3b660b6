/*
 * Holds a word and its ordered list of grammatical categories, and parses one from a tab-delimited
 * dictionary line. The first list entry counts as the primary category for getWordCategory;
 * setWordCategory replaces the whole list, while addWordCategory appends and keeps duplicates.
 */
package com.lanrotra.lang;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Term {

    private String word;
    private List<WordCategory> wordCategories = new ArrayList<>();

    public Term() {
    }

    public Term(String word, WordCategory pos) {
        this.word = word;
        wordCategories.add(pos);
    }

    /**
     * Returns null rather than throwing when no category is held, as after the no-argument
     * constructor.
     */
    public WordCategory getWordCategory() {
        if (wordCategories.isEmpty()) {
            return null;
        }
        return wordCategories.get(0);
    }

    public List<WordCategory> getWordCategories() {
        return Collections.unmodifiableList(wordCategories);
    }

    public void setWordCategory(WordCategory pos) {
        wordCategories.clear();
        wordCategories.add(pos);
    }

    public void addWordCategory(WordCategory pos) {
        wordCategories.add(pos);
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public String toString() {

        StringBuilder poss = new StringBuilder();

        for (WordCategory pos : wordCategories) {
            if (poss.length() > 0) {
                poss.append(", ");
            }

            poss.append(pos.name());
        }

        return "Word{" + "word=" + word + ", category=" + poss.toString() + '}';
    }

    /**
     * Expects "word<TAB>codes" with '|' between codes. For example, "run\tV|t" gives codes "Vt",
     * then VERB and TRANSITIVE_VERB. Each code is read one character at a time, and an unknown
     * code throws IllegalArgumentException from forId.
     */
    public static Term createFromTabDelimitedString(String string) {
        String[] tokens = string.split("\\t");

        // A line ending in a tab with no codes fails here too, because split drops trailing empty
        // strings.
        if (tokens.length != 2) {
            throw new IllegalArgumentException("Invalid word string.  String must have two tokens delimited  by a tab");
        }

        String word = tokens[0];
        String codes = tokens[1].replace("|", "");

        // A single code goes to the two-argument constructor; longer strings are read one
        // character at a time, so an id like "fn" is split into "f" and "n".
        if (codes.length() == 1) {
            WordCategory pos = WordCategory.forId(codes);
            return new Term(word, pos);
        } else {
            Term wrd = new Term();
            wrd.setWord(word);

            for (String pos : codes.split("")) {
                // Drops "e" without adding a category; a codes string left empty, as from
                // "run\t|", yields a Term with no categories.
                if (pos.isEmpty() || pos.equals("e")) {
                    continue;
                }

                wrd.addWordCategory(WordCategory.forId(pos));
            } 
            
            return wrd;

        }
    }
}
