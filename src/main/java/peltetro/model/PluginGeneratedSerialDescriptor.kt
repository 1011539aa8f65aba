/*
 * Describes a serialized class to kotlinx.serialization. A caller registers each element through
 * addElement in index order, and name, index and optionality queries are answered from two
 * parallel lists. Element descriptors come from the generated serializer's child serializers,
 * which are read only on the first getElementDescriptor call and not while the descriptor is being
 * built.
 */
@file:OptIn(InternalSerializationApi::class, SealedSerializationApi::class)

package peltetro.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The class descriptor of the generated-style serializers here (the library's own class of this
 * name is internal): elements are added by name in index order, and each element's descriptor is
 * taken from [generatedSerializer]'s childSerializers().
 */
class PluginGeneratedSerialDescriptor(
    override val serialName: String,
    private val generatedSerializer: GeneratedSerializer<*>,
    elementsCount: Int,
) : SerialDescriptor {
    /**
     * The names and optional lists run in parallel: entry i of each describes the same element,
     * and only addElement keeps them in step.
     */
    private val names = ArrayList<String>(elementsCount)
    private val optional = ArrayList<Boolean>(elementsCount)
    /**
     * If the child list has fewer entries than the added elements, an out-of-range index throws.
     */
    private val children by lazy { generatedSerializer.childSerializers().map { it.descriptor } }

    fun addElement(name: String, isOptional: Boolean) {
        names.add(name)
        optional.add(isOptional)
    }

    override val kind: SerialKind get() = StructureKind.CLASS
    /**
     * This counts the elements actually added; the constructor's elementsCount only sets the
     * lists' starting capacity.
     */
    override val elementsCount: Int get() = names.size
    override fun getElementName(index: Int): String = names[index]
    /**
     * indexOf takes the first match, so a repeated name resolves to its first index, and an
     * unknown name maps from -1 to UNKNOWN_NAME.
     */
    override fun getElementIndex(name: String): Int = names.indexOf(name).let { if (it < 0) CompositeDecoder.UNKNOWN_NAME else it }
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor = children[index]
    override fun isElementOptional(index: Int): Boolean = optional[index]
    /**
     * For example, Point with elements x and y prints as "Point(x, y)".
     */
    override fun toString(): String = names.joinToString(", ", "$serialName(", ")")
}
