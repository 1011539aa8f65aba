package app.notebook.ui

/**
 * The state that the notebook's status ring shows (DrawingAction draws it): idle, tracking the lesson
 * (a pulsing ring) and complete (a turning highlight, or a still ring where motion is reduced).
 */
enum class NotebookStatus { IDLE, TRACKING, COMPLETE }
