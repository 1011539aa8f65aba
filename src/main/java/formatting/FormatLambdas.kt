package formatting

/** Text transforms for joinToString, chosen by kind; every kind capitalises the word ("student" gives "Student"). */
class FormatLambdas(kind: Int) : (Any?) -> CharSequence {
    override fun invoke(value: Any?): CharSequence = value.toString().replaceFirstChar { it.uppercaseChar() }
}
