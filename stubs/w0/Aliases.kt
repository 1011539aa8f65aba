// Stands in for the R8 short names of androidx.compose.runtime types that the runtime creates
// (Composer, CompositionLocalMap, MutableIntState, ...): Kotlin call sites see the real types through
// these typealiases; Java call sites name the real types (tools/rewrite/rt.py).
@file:Suppress("ClassName", "unused")

package w0

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State

typealias q_2 = androidx.compose.runtime.Composer
typealias m_2 = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias Composer = androidx.compose.runtime.Composer
typealias l1_2 = CompositionLocalMap
typealias d1_2 = MutableIntState
typealias w0_2 = MutableIntState
typealias c1_2 = MutableFloatState
typealias v0_2 = MutableFloatState
typealias e1_2 = MutableLongState
typealias q1_2 = ScopeUpdateScope
typealias x0_2<T> = MutableState<T>
typealias g1_2<T> = MutableState<T>
typealias t2_2<T> = State<T>
typealias e0_2<T> = State<T>
typealias p1_2<T> = ProvidedValue<T>
typealias u2_2<T> = ProvidableCompositionLocal<T>
typealias b0_2<T> = ProvidableCompositionLocal<T>
/** the type of Composer.Empty */
typealias e_2 = Any
