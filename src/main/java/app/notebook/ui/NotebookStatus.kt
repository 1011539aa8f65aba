package app.notebook.ui

import avatar.SpeakerPhase

/**
 * What the tutor is doing as the ring round its avatar shows it (app.review.export.DrawingAction draws it for
 * TutorAvatar): IDLE a dim ring, TRACKING while it listens (a pulsing ring), COMPLETE while it thinks (a turning
 * highlight, or a still ring where motion is reduced); while it speaks (SPEAKING) the ring is a dim grey one.
 */
enum class NotebookStatus {
    IDLE, TRACKING, COMPLETE, SPEAKING;

    companion object {
        /** The avatar's [phase] (Idle, Listening, Thinking, Speaking, in this order) as the ring's status. */
        @JvmStatic
        fun of(phase: SpeakerPhase): NotebookStatus = entries[phase.ordinal]
    }
}
