package app.ui.whiteboard

import ink.path.NumberToken

/**
 * Simple token cursor for walking a parsed path token list from start to end.
 * Kind 0 reads [NumberValue] and [Command] tokens; any other kind reads [NumberToken]s.
 */
class PathCursor(private val kind: Int) {
    var position: Int = 0

    /** The index of the next token to read. */
    val pos: Int get() = position
    /**
     * Set only by the secondary constructor; using the primary one and reading tokens first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tokens: ArrayList<*>

    constructor(kind: Int, tokens: ArrayList<*>) : this(kind) {
        this.tokens = tokens
    }

    /** A cursor over a copy of tokens (a list built as a MutableList, as the ink path parser builds it). */
    constructor(kind: Int, tokens: List<*>) : this(kind, ArrayList(tokens))

    fun hasNextNumber(): Boolean =
        when (kind) {
            // The kind picks which number token class counts.
            0 -> position < tokens.size && tokens[position] is NumberValue
            else -> position < tokens.size && tokens[position] is NumberToken
        }

    /**
     * Skips any tokens, including unread numbers, up to the next command, and consumes that
     * command.
     */
    fun nextCommandChar(): Char? {
        while (position < tokens.size) {
            val token = tokens[position]
            if (token is Command) {
                position++
                return token.cmd
            }
            position++
        }
        return null
    }

    /**
     * When the next token is not a number this returns 0f and does not advance, so a real zero is
     * only told apart by calling hasNextNumber first.
     */
    fun nextNumber(): Float =
        when (kind) {
            0 -> {
                if (position < tokens.size && tokens[position] is NumberValue) {
                    val value = (tokens[position] as NumberValue).value
                    position++
                    value
                } else {
                    0f
                }
            }
            else -> {
                val numToken = tokens.getOrNull(position) as? NumberToken
                if (numToken != null) {
                    position++
                    numToken.value
                } else {
                    0f
                }
            }
        }
}
