package com.beltedex.shared.store

/** The hint store that AppScreens holds for the process (AppScreens.hintStore). */
class HintStore
