// Stands in for ga.a_2, an R8 merge of library statics; here the member that the session's scaffold calls:
// F is androidx.activity's BackHandler in compiled form, handed on to the BackHandler of stubs/androidx/activity;
// j0 is kotlinx-serialization's buildSerialDescriptor.
package ga

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object a_2 {
    /** BackHandler(enabled, onBack); bit 0 of defaults leaves enabled at its default, true. */
    @JvmStatic
    fun F(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = { BackHandler(if (defaults and 1 != 0) true else enabled, onBack) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /** buildSerialDescriptor(serialName, kind, typeParameters) { builder } */
    @JvmStatic
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun j0(
        serialName: String,
        kind: kotlinx.serialization.descriptors.SerialKind,
        typeParameters: Array<kotlinx.serialization.descriptors.SerialDescriptor>,
        builder: (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) -> Unit,
    ): kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder)
}
