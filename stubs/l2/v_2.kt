// Stand-in for R8's l2.v_2 = the Android compose view (androidx.compose.ui.platform), which the code only uses
// as an android.view.View; Compose here runs headless, so the name stands for View itself.
@file:Suppress("ClassName")

package l2

typealias v_2 = android.view.View
