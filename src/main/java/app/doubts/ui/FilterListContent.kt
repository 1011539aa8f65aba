/*
 * Draws one lazy-list row whose look and behavior depend on kind, taking the row's element from
 * items by index and editing the one shared selection state. Kind 0 is a single-choice folder chip
 * keyed by folder id. Kind 1 is a result card that toggles its question id in a set of expanded
 * ids. Other kinds are single-choice text filter chips with an optional icon. Because every row of
 * a list shares the same selection, a change made from one row also updates the selected look of
 * the other rows.
 */
package app.doubts.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.accentColor
import app.theme.borderColor
import app.theme.cardColor
import app.theme.chipColor
import app.theme.chipTextColor
import com.beltedex.shared.model.AssessmentResultQuestion
import com.beltedex.shared.model.LibraryFolder

/**
 * Lazy list item content: folder chips (kind 0), result question cards (kind 1)
 * and doubt filter chips (any other kind). [selection] holds the state each kind edits.
 */
class FilterListContent(
  val items: List<*>,
  val selection: MutableState<*>,
  val kind: Int,
) {
  /**
   * These casts are unchecked. selection must hold String? for kind 0, Set<Int> (question ids) for kind 1 and
   * String otherwise. items must hold the matching element type, and index must lie within items.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    when (kind) {
      0 -> {
        val folder = items[index] as LibraryFolder
        val selectedFolderId = selection as MutableState<String?>
        // Selection is by id equality. Clicking a chip that is already selected sets the same id
        // again, so a chip never deselects itself.
        val selected = folder.id == selectedFolderId.value
        FilterChip(
          selected = selected,
          onClick = { selectedFolderId.value = folder.id },
          label = { Text(folder.name) },
          colors = FilterChipDefaults.filterChipColors(
            containerColor = chipColor(),
            labelColor = chipTextColor(),
            selectedContainerColor = accentColor().copy(alpha = 0.15f),
            selectedLabelColor = accentColor(),
          ),
        )
      }
      1 -> {
        val question = items[index] as AssessmentResultQuestion
        val expandedIds = selection as MutableState<Set<Int>>
        // Each click assigns a new set rather than mutating the old one. With {3, 7} expanded,
        // tapping question 3 gives {7} and tapping question 5 gives {3, 5, 7}.
        val expanded = expandedIds.value.contains(question.id)
        Card(
          onClick = {
            expandedIds.value = if (expanded) expandedIds.value - question.id else expandedIds.value + question.id
          },
          shape = ResultCardShape,
          colors = CardDefaults.cardColors(containerColor = cardColor()),
          border = BorderStroke(1.dp, borderColor()),
        ) {
          // expanded is read when this row composes, so the card body follows whatever set
          // selection currently holds.
          ResultQuestionContent(question, expanded)
        }
      }
      else -> {
        val filter = items[index] as String
        val selectedFilter = selection as MutableState<String>
        // The icon is picked by exact, case-sensitive match on the label, and any other label gets
        // no leading icon.
        val icon: ImageVector? = when (filter) {
          "Unresolved" -> q0.c_2.k()
          "My Doubts" -> r0.a_2.s()
          "Answered" -> q0.c_2.g()
          "All" -> q0.d_2.r()
          else -> null
        }
        val selected = selectedFilter.value == filter
        // The leading icon is drawn only while this chip is the selected filter. An unselected
        // chip with a known label still fills the slot, but the slot draws nothing.
        FilterChip(
          selected = selected,
          onClick = { selectedFilter.value = filter },
          label = { Text(filter) },
          leadingIcon = icon?.let {
            { if (selectedFilter.value == filter) Icon(imageVector = it, contentDescription = null) }
          },
          shape = RoundedCornerShape(10.dp),
          colors = FilterChipDefaults.filterChipColors(
            containerColor = Color(0xFFF8E4D9),
            labelColor = Color(0xFF5B5373),
            selectedContainerColor = accentColor().copy(alpha = 0.15f),
            selectedLabelColor = accentColor(),
          ),
        )
      }
    }
  }
}
