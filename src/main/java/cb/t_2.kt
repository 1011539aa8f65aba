package cb

import com.beltedex.shared.repository.WeakTopic

/**
 * A weak topic card's click (AssessmentScreens.WeakTopicsSection, kind 2): opens the topic's practice through
 * the section's onTopicClick with the mastery route's arguments (conceptId, nodeId, examId, conceptName).
 */
class t_2(private val onTopicClick: ea.g_2, private val examId: Int, kind: Int, private val topic: WeakTopic) : ea.a_2 {
    override fun invoke(): Any = onTopicClick.a(topic.conceptId, topic.nodeId, examId, topic.conceptName) ?: Unit
}
