package com.gallerel.thing;

/**
 * The levels of the four-words game (FourWord2): level n is phrases[n-1], written
 * "clue1-clue2-clue3-clue4-ANSWER" where the answer (at most 9 letters) links the four clues.
 */
public class PhraseList {
    /**
     * Five phrases are shipped here, so only levels 1 to 5 have content.
     */
    public static String[] phrases = {
            "حبر-ورق-كتابة-مبراة-قلم",
            "بحر-شراع-ميناء-قبطان-سفينة",
            "صفحة-غلاف-مؤلف-مكتبة-كتاب",
            "ملعب-حارس-هدف-مرمى-كرة",
            "نجوم-قمر-غيوم-مطر-سماء",
    };
}
