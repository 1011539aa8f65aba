/*
 * Builds the screen body as a composable lambda that takes the outer padding, so the caller passes
 * its data and callbacks first and supplies the padding later. The caller owns the search query,
 * filter, selected id set and show-completed flag as MutableState values. This content reads them
 * to render and writes them back through the text field and the browser callbacks, so their values
 * live outside this content. A single when picks exactly one body under the search field, tried in
 * order: loading, title, empty lists, then the practice or subject browser.
 */
package app.session.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.errorIcon
import app.practice.ui.showConceptBrowser
import app.practice.ui.subjectTopicBrowser
import app.progress2.autoAwesomeIcon
import app.theme.backgroundColor
import app.theme.borderColor
import app.theme.errorColor
import app.theme.primary
import app.theme.textPrimary
import app.theme.textSecondary

/**
 * Screen content shared by practice mode and the study-plan screen: a search field
 * followed by the loading, error, empty or browser state.
 */
internal fun StudyPlanContent(
    isLoading: Boolean,
    title: String?,
    isPracticeMode: Boolean,
    concepts: List<SubjectTopicBrowserConcept>,
    subjects: List<SubjectTopicBrowserSubject>,
    practiceItems: List<PracticeSelectionItem>,
    onItemClick: (PracticeSelectionItem) -> Unit,
    onConceptSelect: (SubjectTopicBrowserConcept, Int) -> Unit,
    searchQuery: MutableState<String>,
    onBackClick: () -> Unit,
    onAiPicksClick: () -> Unit,
    selectedFilter: MutableState<String>,
    selectedIds: MutableState<Set<Int>>,
    showCompleted: MutableState<Boolean>,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(backgroundColor),
    ) {
        // Reading the state's value during composition subscribes this content to it, so every
        // keystroke written back by onValueChange recomposes the field with the new text.
        val _searchQuery = searchQuery.value
        // The field holds no text of its own: it shows whatever searchQuery holds, so the caller
        // or the clear button can also change what is displayed.
        OutlinedTextField(
            value = _searchQuery,
            onValueChange = { searchQuery.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = {
                SearchBarContent(isPracticeMode, 0).invoke(currentComposer, 0)
            },
            leadingIcon = {
                Icon(Icons.Default.Search, contentDescription = null)
            },
            trailingIcon = {
                if (searchQuery.value.isNotEmpty()) {
                    // The clear button is only composed while the query is non-empty. Setting it
                    // to an empty string removes the button on the next recomposition.
                    IconButton(onClick = { searchQuery.value = "" }) {
                        Icon(Icons.Default.Clear, contentDescription = null)
                    }
                }
            },
            singleLine = true,
            shape = RoundedCornerShape(14.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = textPrimary,
                unfocusedTextColor = textPrimary,
                focusedContainerColor = Color(0xFFF8E4D9),
                unfocusedContainerColor = Color(0xFFF8E4D9),
                cursorColor = primary,
                focusedBorderColor = primary,
                unfocusedBorderColor = borderColor,
            ),
        )
        // Branch order decides precedence. With isLoading true and a non-null title, only the
        // spinner shows. The title is shown only once loading has finished.
        when {
            isLoading -> {
                // Fills the space left below the search field and centres the spinner and its
                // label in it.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        CircularProgressIndicator(color = primary)
                        Spacer(Modifier.height(16.dp))
                        Text(text = "Loading...", color = textSecondary)
                    }
                }
            }
            // A non-null title is rendered in errorColor under the error icon, in place of any
            // browser.
            title != null -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            imageVector = errorIcon,
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            tint = errorColor,
                        )
                        Spacer(Modifier.height(12.dp))
                        Text(text = title, color = errorColor, fontSize = 14.sp)
                        Spacer(Modifier.height(16.dp))
                        // The Try again button calls onBackClick, the same callback as the Back
                        // button in the empty state, so retrying does whatever the caller wires to
                        // it.
                        Button(
                            onClick = onBackClick,
                            colors = ButtonDefaults.buttonColors(containerColor = primary),
                        ) {
                            Text("Try again")
                        }
                    }
                }
            }
            // Emptiness is judged per mode, and && binds tighter than ||. In practice mode only
            // concepts count, so empty concepts with three practice items still land here. In
            // subject mode both lists must be empty, so no subjects with three practice items goes
            // to subjectTopicBrowser.
            isPracticeMode && concepts.isEmpty() ||
                !isPracticeMode && subjects.isEmpty() && practiceItems.isEmpty() -> {
                // The extra 24dp padding keeps the centred, multi-line explanation away from the
                // screen edges.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(24.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            imageVector = autoAwesomeIcon,
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            tint = primary,
                        )
                        Spacer(Modifier.height(12.dp))
                        // The headline changes with the mode, but the explanation and both buttons
                        // below are the same in either mode.
                        Text(
                            text = if (isPracticeMode) "No practice concepts yet" else "No subjects available yet",
                            color = textPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(Modifier.height(6.dp))
                        Text(
                            text = "Your study plan is still being prepared. " +
                                "Tap AI Picks and we'll start you on the most useful concept for your goal.",
                            color = textSecondary,
                            fontSize = 13.sp,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(Modifier.height(20.dp))
                        // This is the only control in this content that calls onAiPicksClick.
                        Button(
                            onClick = onAiPicksClick,
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = primary),
                        ) {
                            Text("AI Picks")
                        }
                        Spacer(Modifier.height(8.dp))
                        // Shown as an outlined button, so AI Picks stays the primary action.
                        OutlinedButton(
                            onClick = onBackClick,
                            shape = RoundedCornerShape(12.dp),
                        ) {
                            Text("Back")
                        }
                    }
                }
            }
            // Reached only when not loading, no title and the mode's lists are non-empty. The
            // toggle callback builds a new set instead of mutating the old one, so the state sees
            // a changed value. For example, {1, 2} toggling 2 gives {1}, and toggling 3 gives {1,
            // 2, 3}. The clear callback replaces the selection with an empty set.
            isPracticeMode -> {
                showConceptBrowser(
                    concepts,
                    practiceItems,
                    searchQuery.value,
                    selectedFilter.value,
                    { selectedFilter.value = it },
                    selectedIds.value,
                    showCompleted.value,
                    { showCompleted.value = it },
                    { id ->
                        selectedIds.value =
                            if (id in selectedIds.value) selectedIds.value - id else selectedIds.value + id
                    },
                    { selectedIds.value = emptySet() },
                    onItemClick,
                )
            }
            else -> {
                // Gets the same query, filter, selection and completed wiring as the practice
                // browser. It differs only in taking subjects instead of concepts and
                // onConceptSelect instead of onItemClick. Both branches read and write the same
                // caller-owned states, so their values are shared by whichever browser is shown.
                subjectTopicBrowser(
                    subjects,
                    practiceItems,
                    searchQuery.value,
                    selectedFilter.value,
                    { selectedFilter.value = it },
                    selectedIds.value,
                    showCompleted.value,
                    { showCompleted.value = it },
                    { id ->
                        selectedIds.value =
                            if (id in selectedIds.value) selectedIds.value - id else selectedIds.value + id
                    },
                    { selectedIds.value = emptySet() },
                    onConceptSelect,
                )
            }
        }
    }
}
