package voiceui

import com.beltedex.shared.voice.Recommendation

/** A recommendation card's tag: its kind in capitals, with the expected lift when there is one ("PRACTICE · +4%"). */
fun recommendationTag(rec: Recommendation): String {
    val kind = rec.kind.replace('_', ' ').uppercase()
    return if (rec.expectedLiftPct > 0f) "$kind · +${rec.expectedLiftPct.toInt()}%" else kind
}
