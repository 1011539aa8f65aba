package app.results

import com.beltedex.shared.model.ScoreProjection
import data.ExamRepository
import w0.x0_2

// Loads the score projection for the selected topics into [output]; clears it when nothing is
// selected and leaves it unchanged when the lookup fails.
class ProjectedScoreLoader(
  @JvmField val repository: ExamRepository,
  @JvmField val examId: Int,
  @JvmField val selectedTopics: x0_2<Set<String>>,
  @JvmField val output: x0_2<ScoreProjection?>,
) : suspend (pa.y_2) -> Unit {
  override suspend fun invoke(scope: pa.y_2) {
    val selected = selectedTopics.value
    // An empty selection clears the projection without calling the repository.
    if (selected.isEmpty()) {
      output.value = null
      return
    }
    try {
      // The set is copied into a list in its iteration order.
      output.value = repository.fetchScoreProjection(examId, selected.toList<String>())
    } catch (e: Exception) {
      // On failure the previous projection stays in output, so the screen keeps showing the last
      // successful result.
      return
    }
  }
}
