package app.learn

/** The server's conversational flow state (flow_state_changed `state`); flow.FlowState names it too. */
enum class ExamConfig { IDLE, SPEAKING, TRANSITION, PROCESSING, WAITING }
