// q.f_2, the click action (under the name R8 gave it) of the plan's credit balance card (ExamCardComposable layout 3):
// Retry runs its action unless a retry is already running ([busy]); [kind] tells its uses apart.
@file:Suppress("ClassName")

package q

class f_2(private val busy: Boolean, private val action: Function0<*>, kind: Int) : ea.a_2 {
    override fun invoke(): Any? {
        if (!busy) action()
        return Unit
    }
}
