// Stands in for z2.v_2 = androidx.compose.ui.text.font.AndroidFontResolveInterceptor_androidKt's helper (Android-only):
// v_2.a.a(context) reads the user's font weight adjustment (API 31) from the configuration.
package z2

import android.content.Context
import android.os.Build

class v_2 private constructor() {
    fun a(context: Context): Int =
        if (Build.VERSION.SDK_INT >= 31) context.resources.configuration.fontWeightAdjustment.let { if (it == Int.MAX_VALUE) 0 else it } else 0

    companion object {
        @JvmField
        val a = v_2()
    }
}
