package app.quiz

/** The option pickers' chip click under the quiz package's name (actions.CallbackAction). */
typealias CallbackAction = actions.CallbackAction
