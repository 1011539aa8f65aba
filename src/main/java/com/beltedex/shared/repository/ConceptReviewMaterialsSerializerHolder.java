/*
 * Returns ConceptReviewMaterials' generated serializer; the holder itself keeps no state, so any
 * instance works.
 */
package com.beltedex.shared.repository;

import kotlinx.serialization.KSerializer;

public final class ConceptReviewMaterialsSerializerHolder {

    /** Lookup for the [ConceptReviewMaterials] generated serializer. */
    public final KSerializer<ConceptReviewMaterials> serializer() {
        return ConceptReviewMaterials.$serializer.INSTANCE;
    }
}
