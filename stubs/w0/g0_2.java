// Stands in for w0.g0_2, R8's name for androidx.compose.runtime.DisposableEffectResult: the handle that a
// DisposableEffect's effect returns; callers implement dispose().
package w0;

import androidx.compose.runtime.DisposableEffectResult;

public interface g0_2 extends DisposableEffectResult {
}
