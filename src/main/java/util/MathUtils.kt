package util

import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Range helpers that the Java code calls as MathUtils.x(...): a position check before a scan
 * (util.functional.SplitterIterator) and float clamps (animation progress, drag scale). Under the same R8 name
 * the class is the base of the activity-result contracts (androidx.activity.result.contract.ActivityResultContract),
 * the contract that a registered launcher (binding.SerializerEntry) holds.
 */
open class MathUtils {
    companion object {
        /** Checks that [index] is a position in a sequence of [size] elements (0..size); returns it. */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int): Int {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index ($index) must be in 0..$size")
            }
            return index
        }

        /** [value] held within [min]..[max]. */
        @JvmStatic
        fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

        /** [value] held within [min]..[max]. */
        @JvmStatic
        fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

        /**
         * A step control: "Step n of total" between a back and a next button, with a progress bar
         * under it when progress is given. Back is offered after the first step; next while enabled.
         */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun StepControl(
            enabled: Boolean, step: Int, total: Int, progress: Float?,
            onPrevious: () -> Any?, onNext: () -> Any?, modifier: androidx.compose.ui.Modifier,
        ) {
            val colors = app.theme.AppColors.current
            androidx.compose.foundation.layout.Column(modifier) {
                androidx.compose.foundation.layout.Row(
                    androidx.compose.ui.Modifier.fillMaxWidth(),
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                ) {
                    androidx.compose.material3.TextButton({ onPrevious() }, enabled = step > 0) {
                        androidx.compose.material3.Text("Back")
                    }
                    androidx.compose.material3.Text(
                        "Step ${step + 1} of $total",
                        androidx.compose.ui.Modifier.weight(1f),
                        color = colors.textSecondary,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                    )
                    androidx.compose.material3.TextButton({ onNext() }, enabled = enabled) {
                        androidx.compose.material3.Text("Next")
                    }
                }
                if (progress != null) {
                    androidx.compose.material3.LinearProgressIndicator(
                        { progress.coerceIn(0f, 1f) },
                        androidx.compose.ui.Modifier.fillMaxWidth(),
                        color = colors.primary,
                        trackColor = colors.surfaceVariant,
                    )
                }
            }
        }

        /** The stage's highlight styles on anchors (app.chart.overlay.HighlightMarkersLayer). */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun drawMapPasses(
            stylesByAnchor: Map<String, List<peltetro.model.HighlightStyle>>, anchors: Map<String, peltetro.model.AnchorDefinition>,
            offsetX: Float, offsetY: Float, width: Float, height: Float,
        ) = app.chart.overlay.HighlightMarkersLayer(stylesByAnchor, anchors, offsetX, offsetY, width, height)

        /** The stage's connectors between anchors (app.chart.overlay.ConnectorsLayer). */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun drawListPasses(
            connectors: List<scene.state.ActiveAnnotation>, anchors: Map<String, peltetro.model.AnchorDefinition>,
            offsetX: Float, offsetY: Float, width: Float, height: Float,
        ) = app.chart.overlay.ConnectorsLayer(connectors, anchors, offsetX, offsetY, width, height)

        /** The micro-check card (app.session.widgets.McCard) in compiled form, for its restart lambda (app.quiz.VerdictComposable). */
        @JvmStatic
        fun verdictContent(
            check: com.beltedex.shared.voice.SnapshotMicroCheck, onAnswer: ea.e_2, onHint: ea.e_2, onSubmit: ea.a_2,
            modifier: androidx.compose.ui.Modifier, result: com.beltedex.shared.model.GradeResult?, attemptSeq: Int,
            pendingVerdict: com.beltedex.shared.store.McVerdict?, onRetry: ea.a_2, submitFailed: Boolean, submitting: Boolean,
            onClose: ea.a_2, onSkip: ea.a_2, onRetryCheck: ea.a_2, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int,
        ) = app.session.ui.runComposable(composer, changed) {
            app.session.widgets.McCard(
                check, { answer, index -> onAnswer.invoke(answer, index) }, { hint, index -> onHint.invoke(hint, index) },
                { onSubmit.invoke() }, modifier, result, attemptSeq, pendingVerdict, { onRetry.invoke() }, submitFailed, submitting,
                { onClose.invoke() }, { onSkip.invoke() }, { onRetryCheck.invoke() },
            )
        }

        /**
         * A message field's send (its send button, app.quiz.FlaggedAction): the typed text in [input] goes as
         * [handleTextAction] sends a given text.
         */
        @JvmStatic
        fun handleFlaggedAction(busy: Boolean, afterSend: ea.a_2, send: ea.e_2,
            input: androidx.compose.runtime.MutableState<Any?>, context: androidx.compose.runtime.MutableState<Any?>,
            error: androidx.compose.runtime.MutableState<Any?>) =
            handleTextAction(busy, afterSend, send, input, context, error, input.value as? String ?: "")

        /**
         * Sends [text] (a suggestion's text, app.quiz.TextAction): unless a send is under way or the text is blank, [send]
         * gets the trimmed text and [context]'s value, the field and the error clear, and [afterSend] runs.
         */
        @JvmStatic
        fun handleTextAction(busy: Boolean, afterSend: ea.a_2, send: ea.e_2,
            input: androidx.compose.runtime.MutableState<Any?>, context: androidx.compose.runtime.MutableState<Any?>,
            error: androidx.compose.runtime.MutableState<Any?>, text: String) {
            if (busy || text.isBlank()) return
            send.invoke(text.trim(), context.value)
            input.value = ""
            error.value = null
            afterSend.invoke()
        }

        /**
         * A quiz's header row (app.quiz.ComposableContent restarts it): "Question n of total", the time left as m:ss
         * while [timed], and the score so far.
         */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun composableContent(index: Int, total: Int, timed: Boolean, secondsLeft: Int, score: Int,
            modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {
            val colors = app.theme.AppColors.current
            androidx.compose.foundation.layout.Row(
                modifier.fillMaxWidth(),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
            ) {
                androidx.compose.material3.Text("Question ${index + 1} of $total", color = colors.textPrimary)
                if (timed) androidx.compose.material3.Text("${secondsLeft / 60}:${(secondsLeft % 60).toString().padStart(2, '0')}", color = colors.textSecondary)
                androidx.compose.material3.Text("Score $score", color = colors.textSecondary)
            }
        }
    }
}
