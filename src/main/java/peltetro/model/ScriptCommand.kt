package peltetro.model

/** AnnoLabel's name for [VisualCommand]: the same command type. */
typealias ScriptCommand = VisualCommand
