package app.assessment.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.navigation.routes.AppScreens
import app.repo.BelteDexRepo
import app.theme.AppColors
import app.ui.common.CardShape
import com.beltedex.shared.store.PredictionStore

/**
 * A Scaffold whose top bar shows [title] on one line (in smaller type where it is long), or [titleContent] where a
 * screen draws its own, a back arrow that runs [onBack], and [actions] at its end; [bottomBar] below the content, on
 * [containerColor].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BackArrowScaffold(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    containerColor: Color = MaterialTheme.colorScheme.background,
    titleContent: @Composable () -> Unit = { Text(title, maxLines = 1, autoSize = TextAutoSize.StepBased(maxFontSize = LocalTextStyle.current.fontSize)) },
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        containerColor = containerColor,
        topBar = {
            TopAppBar(
                title = titleContent,
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = actions,
            )
        },
        bottomBar = bottomBar,
        content = content,
    )
}

/**
 * The goal's prediction store, kept while [goalId] stays and destroyed with the screen; its
 * projection and gaps start loading once it is made.
 */
@Composable
internal fun rememberPredictionStore(goalId: Int, repo: () -> BelteDexRepo): PredictionStore {
    val store = remember(goalId) { PredictionStore(repo(), AppScreens.studentModelStoreLazy.value) }
    DisposableEffect(store) { onDispose { store.destroy() } }
    LaunchedEffect(store) {
        store.loadAsync(goalId)
        store.loadGapsAsync(goalId)
    }
    return store
}

/** The full-width bordered card that holds the score projection. */
@Composable
internal fun ScoreCardFrame(content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = CardShape,
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
        border = BorderStroke(1.dp, AppColors.border),
        content = content,
    )
}
