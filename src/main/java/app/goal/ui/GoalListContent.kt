/*
 * Picks one of four mutually exclusive states for the goal list body and draws it inside the
 * padding the caller passes in. The order of the when branches sets the priority: loading beats an
 * error, an error beats an empty list, and only a non-empty list reaches the scrolling column.
 * Every user action leaves through the three callbacks. Selection and deletion hand the tapped
 * GoalInfo back up, and retry carries no argument, so the caller owns the list and the loading and
 * error flags.
 */
package app.goal.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.backgroundColor
import theme.errorColor
import theme.primaryColor
import theme.textPrimaryColor

// Body of the goal list screen: loading, error, empty state or the list itself.
@Composable
internal fun GoalListContent(
    padding: PaddingValues,
    isLoading: Boolean,
    errorMessage: String?,
    goals: List<GoalInfo>,
    onGoalSelect: (GoalInfo) -> Unit,
    onGoalDelete: (GoalInfo) -> Unit,
    onRetry: () -> Unit,
) {
    // Branch order decides overlapping states: if isLoading is true while errorMessage is also
    // set, only the spinner shows; with no error and an empty goals list, the empty-state message
    // shows instead of a blank list.
    when {
        isLoading -> {
            // Each non-list state fills the screen after applying the caller's padding, so its
            // centred content sits in the space left by the surrounding bars.
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CircularProgressIndicator(color = primaryColor())
                    Spacer(Modifier.height(16.dp))
                    Text(
                        "Loading goals...",
                        color = Color(0xFF5B5473)
                    )
                }
            }
        }
        // Any non-null message counts as an error, even an empty string. The smart cast lets
        // errorMessage go straight into Text below without a null assertion.
        errorMessage != null -> {
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        imageVector = q0.a_2.e(),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = errorColor()
                    )
                    Spacer(Modifier.height(12.dp))
                    Text(
                        errorMessage,
                        color = errorColor(),
                        fontSize = 14.sp
                    )
                    Spacer(Modifier.height(16.dp))
                    // Retry only invokes onRetry, and this screen keeps showing the error until
                    // the caller changes isLoading or errorMessage.
                    Button(
                        onClick = onRetry,
                        colors = ButtonDefaults.buttonColors(containerColor = primaryColor())
                    ) {
                        Text("Retry")
                    }
                }
            }
        }
        // Reached only when nothing is loading and there is no error, so an empty list here means
        // there really are no goals.
        goals.isEmpty() -> {
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        imageVector = q0.c_2.i(),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = Color(0xFF9590AA)
                    )
                    Spacer(Modifier.height(16.dp))
                    Text(
                        "No goals yet",
                        color = textPrimaryColor(),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        "Create a goal to start your learning journey",
                        color = Color(0xFF5B5473),
                        fontSize = 14.sp
                    )
                }
            }
        }
        else -> {
            // The padding is applied before the background, so the background covers only the area
            // inside the caller's padding. contentPadding adds 16dp inside the scroll area, and
            // spacedBy puts 14dp between cards but not before the first or after the last.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding).background(backgroundColor(), RectangleShape),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // Each card's lambdas capture that card's own goal, so the callbacks receive the
                // exact item that was tapped. No key is passed, so items are tracked by their
                // index.
                items(goals) { goal ->
                    GoalCard(
                        goal = goal,
                        onClick = { onGoalSelect(goal) },
                        onDelete = { onGoalDelete(goal) }
                    )
                }
            }
        }
    }
}
