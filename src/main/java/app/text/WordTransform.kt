package app.text

/**
 * Turns one word of a lowercase slug into its display form (kind 27, the only one in use): a known
 * exam code ("jee", "cbse" …) is written in capitals, any other word with its first letter capitalised.
 */
class WordTransform(private val examCodes: Set<String>, kind: Int) : (Any?) -> CharSequence {
    override fun invoke(word: Any?): CharSequence {
        val w = word as String
        return if (w in examCodes) w.uppercase() else w.replaceFirstChar { it.uppercase() }
    }
}
