// Stands in for k0.e_2, an R8 name of a library internal that takes a j0.f_2 (see j0/Stand.kt); only the library makes
// it, so nothing in the app reaches this member.
@file:Suppress("ClassName")

package k0

class e_2 {
    var last: j0.f_2? = null
    fun a(value: j0.f_2) { last = value }
}
