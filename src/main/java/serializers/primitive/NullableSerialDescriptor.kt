/*
 * Wraps a descriptor so that it reports nullable. Element queries, kind and annotations all go to
 * the wrapped descriptor, and only the name gains a '?' suffix.
 */
package serializers.primitive

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

public class NullableSerialDescriptor public constructor(public val original: SerialDescriptor) : SerialDescriptor by original, CallbackFactory {

    /**
     * For example, a descriptor named Point becomes Point?.
     */
    override val serialName: String = original.serialName + '?'
    /**
     * Collected once at construction, and returned by cachedSerialNames on every call.
     */
    internal val elementNames = original.collectSerialNames()

    override fun cachedSerialNames(): Set<String> = elementNames

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override val elementsCount: Int get() = original.elementsCount

    override val isInline: Boolean get() = original.isInline
    override val isNullable: Boolean get() = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableSerialDescriptor) return false
        // Two wrappers are equal when their wrapped descriptors are equal, and a wrapper never
        // equals an unwrapped descriptor.
        return original == other.original
    }

    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override val annotations: List<Annotation> get() = original.annotations

    override val kind: SerialKind get() = original.kind
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    /**
     * Derived only from the wrapped descriptor, so it stays consistent with equals.
     */
    override fun hashCode(): Int = original.hashCode() * 31
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
    override fun toString(): String = "$original?"
}
