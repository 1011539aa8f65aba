/*
 * Hands out the shared kotlinx serializer instance for GapExited values.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class GapExitedCompanion {
    public final KSerializer serializer() {
        return GapExited.$serializer.INSTANCE;
    }
}
