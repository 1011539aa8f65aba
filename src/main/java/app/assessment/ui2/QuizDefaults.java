/*
 * Holds one shared corner shape, created once from c0.e_2.b(16).
 */
package app.assessment.ui2;

public abstract class QuizDefaults {

    public static final androidx.compose.foundation.shape.RoundedCornerShape defaultSpacing = c0.e_2.b(16);
}
