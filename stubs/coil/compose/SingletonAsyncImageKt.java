// Stands in for coil.compose.SingletonAsyncImageKt: AsyncImage(model, contentDescription, modifier, transform,
// onState, alignment, contentScale, alpha, colorFilter, filterQuality, clipToBounds, modelEqualityDelegate) with the
// app-wide image loader, in compiled form; hands on to this folder's AsyncImage (model, description, modifier,
// alignment and scale; the rest at their defaults).
package coil.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

public final class SingletonAsyncImageKt {
    private SingletonAsyncImageKt() {}

    public static void AsyncImage_gl8XCv8(Object model, String contentDescription, Modifier modifier, Object transform,
            Object onState, Alignment alignment, ContentScale contentScale, float alpha, Object colorFilter, int filterQuality,
            boolean clipToBounds, Object modelEqualityDelegate, Composer composer, int changed, int changed1, int defaults) {
        int mask = 1 << 3;
        if ((defaults & 1 << 2) != 0) mask |= 1 << 2;
        if ((defaults & 1 << 5) != 0) mask |= 1 << 4;
        if ((defaults & 1 << 6) != 0) mask |= 1 << 5;
        AsyncImageKt.AsyncImage(model, contentDescription, modifier, null, alignment, contentScale, composer, 0, mask);
    }
}
