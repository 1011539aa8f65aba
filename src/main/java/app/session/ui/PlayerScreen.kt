/*
 * Assembles the player screen by passing a bar mode, an optional verdict slot, five stored
 * callbacks and a PlayerBody lambda to CommonComposables.PlayerScaffold. The bar mode is HIDDEN
 * while sessionState is true and otherwise follows hintState. Each callback lives in its own
 * replace group. The hintState and progressBar callbacks are rebuilt when that object changes. The
 * other three are built only when the stored value is w0.l_2.a, and are then kept.
 */
package app.session.ui

import app.goal.ui.VerdictContent
import app.player.ProgressAction
import app.player.ProgressIndicatorHolder
import app.player.state.PlayerBarMode
import app.ui.CommonComposables
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.SessionStore

class PlayerScreen(
    val display: McDisplay?,
    val hintState: w0.x0_2<PlayerBarMode>,
    val showHint: Boolean,
    val progressBar: ProgressIndicatorHolder,
    val sessionState: w0.x0_2<Boolean>,
    val leftButtonState: w0.v0_2,
    val rightButtonState: w0.v0_2,
    val leftContent: Function3<*, *, *, *>,
    val rightContent: Function3<*, *, *, *>,
    val onSkip: () -> Unit,
    val gradeResult: GradeResult?,
    val isFinished: Boolean,
    val onContinue: () -> Unit,
    val isReviewing: Boolean,
    val onRestart: () -> Unit,
    val sessionStore: SessionStore
) : (v.p_2, w0.m_2, Int) -> Unit {
    override fun invoke(scope: v.p_2, composer: w0.m_2, changed: Int) {
        // Same 0x11 skip test as StatsCard: changed 16 may skip, while 17 never does.
        if ((changed and 0x11) == 16 && (composer as w0.q_2).skipping) {
            composer.skipToGroupEnd()
        } else {
            // The bar is hidden while the session flag is set
            val barMode = if (sessionState.value) PlayerBarMode.HIDDEN else hintState.value
            val pendingVerdict = display?.pendingVerdict
            val composerImpl = composer as w0.q_2
            composerImpl.startReplaceGroup(747641830)
            // verdictContent is null when display is null or has no pendingVerdict. The
            // surrounding group is opened in both cases, so its start and end stay paired.
            val verdictContent = if (pendingVerdict != null) {
                e1.i_2.c(-367286943, VerdictContent(pendingVerdict, 4), composerImpl)
            } else {
                null
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(747637798)
            val hintChanged = composerImpl.changed(hintState)
            var onBarModeChange = composerImpl.rememberedValue()
            val empty = w0.l_2.a
            if (hintChanged || onBarModeChange === empty) {
                // MutableStateSetter wraps hintState itself, so a new one is needed whenever a
                // different hintState object arrives.
                onBarModeChange = MutableStateSetter(hintState, 9)
                composerImpl.updateRememberedValue(onBarModeChange)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(747645546)
            var noAction = composerImpl.rememberedValue()
            if (noAction === empty) {
                noAction = t0.h1_2(27)
                composerImpl.updateRememberedValue(noAction)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(747648461)
            val progressChanged = composerImpl.changed(progressBar)
            var onProgress = composerImpl.rememberedValue()
            if (progressChanged || onProgress === empty) {
                onProgress = ProgressAction(progressBar, 7)
                composerImpl.updateRememberedValue(onProgress)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(747658255)
            var onLeftChange = composerImpl.rememberedValue()
            // Only w0.l_2.a is checked, so a later change of leftButtonState does not rebuild this
            // setter; the same holds for the right setter below.
            if (onLeftChange === empty) {
                onLeftChange = ValueStateSetter(leftButtonState, 0)
                composerImpl.updateRememberedValue(onLeftChange)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(747662926)
            var onRightChange = composerImpl.rememberedValue()
            if (onRightChange === empty) {
                onRightChange = ValueStateSetter(rightButtonState, 1)
                composerImpl.updateRememberedValue(onRightChange)
            }
            composerImpl.endReplaceGroup()
            // A new PlayerBody is built on every pass. It receives the display, the two content
            // lambdas, the skip, continue and restart callbacks, gradeResult, the two flags and
            // sessionStore. The remaining fields reach only the scaffold, either directly or
            // through barMode and the stored callbacks.
            val body = e1.i_2.c(
                -2143677069,
                PlayerBody(
                    display, leftContent, rightContent, onSkip, gradeResult, isFinished,
                    onContinue, isReviewing, onRestart, sessionStore
                ),
                composerImpl
            )
            CommonComposables.PlayerScaffold(
                barMode,
                onBarModeChange as Function1<*, *>,
                verdictContent,
                null,
                showHint,
                noAction as Function0<*>,
                onProgress as Function0<*>,
                onLeftChange as Function1<*, *>,
                onRightChange as Function1<*, *>,
                body,
                composerImpl,
                918749184
            )
        }
    }
}
