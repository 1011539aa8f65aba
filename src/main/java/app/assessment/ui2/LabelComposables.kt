package app.assessment.ui2

import e1.ComposableLambdaHolder

/** The custom-quiz screen's top-bar slots: its title bar and back icon (PracticeScreenLambda kinds 8 and 9). */
object LabelComposables {
    @JvmField val title = ComposableLambdaHolder(-1735629335, PracticeScreenLambda.customQuizTopBar, false)
    @JvmField val navigationIcon = ComposableLambdaHolder(-1093521783, PracticeScreenLambda.backNavigation, false)
}
