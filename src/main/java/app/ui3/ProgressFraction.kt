package app.ui3

import exam.ExamProgress

/** The countdown card's bar value: the exam readiness percent as a fraction, 0 while unknown and at most 1. */
class ProgressFraction(private val progress: ExamProgress, @Suppress("unused") private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (progress.percent.coerceIn(0, 100)) / 100f
}
