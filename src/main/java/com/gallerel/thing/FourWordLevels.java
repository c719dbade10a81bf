package com.gallerel.thing;

/**
 * The level list of the four-words game: FourWord1 shows one cell per entry. FourWord2 counts 337
 * levels (level 338 is "all done"); a level past PhraseList's shipped phrases is refused by
 * FourWord2's own catch.
 */
public class FourWordLevels {
    /**
     * All 337 entries start as null until filled.
     */
    public static String[] levels = new String[337];
}
