/*
 * Enumerates word categories, each tagged with a short text id used in dictionary data, and maps
 * an id back to its constant. Lookup is a linear scan over values() comparing ids exactly and
 * case-sensitively, so "N" gives NOUN while "n" is rejected; an unknown id throws with the full id
 * list appended.
 */
package com.lanrotra.lang;

/*
 * Part of speech ids:
 * N	noun                                                                 
 * p	plural                                                               
 * h	noun phrase                                                          
 * V	verb                                                                 
 * t	transitive verb                                                      
 * i	intransitive verb                                                    
 * A	adjective                                                            
 * v	adverb                                                               
 * C	conjunction                                                          
 * P	preposition                                                          
 * !	interjection                                                         
 * r	pronoun
 * D	definite article
 * I	indefinite article
 * o	nominative
 */
public enum WordCategory {

    /**
     * Ids must stay unique, because forId returns the first constant whose id matches; only
     * single-character ids can be resolved by Term's multi-code parsing.
     */
    NOUN("N"), PLURAL("p"), NOUN_PHRASE("h"), VERB("V"), TRANSITIVE_VERB("t"),
    INTRANSITIVE_VERB("i"), ADJETIVE("A"), ADVERB("v"), CONJUNCTION("C"),
    PREPOSITION("P"), INTERJECTION("!"), PRONOUN("r"), DEFINITE_ARTICLE("D"),
    INDEFINITE_ARTICLE("I"), NOMINATIVE("o"), PROPER_NOUN("u"), FIRST_NAME("fn"),
    FIRST_NAME_MALE("fnm"), FIRST_NAME_FEMALE("fnf"), LAST_NAME("ln"), CITY("city"),
    STATE("state"), ANATOMICAL_STRUCTURE("anatomy"), MEDICAL_SYMPTOM("symptom"),
    MEDICAL_SYMPTOM_CAUSE("symptomcause"), SIDE_EFFECT("sideeffect"), 
    DESEASE("desease"), DESEASE_CAUSE("deseasecause"), MEDICAL_TREAMTENT("medicaltreatment")
    ;

    private final String Id;

    private WordCategory(String id) {
        this.Id = id;
    }

    public String getId() {
        return Id;
    }

    /**
     * A null id matches nothing and ends in IllegalArgumentException, with "[null]" in the
     * message.
     */
    public static WordCategory forId(String id) {

        String msg = "[" + id + "] is not a valid Id for PartOfSpeach. Valid IDs are:  ";

        for (WordCategory pos : values()) {
            if (pos.getId().equals(id)) {
                return pos;
            }            
        }

        throw new IllegalArgumentException(msg + WordCategory.getValidIds());
    }

    /**
     * Joins every id in declaration order with ", ", giving "N, p, h, ..." for the error message.
     */
    private static String getValidIds() {
        StringBuilder Ids = new StringBuilder();

        for (WordCategory pos : values()) {
            if (Ids.length() > 0) {
                Ids.append(", ");
            }               
            
            Ids.append(pos.getId());
        }
        
        return Ids.toString();
    }
}
