package com.beltedex.shared.repository

/** The practice store that AppScreens holds for the process (AppScreens.practiceStore). */
class PracticeStore

/** The assignment store that AppScreens holds for the process (AppScreens.assignmentStore). */
class AssignmentStore
