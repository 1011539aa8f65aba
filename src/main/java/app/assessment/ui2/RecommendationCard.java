package app.assessment.ui2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import com.beltedex.shared.model.Recommendation;

/**
 * A recommendation card's body as the lists hand it to a Card (a ColumnScope block): the card content that
 * RecommendationCard.kt draws for this recommendation in the given variant.
 */
public final class RecommendationCard implements ea.f_2 {
    public final Recommendation recommendation;
    public final int variant;

    public RecommendationCard(Recommendation recommendation, int variant) {
        this.recommendation = recommendation;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        RecommendationCardKt.RecommendationCard((ColumnScope) scope, recommendation, variant, (Composer) composer, ((Number) changed).intValue() & 14);
        return kotlin.Unit.INSTANCE;
    }
}
