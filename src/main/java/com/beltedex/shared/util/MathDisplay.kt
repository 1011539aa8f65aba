package com.beltedex.shared.util

/**
 * Turns the math in lesson, question and answer texts into plain display text: TeX-style markup
 * ($…$, \frac{a}{b}, \sqrt{x}, x^{2}, \times, \pi …) becomes Unicode that any text view draws.
 */
object MathDisplay {
    private val delimiters = Regex("""\$\$|\$|\\\(|\\\)|\\\[|\\\]""")
    private val command = Regex("""\\([a-zA-Z]+)""")
    private val markup = Regex("""\$[^$]+\$|\\\(|\\\[|\\[a-zA-Z]+""")
    private val frac = Regex("""\\[dt]?frac\{([^{}]*)\}\{([^{}]*)\}""")
    private val sqrt = Regex("""\\sqrt\{([^{}]*)\}""")
    private val textual = Regex("""\\(?:text|mathrm|mathbf|mathit|operatorname|textbf)\{([^{}]*)\}""")
    private val degree = Regex("""\^\{?\\circ\}?""")
    private val script = Regex("""([\^_])(?:\{([^{}]*)\}|([A-Za-z0-9+\-]))""")

    private val symbols = mapOf(
        "times" to "×", "cdot" to "·", "div" to "÷", "pm" to "±", "mp" to "∓", "leq" to "≤", "le" to "≤",
        "geq" to "≥", "ge" to "≥", "neq" to "≠", "ne" to "≠", "approx" to "≈", "equiv" to "≡", "propto" to "∝",
        "infty" to "∞", "sqrt" to "√", "to" to "→", "rightarrow" to "→", "leftarrow" to "←", "Rightarrow" to "⇒",
        "leftrightarrow" to "↔", "degree" to "°", "circ" to "°", "angle" to "∠", "perp" to "⊥", "parallel" to "∥",
        "sum" to "Σ", "prod" to "Π", "int" to "∫", "partial" to "∂", "nabla" to "∇", "in" to "∈",
        "ldots" to "…", "dots" to "…", "cdots" to "⋯", "quad" to " ", "qquad" to " ", "left" to "", "right" to "",
        "alpha" to "α", "beta" to "β", "gamma" to "γ", "Gamma" to "Γ", "delta" to "δ", "Delta" to "Δ",
        "epsilon" to "ε", "varepsilon" to "ε", "theta" to "θ", "Theta" to "Θ", "lambda" to "λ", "mu" to "μ",
        "nu" to "ν", "pi" to "π", "Pi" to "Π", "rho" to "ρ", "sigma" to "σ", "Sigma" to "Σ", "tau" to "τ",
        "phi" to "φ", "varphi" to "φ", "Phi" to "Φ", "omega" to "ω", "Omega" to "Ω", "eta" to "η", "chi" to "χ",
    )
    private const val PLAIN = "0123456789+-=()aeinox"
    private const val SUPER = "⁰¹²³⁴⁵⁶⁷⁸⁹⁺⁻⁼⁽⁾ᵃᵉⁱⁿᵒˣ"
    private const val SUB = "₀₁₂₃₄₅₆₇₈₉₊₋₌₍₎ₐₑᵢₙₒₓ"

    /** True when [text] carries TeX-style markup: $…$, \( or \[, or a backslash command. */
    fun hasMathMarkup(text: String): Boolean = markup.containsMatchIn(text)

    private val nested = Regex("""\\(?:[dt]?frac|sqrt)\{[^{}]*\\""")

    /** Sets [deep] once a text holds nested math (a fraction or root whose argument holds another command). */
    fun markDeepMath(deep: kotlin.jvm.internal.Ref.BooleanRef, text: String) {
        if (nested.containsMatchIn(text)) deep.element = true
    }

    /** [text] with its TeX-style markup turned into display characters. */
    fun toDisplay(text: String): String {
        var s = textual.replace(text.replace(degree, "°")) { it.groupValues[1] }
        s = script.replace(s, ::scripted)
        // Innermost first, so nested fractions and roots unfold one level a pass.
        while (true) {
            val next = sqrt.replace(frac.replace(s) { "${group(it.groupValues[1])}/${group(it.groupValues[2])}" }) {
                "√${group(it.groupValues[1])}"
            }
            if (next == s) break
            s = next
        }
        s = delimiters.replace(s, "")
        s = command.replace(s) { symbols[it.groupValues[1]] ?: it.groupValues[1] }
        s = script.replace(s, ::scripted)
        return s.replace("\\,", " ").replace("\\;", " ").replace("\\!", "").replace("{", "").replace("}", "")
            .replace(Regex(" {2,}"), " ")
    }

    /**
     * Where the first [rawChars] characters of [text] end in its display form [shown]: the display of
     * the longest raw prefix, no longer, that is not cut inside a markup token such as 10^{23}.
     */
    fun displayLength(text: String, rawChars: Int, shown: String): Int =
        (rawChars.coerceIn(0, text.length) downTo 0).firstNotNullOf { k -> toDisplay(text.take(k)).takeIf { shown.startsWith(it) }?.length }

    /** A plain typed answer or check text for display: ASCII operators as their signs, then [toDisplay]. */
    fun toCheckDisplay(text: String): String =
        toDisplay(text.replace("<=", "≤").replace(">=", "≥").replace("!=", "≠").replace("->", "→").replace("+/-", "±"))

    /** x^{2} as x², y_1 as y₁; a script without Unicode forms stays written out, x^(n/2). */
    private fun scripted(m: MatchResult): String {
        val body = m.groupValues[2].ifEmpty { m.groupValues[3] }
        val table = if (m.groupValues[1] == "^") SUPER else SUB
        return if (body.isNotEmpty() && body.all { it in PLAIN }) body.map { table[PLAIN.indexOf(it)] }.joinToString("")
        else if (m.groupValues[2].isNotEmpty() && '{' !in body) "${m.groupValues[1]}($body)" else m.value
    }

    /** A part that is more than one letter or digit is bracketed, so a/b stays readable. */
    private fun group(part: String): String = if (part.length <= 1 || part.all { it.isLetterOrDigit() }) part else "($part)"
}
