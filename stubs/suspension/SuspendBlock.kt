@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Stands in for suspension.SuspendBlock, a readable name of the Kotlin stdlib's kotlin.coroutines.jvm.internal.SuspendLambda
// (the base of compiled suspend lambdas): the alias is the real class.
package suspension

typealias SuspendBlock = kotlin.coroutines.jvm.internal.SuspendLambda
