package app.calsalia.ui

import android.content.Context
import android.content.Intent
import com.beltedex.shared.store.CalsaLiaStore

/** Fetches a share link for the win and opens a chooser to challenge a friend; does nothing without a link. */
internal suspend fun shareChallenge(
    store: CalsaLiaStore,
    context: Context,
    win: CalsaLiaStore.FlipState.Win,
) {
    val url = store.generateShareLink()
    // A null link ends the call silently; no chooser opens.
    if (url != null) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                "Can you flip ${win.conceptName} faster than me? $url",
            )
        }
        // The chooser appears every time, even if a default app is set.
        context.startActivity(
            Intent.createChooser(intent, "Challenge a friend"),
        )
    }
}
