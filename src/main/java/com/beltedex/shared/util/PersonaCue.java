/*
 * Picks the "your turn" cue text by language code.
 */
package com.beltedex.shared.util;

import text.LevelParser;

public final class PersonaCue {

    public static final PersonaCue INSTANCE = new PersonaCue();

    private PersonaCue() {
    }

    public final String yourTurn(String languageCode) {
        // Codes beginning with hi get the Hindi cue, while null and every other code get English.
        return ((languageCode != null && LevelParser.startsWith(languageCode, "hi", false)) ? "✋ आपकी बारी" : "✋ Your turn");
    }
}
