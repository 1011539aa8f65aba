package app.grid

/** The question palette's grid content: app.navigation.routes.ScreenActionHandler's kind 1 (one GridCell per question). */
internal typealias QuestionGridContent = app.navigation.routes.ScreenActionHandler
