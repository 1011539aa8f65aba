/*
 * JsonDecoder subtype with no members; its constructor only forwards both arguments upward.
 */
package app.serial;

import androidx.lifecycle.n0_2;

public final class JsonReader extends JsonDecoder {
    public JsonReader(CompetitionItemCallback config, n0_2 colName) {
        super(config, colName);
    }
}
