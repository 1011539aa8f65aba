/*
 * Serializable learner profile whose category() turns the exam choice and grade range into a
 * MoodStyle.
 */
package com.beltedex.shared.model

import learn.GradeRange
import app.learn.MoodStyle
import kotlinx.serialization.Serializable

@Serializable
data class LearnerProfile(
    val name: String = "",
    val gradeRange: GradeRange? = null,
    val examId: Int? = null,
    val examName: String? = null,
    val examDate: String? = null,
    val onboardingCompleted: Boolean = false,
) {
    fun category(): MoodStyle {
        // Any examId, even with gradeRange G3_5, yields EXAM_GRADE before the grade range is
        // checked.
        if (examId != null) {
            return MoodStyle.EXAM_GRADE
        }
        return when (gradeRange) {
            GradeRange.K5, GradeRange.G1_5, GradeRange.G3_5 -> MoodStyle.PLAYFUL
            GradeRange.G6_8, GradeRange.G9_10 -> MoodStyle.FOCUSED
            GradeRange.G11_12 -> MoodStyle.EXAM_GRADE
            // No grade range also yields EXAM_GRADE.
            null -> MoodStyle.EXAM_GRADE
        }
    }
}
