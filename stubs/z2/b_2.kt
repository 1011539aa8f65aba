// Stands in for z2.b_2 = androidx.compose.ui.text.font.AndroidFontResolveInterceptor (Android-only): holds the
// system's font weight adjustment, which the resolver adds to every weight it resolves.
package z2

class b_2(val fontWeightAdjustment: Int)
