package feedback

/** The app's haptic feedback player under the name that the notebook's celebration calls it by. */
typealias FeedbackPlayer = app.tutor.ui.HapticFeedback
