package app.tutor.ui

/**
 * The app's haptic events. HapticFeedback.perform switches on the ordinal, so the order here is
 * the order of its cases.
 */
enum class AppEvent {
    PrimaryPress,
    Toggle,
    Success,
    SoftReject,
    DragThreshold,
    VoiceListenStart,
    Celebration,
}

// The same event and player under the other names that callers use.
typealias FeedbackType = AppEvent
typealias Feedback = HapticFeedback
typealias Haptics = HapticFeedback
typealias TopicAction = HapticFeedback
typealias FeedbackHandler = HapticFeedback
