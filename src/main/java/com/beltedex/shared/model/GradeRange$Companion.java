/*
 * Returns GradeRange's serializer from a kotlin.Lazy in LazySerializers, which is built on the
 * first getValue() call and reused after that.
 */
package com.beltedex.shared.model;

import learn.LazySerializers;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

public final class GradeRange$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) LazySerializers.gradeRangeSerializer).getValue();
    }
}
