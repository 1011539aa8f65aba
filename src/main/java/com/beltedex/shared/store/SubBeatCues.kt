package com.beltedex.shared.store

import app.sync.SubBeatCue

/** When the cue fires, in ms after the audio anchor; calibration moves it. */
internal var SubBeatCue.fireMs: Float
    get() = startMs
    set(value) { startMs = value }

/** Same as [fireMs], as the session store's tick reads it. */
internal val SubBeatCue.atMs: Float get() = startMs

/** The svg id, reveal group or camera target the cue acts on. */
internal val SubBeatCue.targetKey: String get() = targetId

/** Camera targets of a focus cue. */
internal val SubBeatCue.targetKeys: List<String>? get() = cameraTargetIds

/** Camera zoom of a focus cue: the padding around the targets, as a fraction of their box. */
internal val SubBeatCue.focusScale: Float get() = cameraPaddingPct

/** Camera movement of a focus cue ("smooth", "fast", "cut"). */
internal val SubBeatCue.focusDurationMs: String? get() = cameraAnim
