// Stand-in for R8's short names of androidx.compose.foundation mutation types (MutatePriority h1_2, MutatorMutex
// k1_2) and the readable alias SessionPriority the decompiled code gives MutatePriority: the real types.
@file:Suppress("ClassName")

package p

typealias h1_2 = androidx.compose.foundation.MutatePriority
typealias SessionPriority = androidx.compose.foundation.MutatePriority
typealias k1_2 = androidx.compose.foundation.MutatorMutex
