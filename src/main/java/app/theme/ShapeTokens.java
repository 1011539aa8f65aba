/*
 * Shared RoundedCornerShape constants from c0.e_2: corner12 and rounded come from the same call
 * with 12, and pill comes from the no-argument e_2.a().
 */
package app.theme;

import androidx.compose.foundation.shape.RoundedCornerShape;
import c0.e_2;

public abstract class ShapeTokens {

    public static final RoundedCornerShape corner12 = e_2.b(12);
    public static final RoundedCornerShape corner20 = e_2.b(20);
    public static final RoundedCornerShape pill = e_2.a();
    public static final RoundedCornerShape rounded = e_2.b(12);
}
