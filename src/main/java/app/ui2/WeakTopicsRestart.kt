package app.ui2

import androidx.compose.runtime.Composer
import app.assessment.ui.AssessmentScreens
import com.beltedex.shared.repository.ExamReadiness
import com.beltedex.shared.repository.WeakTopic

/**
 * The restart block of AssessmentScreens.WeakTopicsSection: when its scope is invalidated, it runs the section
 * again with the arguments it had and its own change flags, forced to recompose.
 */
class i2_2(
    private val weakTopics: List<WeakTopic>,
    private val readiness: ExamReadiness,
    private val onTopicClick: ea.g_2,
    private val examId: Int,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        AssessmentScreens.WeakTopicsSection(weakTopics, readiness, onTopicClick, examId, composer, w0.r_2.L(changed or 1))
}
