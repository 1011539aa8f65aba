package com.beltedex.shared.store

import com.beltedex.shared.model.Beat
import com.beltedex.shared.model.RoiAnnotation
import com.beltedex.shared.model.Segment

/** The notebook's names for segment, annotation and beat fields. */
internal val Segment.onDemand: Boolean get() = onDemandVisual

internal val RoiAnnotation.kind: String get() = role

/** The beat's speech span in characters: its start, then its end. */
internal val Beat.charOffsets: List<Int> get() = speechSpan
