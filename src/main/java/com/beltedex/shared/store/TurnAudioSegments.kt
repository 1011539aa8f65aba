package com.beltedex.shared.store

import com.beltedex.shared.model.Segment
import com.beltedex.shared.voice.TurnAudioState

// Transform for the combine() of turn audio state and current segment used by pause pruning:
// pairs the audio state with the current segment's id.

internal fun turnAudioSegment(state: TurnAudioState, segment: Segment?): Pair<TurnAudioState, String?> =
    state to segment?.segmentId
