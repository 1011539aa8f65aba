// Stand-in for R8's x.b_2 = androidx.compose.foundation.lazy.LazyItemScope (Kotlin callers; Java uses the real name).
@file:Suppress("ClassName")

package x

typealias b_2 = androidx.compose.foundation.lazy.LazyItemScope
