// Stands in for t0.bb_2, R8's name for androidx.compose.material3.TypographyKt: LocalTypography.
package t0;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class bb_2 {
    private bb_2() {}

    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();
}
