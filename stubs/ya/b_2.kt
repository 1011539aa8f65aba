// Stands in for ya.b_2, R8's name for kotlinx-serialization's sealed-class descriptor builder lambda (the block that
// SealedClassSerializer hands to buildSerialDescriptor): it adds the "type" element (the subclass's serial name, a
// String) and the "value" element, a contextual descriptor named after the serializer's base class, through the
// public descriptor-builder API only (the library's own block also lists the subclasses from its private maps).
package ya

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class b_2(private val serializer: AbstractPolymorphicSerializer<*>, @Suppress("unused") private val kind: Int) :
    (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("type", String.serializer().descriptor)
        builder.element(
            "value",
            buildSerialDescriptor("kotlinx.serialization.Sealed<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL),
        )
    }
}
