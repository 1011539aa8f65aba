// Stands in for q.d_2, an R8 name of a material3/foundation internal menu scope that has no public form; only the
// library creates it, so nothing in the app reaches it.
package q

class d_2
