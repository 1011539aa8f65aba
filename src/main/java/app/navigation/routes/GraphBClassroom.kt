/*
 * Composable screens for two classroom routes that graph B's forms call. DoubtsScreen keeps its
 * load, its new-doubt form, its search and its status filter in remembered state. Its list reloads
 * whenever generation is bumped, which both a successful submit and Retry do. The visible list is
 * derived on each recomposition from the loaded doubts, the filter and the search text.
 * DiscussionsScreen loads its discussions once on entry and shows an error, a loading, an empty or
 * a list state.
 */
package app.navigation.routes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.concept.ui.HubEmptyContent
import app.doubts.ui.FilterListContent
import app.goal.ui.ComposableSingletons as GoalSingletons
import app.goal.ui.DashboardCards
import app.theme.AppTheme
import app.theme.BelteDexColors
import app.theme.ThemeColors
import app.tutor.ui2.ItemContentRenderer
import app.ui.onboarding.OnboardingStepContent
import com.beltedex.shared.model.Discussion
import com.beltedex.shared.model.Doubt
import kotlinx.coroutines.launch

// Graph B's classroom routes whose screens no file holds, drawn from the first commit's parts for them.

/**
 * Route doubts (M1; graph B's M17 called AppScreens.showStudyScreen there): the doubts screen of the first commit's
 * parts, drawn here as no file holds its screen: ComposableSingletons 18/19's bar ("Doubts", Back), the new doubt
 * (SubmitDoubtCoroutine; "What's your question?", DashboardCards' "Ask a Doubt"), the search ("Search doubts...",
 * its clear), FilterListContent's status chips and the batch's doubts (ScreenLoadCoroutine kind 1) as
 * ItemContentRenderer's kind 1 cards, whose upvote (DoubtToggleAction) launches EventLauncher kind 0 (upvoteDoubtQuietly); "Retry" on a
 * failure, "Clear Filters" when none match.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun DoubtsScreen(onBack: () -> Unit) {
    // These three are passed to ScreenLoadCoroutine in its leading, error, trailing order: a
    // loading flag, the failure, and the doubts, which start as null.
    val loading = remember { mutableStateOf<Any?>(false) }
    val error = remember { mutableStateOf<Any?>(null) }
    val doubts = remember { mutableStateOf<Any?>(null) }
    val sent = remember { mutableStateOf<Any?>(false) }
    val subject = remember { mutableStateOf("") }
    val question = remember { mutableStateOf("") }
    val message = remember { mutableStateOf<String?>(null) }
    val search = remember { mutableStateOf("") }
    val filter = remember { mutableStateOf("All") }
    // upvoted holds doubt ids and counts is a map from string keys to numbers, and both are handed
    // to every card. Each reload rebuilds upvoted from the doubts' hasUpvoted and empties counts.
    val upvoted = remember { mutableStateOf<Set<String>>(emptySet()) }
    val counts = remember { mutableStateOf<Map<String, Int>>(emptyMap()) }
    val generation = remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(generation.value) {
        ScreenLoadCoroutine(null, loading, error, doubts, 1)
        @Suppress("UNCHECKED_CAST")
        (doubts.value as? List<Doubt>)?.let { all -> upvoted.value = all.filter { it.hasUpvoted }.map { it.id }.toSet(); counts.value = emptyMap() }
    }
    // It is remembered once, so every card shares the same upvote launcher bound to this screen's
    // scope.
    val onUpvote = remember { EventLauncher(scope, 0) }
    @Suppress("UNCHECKED_CAST")
    fun slot(holder: Any): @Composable () -> Unit = holder as @Composable () -> Unit
    Scaffold(topBar = {
        TopAppBar(slot(GoalSingletons.composable18), navigationIcon = { IconButton(onBack) { slot(GoalSingletons.composable19)() } })
    }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            item {
                OutlinedTextField(subject.value, { subject.value = it }, Modifier.fillMaxWidth(), label = { Text("Subject") })
                OutlinedTextField(question.value, { question.value = it }, Modifier.fillMaxWidth(), placeholder = slot(GoalSingletons.composable28))
                // loading is set before the coroutine starts, so the button disables at once and a
                // second tap cannot submit twice.
                Button(onClick = {
                    loading.value = true
                    scope.launch {
                        // A null result marks success; any string is shown under the button in the
                        // error colour.
                        message.value = SubmitDoubtCoroutine(subject.value, question.value, this, loading, sent, error)
                        loading.value = false
                        // Only a success clears the question and reloads the list, and the subject
                        // is kept for the next doubt.
                        if (message.value == null) { question.value = ""; generation.value++ }
                    }
                }, enabled = loading.value != true, content = DashboardCards.ASK_DOUBT_BUTTON)
                message.value?.let { Text(it, color = ThemeColors.error()) }
            }
            item {
                OutlinedTextField(search.value, { search.value = it }, Modifier.fillMaxWidth(), placeholder = slot(GoalSingletons.composable21),
                    trailingIcon = if (search.value.isBlank()) null else ({ IconButton({ search.value = "" }) { slot(GoalSingletons.composable23)() } }))
            }
            val filters = listOf("All", "Answered", "Unresolved")
            item { LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) { items(filters.size) { FilterListContent(filters, filter, 2)(this, it) } } }
            @Suppress("UNCHECKED_CAST")
            val all = doubts.value as? List<Doubt>
            // Branch order matters here: while error is set, it wins over any loaded list.
            when {
                error.value != null -> item {
                    Text(error.value.toString(), color = ThemeColors.error())
                    TextButton({ generation.value++ }, content = DashboardCards.RETRY_BUTTON)
                }
                all == null -> item { Text("Loading…", color = ThemeColors.TextSecondary()) }
                else -> {
                    val text = search.value.trim()
                    // Outside "All", a doubt is kept when being answered (status "answered" or a
                    // non-null answer) matches whether the filter is "Answered". So "Unresolved"
                    // keeps a doubt with any other status and no answer, and drops one that has an
                    // answer. The search then keeps doubts whose title, question or subject
                    // contains the trimmed text, ignoring case.
                    val shown = all.filter { filter.value == "All" || (filter.value == "Answered") == (it.status == "answered" || it.answer != null) }
                        .filter { text.isEmpty() || listOf(it.title, it.question, it.subject).any { f -> f.contains(text, true) } }
                    if (shown.isEmpty()) item {
                        Text("No doubts yet", color = ThemeColors.TextSecondary())
                        // Clear Filters appears only while a filter or a search narrows the list,
                        // and it resets both.
                        if (filter.value != "All" || text.isNotEmpty()) TextButton({ filter.value = "All"; search.value = "" }, content = DashboardCards.CLEAR_FILTERS_BUTTON)
                    }
                    items(shown.size) { ItemContentRenderer(shown, onUpvote, upvoted, counts, 1)(this, it) }
                }
            }
        }
    }
}

/**
 * Route discussions (M3; graph B's M18 called AppScreens.showSessionList there): HubEmptyContent 3's bar
 * ("Discussions", Back) over the class's discussions (ScreenLoadCoroutine kind 0), each OnboardingStepContent's
 * kind 0 row.
 */
