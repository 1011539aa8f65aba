package app.subscription.ui

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

// The polymorphic serializer's own subclass tables, as the lookups above read them: a sealed class
// serializer's tables by serial name (e) and by class (d); any other polymorphic serializer has none.

@Suppress("UNCHECKED_CAST")
private fun AbstractPolymorphicSerializer<*>.table(name: String): Map<Any?, KSerializer<*>> = try {
    val field = javaClass.getDeclaredField(name)
    field.isAccessible = true
    field.get(this) as Map<Any?, KSerializer<*>>
} catch (e: NoSuchFieldException) {
    emptyMap()
}

val AbstractPolymorphicSerializer<*>.e: Map<Any?, KSerializer<*>> get() = table("serialName2Serializer")

val AbstractPolymorphicSerializer<*>.d: Map<Any?, KSerializer<*>> get() = table("class2Serializer")

/** The base class of the serialized hierarchy. */
fun AbstractPolymorphicSerializer<*>.a(): KClass<*> = baseClass
