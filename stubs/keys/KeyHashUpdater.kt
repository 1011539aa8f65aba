// Stands in for keys.KeyHashUpdater, a readable name of the compiled Layout's key-hash update (q0.b_2.u).
package keys

import androidx.compose.runtime.Composer

object KeyHashUpdater {
    @JvmStatic
    fun update(rememberedHash: Int, composer: Composer, compositeKeyHash: Int, setter: Function2<*, *, *>) =
        q0.b_2.u(rememberedHash, composer, compositeKeyHash, setter)
}
