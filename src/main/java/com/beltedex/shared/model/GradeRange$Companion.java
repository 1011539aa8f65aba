package com.beltedex.shared.model;

import learn.LazySerializers;

import kotlinx.serialization.KSerializer;

import r9.g_2;

public final class GradeRange$Companion {
    public final KSerializer serializer() {
        // Both casts throw ClassCastException if the stored value or its result differ in type.
        return (KSerializer) ((g_2) LazySerializers.gradeRangeSerializer).getValue();
    }
}
