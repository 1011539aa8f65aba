package app.tutor.ui

/** The app's haptics (HapticFeedback) under the name that LaunchContinuation's kind 0 plays its celebration through. */
typealias ContentHolder = HapticFeedback

fun ContentHolder.a(event: AppEvent) = playFeedback(event)
