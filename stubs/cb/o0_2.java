// Stands in for cb.o0_2, R8-merged statics of kotlinx.serialization.internal that the serialization plugin's
// generated code calls: d = createMarkedEnumSerializer, f = throwMissingFieldException,
// g = throwSubtypeNotRegistered.
package cb;

import java.lang.annotation.Annotation;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.AbstractPolymorphicSerializerKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Each method hands its arguments to the matching kotlinx.serialization internal function; f and g
 * throw there, so g never returns.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class o0_2 {
    private o0_2() {
    }

    public static KSerializer d(String serialName, Enum[] values, String[] names, Annotation[][] entryAnnotations) {
        return EnumsKt.createMarkedEnumSerializer(serialName, values, names, entryAnnotations);
    }

    public static void f(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static Void g(String subClassName, KClass baseClass) {
        AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(subClassName, baseClass);
        return null;
    }
}
