package app.screen

import com.beltedex.shared.model.MemoryUnit
import com.beltedex.shared.model.TutorVoice

/** The key that a lazy list gives a voice: its id. */
val TutorVoice.label: String get() = id

/** The key that a lazy list gives a memory unit: its unit id. */
val MemoryUnit.label: String get() = unitId

/** A lazy list's item key (kind 8: a voice's id) under the name the voice list uses: the first commit's MultiLambda. */
typealias ItemKeys = MultiLambda
