package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class LanguageOptionSerializerHolder {

    /** Lookup for the [LanguageOption] generated serializer. */
    public final KSerializer<LanguageOption> serializer() {
        // Returns the same singleton object on every call, never a new instance.
        return LanguageOption.$serializer.INSTANCE;
    }
}