@Composable
fun DiscussionsScreen(onBack: () -> Unit) {
    val loading = remember { mutableStateOf<Any?>(false) }
    val error = remember { mutableStateOf<Any?>(null) }
    val discussions = remember { mutableStateOf<Any?>(null) }
    // Keyed on Unit, the load runs once per entry into composition, and nothing here retries it,
    // so a failure stays on screen.
    LaunchedEffect(Unit) { ScreenLoadCoroutine(null, loading, error, discussions, 0) }
    val colors = AppTheme.colorTokens.current as BelteDexColors
    // The bar is remembered per onBack and colors, so it is rebuilt only when either changes.
    val topBar = remember(onBack, colors) { HubEmptyContent(ea.a_2 { onBack() }, colors, 3) }
    Scaffold(topBar = { topBar.invoke(currentComposer, 0) }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            @Suppress("UNCHECKED_CAST")
            val all = discussions.value as? List<Discussion>
            when {
                error.value != null -> item { Text(error.value.toString(), color = ThemeColors.error()) }
                all == null -> item { Text("Loading…", color = ThemeColors.TextSecondary()) }
                all.isEmpty() -> item { Text("No discussions yet", color = ThemeColors.TextSecondary()) }
                else -> items(all.size) { OnboardingStepContent(0, all, colors)(this, it) }
            }
        }
    }
}
