package app.session

/** The signed-in learner's name, as the streak page's summary names them (SessionManager's stored name). */
val activeStudentName: String get() = SessionManager.getUserName()
