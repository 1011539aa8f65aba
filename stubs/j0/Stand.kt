// Stands in for j0.g_2 and j0.f_2, R8 names of library internals that no app line creates (a holder whose k is run
// before its state hands on a j0.f_2 to a k0.e_2); only the library makes them, so nothing in the app reaches these.
@file:Suppress("ClassName")

package j0

class g_2(@JvmField var k: (() -> Unit)? = null)

class f_2
