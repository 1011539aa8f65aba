package app.tasks

import android.content.Context

/**
 * The "Start fresh" click of the welcome-back prompt: a new session is opened on the prompt's label (the
 * concept's). Kind is the R8 lambda's variant number that its caller passes (20).
 */
class OpenSessionAction(context: Context, val label: String, val onOpen: Function1<Any?, Any?>, kind: Int) : ea.a_2 {
    override fun invoke(): Any? = onOpen.invoke(label)
}
