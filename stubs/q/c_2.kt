// Stands in for q.c_2, an R8 name of a material3/foundation internal slot target that has no public form; only the
// library creates it, so nothing in the app reaches it.
package q

class c_2
