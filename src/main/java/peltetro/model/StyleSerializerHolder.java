/*
 * Hands out the HighlightStyle serializer by reading the value of HighlightStyle's lazy field on
 * every call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class StyleSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) HighlightStyle.serializerLazy).getValue();
    }
}
