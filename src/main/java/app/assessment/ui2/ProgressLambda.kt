package app.assessment.ui2

/**
 * The progress provider of a determinate progress bar: hands the bar the fraction it was built with. Kind is the
 * R8 lambda's variant number that its callers pass (1: the teaching plan's segment bar).
 */
class ProgressLambda(kind: Int, val progress: Float) : ea.a_2 {
    override fun invoke(): Any = progress
}
