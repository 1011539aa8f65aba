/*
 * Hands out the TargetKind serializer by reading the value of TargetKind's lazy field on every
 * call.
 */
package peltetro.model;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class PaletteSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) TargetKind.serializerLazy).getValue();
    }
}
