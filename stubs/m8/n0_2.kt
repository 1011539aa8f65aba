// Stands in for m8.n0_2, an R8 holder that the census leaves unidentified: its field d is the content of the
// weak-topics section's placeholder card (AssessmentScreens.WeakTopicsSection), the practice dashboard's holder of
// the app's no-weak-topics row (ThemeStyles.labelStyle: MasteryStaticContent.noWeakTopics, the same key).
package m8

object n0_2 {
    @JvmField val d = app.assessment.ui2.ThemeStyles.labelStyle
}
