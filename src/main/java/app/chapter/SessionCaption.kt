/*
 * Shows the session's caption in a rounded dark box, and adds a SessionContent overload that takes
 * a Composer and changed flags. That overload runs through runComposable and passes every argument
 * on to the SessionContent that takes Dp values and lambdas. @JvmMultifileClass with the shared
 * JvmName puts these functions into one JVM class, SessionScreenKt, together with those of
 * SessionIndicators.kt.
 */
@file:JvmName("SessionScreenKt")
@file:JvmMultifileClass

package app.chapter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The session's caption line: [text] in a dark box while [visible] (subtitles on and something said). */
@Composable
fun Caption(visible: Boolean, text: String, modifier: Modifier) {
    // Blank or whitespace-only text draws nothing even while visible, so no empty box appears.
    if (!visible || text.isBlank()) return
    // The background comes before the padding, so the rounded box also covers the 12 by 6 dp
    // padding around the text.
    Text(
        text,
        modifier.background(Color(0xCC000000), RoundedCornerShape(8.dp)).padding(horizontal = 12.dp, vertical = 6.dp),
        color = Color.White,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
    )
}

/** SessionContent in the compiled form that its restart lambda (NotebookPanelInvoker) calls: paddings in dp as floats. */
@Suppress("UNCHECKED_CAST")
fun SessionContent(
    viewModel: app.session.ui.SessionViewModel, nb: com.beltedex.shared.store.NotebookStore.NotebookState?,
    mcDisplay: com.beltedex.shared.store.McDisplay?, positionMs: androidx.compose.runtime.State<*>, speed: Float, onExit: ea.a_2,
    modifier: Modifier, isSpeaking: Boolean, isListening: Boolean, isPaused: Boolean, onMute: ea.c_2, isMuted: Boolean,
    bottomPadding: Float, endPadding: Float, showLetterbox: Boolean, onOpenNotebook: ea.a_2?, onToggleNotebook: ea.c_2,
    headerContent: ea.e_2?, footerContent: ea.e_2?, trailingContent: ea.e_2?, overlayContent: ea.f_2?, stageOverlay: ea.f_2?,
    composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int,
) = app.session.ui.runComposable(composer, changed) {
    // Because of the unchecked cast, positionMs must hold a Long, or a later read fails with a
    // ClassCastException. Paddings become Dp and absent slots stay null. Each present slot block
    // is called with the current composer and 0 as its changed flag; the BoxScope slots also pass
    // their receiver.
    SessionContent(
        viewModel, nb, mcDisplay, positionMs as androidx.compose.runtime.State<Long>, speed, { onExit.invoke() }, modifier,
        isSpeaking, isListening, isPaused, { onMute.invoke(it) }, isMuted, bottomPadding.dp, endPadding.dp, showLetterbox,
        onOpenNotebook?.let { open -> { open.invoke() } }, { onToggleNotebook.invoke(it) },
        headerContent?.let { block -> @Composable { block.invoke(androidx.compose.runtime.currentComposer, 0) } },
        footerContent?.let { block -> @Composable { block.invoke(androidx.compose.runtime.currentComposer, 0) } },
        trailingContent?.let { block -> @Composable { block.invoke(androidx.compose.runtime.currentComposer, 0) } },
        overlayContent?.let { block -> @Composable { block.invoke(this, androidx.compose.runtime.currentComposer, 0) } },
        stageOverlay?.let { block -> @Composable { block.invoke(this, androidx.compose.runtime.currentComposer, 0) } },
    )
}
