// Stands in for ua.c_2 = kotlinx.coroutines.internal.ContextScope (the CoroutineScope that CoroutineScope()
// returns): Kotlin call sites see the real type through this typealias.
@file:Suppress("ClassName", "unused")

package ua

typealias c_2 = kotlinx.coroutines.CoroutineScope
