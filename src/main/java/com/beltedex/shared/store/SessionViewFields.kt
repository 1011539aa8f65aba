package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView

/** Whether the server lets the mic open (the view's mic_open), as the session store reads it. */
internal val SessionView.micOpenAuth: Boolean get() = micOpen

/** Turns the server cancelled, from the view's delivery block. */
internal val SessionView.cancelledTurnIds: List<String> get() = delivery.cancelledTurnIds
