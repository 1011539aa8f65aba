// w0.f_2 is R8's name for a Compose runtime class that callers only cancel(): the Recomposer, the runtime class whose
// cancel() a one-argument completion callback calls. The real type.
@file:Suppress("ClassName")

package w0

typealias f_2 = androidx.compose.runtime.Recomposer
