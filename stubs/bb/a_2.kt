// Stands in for bb.a_2 = kotlinx.serialization.encoding.CompositeDecoder: the alias is the real type.
package bb

typealias a_2 = kotlinx.serialization.encoding.CompositeDecoder
