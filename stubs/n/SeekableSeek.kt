// More of R8's n.y0_2 = androidx.compose.animation.core.SeekableTransitionState, as a merged back-gesture
// lambda and a launched runAnimations body read it (matched by javap on animation-core 1.10.3: the field types
// and the one access$ static that takes the state and a continuation): c the current-state holder, h the
// fraction holder, e the transition it drives, k its mutator mutex, m(completion) runAnimations. Private in
// the real class, so SeekableAccess hands each on by reflection.
package n

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
val y0_2.c: MutableState<Any?> get() = SeekableAccess.field(this, "currentState\$delegate") as MutableState<Any?>
val y0_2.h: MutableFloatState get() = SeekableAccess.field(this, "fraction\$delegate") as MutableFloatState
val y0_2.e: Transition<*>? get() = SeekableAccess.field(this, "transition") as Transition<*>?
/** The state's MutatorMutex, a type that animation-core keeps internal. */
val y0_2.k: Any get() = SeekableAccess.field(this, "mutatorMutex")

/** runAnimations, resumed through [completion]; COROUTINE_SUSPENDED while it waits for frames. */
fun y0_2.m(completion: Continuation<*>): Any? = SeekableAccess.runAnimations(this, completion)
