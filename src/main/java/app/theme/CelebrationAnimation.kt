package app.theme

/** The small celebration a card may show beside its text, each drawn as its emoji. */
enum class CelebrationAnimation(val emoji: String) {
    CHEERING("\uD83C\uDF89"),
}
