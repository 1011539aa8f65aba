// Stands in for v.d_2, R8's name for androidx.compose.foundation.layout.Arrangement.Vertical: the real interface,
// under the name that compiled Java declares (v.i_2.c, Arrangement.Top, is one).
package v

interface d_2 : androidx.compose.foundation.layout.Arrangement.Vertical
