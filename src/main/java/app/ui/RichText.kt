package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Inline markdown: **bold**, *italic* and `code` marks become styles; the rest is plain text. */
fun inlineMarkdown(text: String): AnnotatedString = buildAnnotatedString {
    var i = 0
    while (i < text.length) {
        val mark = when {
            text.startsWith("**", i) -> "**"
            text[i] == '*' || text[i] == '`' -> text[i].toString()
            else -> null
        }
        val end = if (mark != null) text.indexOf(mark, i + mark.length) else -1
        if (mark == null || end < 0) {
            append(text[i])
            i++
            continue
        }
        val style = when (mark) {
            "**" -> SpanStyle(fontWeight = FontWeight.Bold)
            "*" -> SpanStyle(fontStyle = FontStyle.Italic)
            else -> SpanStyle(background = Color.Gray.copy(alpha = 0.2f))
        }
        withStyle(style) { append(text.substring(i + mark.length, end)) }
        i = end + mark.length
    }
}

/** One run of text with inline markdown, at the given size (sp), colour, weight and line height (sp). */
@Composable
fun RichText(
    text: String,
    fontSize: Float,
    color: Color = LocalContentColor.current,
    fontWeight: FontWeight? = null,
    lineHeight: Float = fontSize + 6f,
    modifier: Modifier = Modifier,
) {
    Text(inlineMarkdown(text), modifier, color = color, fontSize = fontSize.sp, fontWeight = fontWeight, lineHeight = lineHeight.sp)
}

/** Block markdown: "#" headings, "-" or "*" bullets and paragraphs, each line with its inline marks. */
@Composable
fun MarkdownText(markdown: String, modifier: Modifier = Modifier, fontSize: Float = 15f) {
    Column(modifier) {
        for (line in markdown.lines()) {
            val trimmed = line.trim()
            when {
                trimmed.isEmpty() -> Spacer(Modifier.height(6.dp))
                trimmed.startsWith("#") -> RichText(
                    trimmed.trimStart('#').trim(), fontSize + 3f, fontWeight = FontWeight.Bold,
                )
                trimmed.startsWith("- ") || trimmed.startsWith("* ") -> Row {
                    Text("•", fontSize = fontSize.sp)
                    Spacer(Modifier.width(6.dp))
                    RichText(trimmed.substring(2), fontSize)
                }
                else -> RichText(trimmed, fontSize)
            }
        }
    }
}

/** The body of a remediation step: its narration as markdown. */
@Composable
fun RemediationBody(markdown: String) {
    MarkdownText(markdown)
}

/** The label of an action's kind: words split at underscores, the first capitalised ("spaced_review" → "Spaced review"). */
fun actionLabel(kind: String): String =
    kind.replace('_', ' ').trim().replaceFirstChar { it.uppercase() }.ifBlank { "Study" }
