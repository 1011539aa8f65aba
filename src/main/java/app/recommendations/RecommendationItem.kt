package app.recommendations

import app.learn.CardKind

/** One recommended next step as its card shows it: what kind of step, its title, its topic and its length in minutes. */
class RecommendationItem(
    @JvmField val kind: CardKind,
    @JvmField val title: String,
    @JvmField val topic: String,
    @JvmField val minutes: Int,
)
