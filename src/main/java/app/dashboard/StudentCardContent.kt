/*
 * Supplies composable content in one of two forms, chosen by variant: labelled rows describing a
 * student model, or a single label for the next step of a list. invoke treats its second argument
 * as the composer and its third as the changed flags, and it emits nothing when the composer is
 * skipping.
 */
package app.dashboard

import app.ui.showcase.ShowcaseComponents
import com.beltedex.shared.model.StudentModel
import t0.la_2
import androidx.compose.runtime.Composer as q_2
import androidx.compose.runtime.Composer
/**
 * [variant] 0 lists the [item] student model in an inspector card, with [number] pending
 * client events; otherwise it labels the button for step [number] of the [item] list.
 */
class StudentCardContent : ea.f_2 {

    /**
     * 0 when built from a student model and 1 when built from a step list; invoke handles every
     * non-zero value as the step-list case.
     */
    @JvmField
    val variant: Int

    /**
     * In variant 0 this is the count shown on the last row; in variant 1 it is the zero-based
     * index of the current step.
     */
    @JvmField
    val number: Int

    @JvmField
    val item: Any?

    constructor(number: Int, steps: List<*>) {
        this.variant = 1
        this.number = number
        this.item = steps
    }

    constructor(studentModel: StudentModel, number: Int) {
        this.variant = 0
        this.item = studentModel
        this.number = number
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = o1 as w0.m_2
                val changed = (o2 as Number).toInt()
                val studentModel = item as StudentModel
                // changed and 0x11 equals 16 only when bit 0x10 is set and bit 0x01 is clear, so
                // 16 passes while 17 and 0 do not; a pass while skipping emits no rows.
                if ((changed and 0x11) == 16 && (composer as q_2).skipping) {
                    (composer as q_2).skipToGroupEnd()
                } else {
                    ShowcaseComponents.KeyValueRow("student_id", studentModel.studentId.toString(), composer, 6)
                    // A null goal id, exam id or target score is shown as a dash placeholder
                    // rather than the text null.
                    val goalId = studentModel.goalId?.toString() ?: "\u2014"
                    ShowcaseComponents.KeyValueRow("goal_id", goalId, composer, 6)
                    val examId = studentModel.examId?.toString() ?: "\u2014"
                    ShowcaseComponents.KeyValueRow("exam_id", examId, composer, 6)
                    val targetScore = studentModel.targetScore?.toString() ?: "\u2014"
                    ShowcaseComponents.KeyValueRow("target_score", targetScore, composer, 6)
                    ShowcaseComponents.KeyValueRow("model_version", studentModel.modelVersion.toString(), composer, 6)
                    ShowcaseComponents.KeyValueRow("last_updated_at", studentModel.lastUpdatedAt, composer, 6)
                    ShowcaseComponents.KeyValueRow("concepts", studentModel.concepts.size.toString(), composer, 6)
                    ShowcaseComponents.KeyValueRow("subjects", studentModel.subjects.size.toString(), composer, 6)
                    ShowcaseComponents.KeyValueRow("pending events (client)", number.toString(), composer, 6)
                }
            }
            else -> {
                val composer = o1 as w0.m_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as q_2).skipping) {
                    (composer as q_2).skipToGroupEnd()
                } else {
                    // The index is shown one-based against the list size, so number 2 with five
                    // steps gives "Show Next Step (3/5)".
                    la_2.b("Show Next Step (" + (number + 1) + "/" + (item as List<*>).size + ")", null, 0L,
                        f2.f_2.T(13), null, z2.u_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        1597440, 0, 262062)
                }
            }
        }
        return r9.z_2.a
    }
}
