package app.mc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.player.ProgressIndicatorHolder

/** The micro-check sheet's state: the player's holder, open while the sheet fills the screen (its bar's Bigger). */
@Composable
fun rememberMcSheetState(): ProgressIndicatorHolder = remember { ProgressIndicatorHolder() }
