package app.assessment.ui

/** The decimal digit of each ASCII character, -1 for a character that is not a digit. */
internal object AsciiDigits {
    val table: IntArray = IntArray(128) { if (it in '0'.code..'9'.code) it - '0'.code else -1 }
}
