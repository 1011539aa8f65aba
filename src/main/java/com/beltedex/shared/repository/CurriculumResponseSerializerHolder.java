/*
 * Gives callers CurriculumResponse's generated serializer through a stateless holder method.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class CurriculumResponseSerializerHolder {

    /** Lookup for the [CurriculumResponse] generated serializer. */
    public final KSerializer<CurriculumResponse> serializer() {
        return CurriculumResponse.$serializer.INSTANCE;
    }
}
