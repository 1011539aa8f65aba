/*
 * Turns weak topics, today's concepts and spaced-repetition cards into scored recommendation
 * cards, then merges them and picks one hero card. Each card builder derives a time-pressure value
 * with pacingFactor and feeds it, with its own urgency term, into weightedScore, which maps
 * everything onto one 0–1 scale so cards from different sources can be compared.
 * dedupeAndSortByKey then collapses cards that point at the same concept, and heroCard chooses the
 * headline card from the result. The object holds no state, so the methods can be called in any
 * order.
 */
package app.study

import app.learn.CardKind
import app.learn.DiagnosticSource
import app.learn.ExitAction
import app.learn.Priority
import app.learn.RankedRecommendation
import app.learn.ReviewAction
import app.learn.StartLearn
import app.learn.StartPractice
import com.beltedex.shared.model.SrsCard
import com.beltedex.shared.model.TodayConceptItem
import com.beltedex.shared.repository.WeakTopic
import kotlin.math.max
import kotlin.math.min

internal object StudyCardBuilder {
    /**
     * Cards for the same concept collapse to one: learn and practice cards key on their concept
     * id, and review cards key on their concept id or fall back to the card id. The higher score
     * wins, and on a tie the earlier card stays because the comparison is strict.
     */
    fun dedupeAndSortByKey(items: ArrayList<RankedRecommendation>): List<RankedRecommendation> {
        val map = LinkedHashMap<String, RankedRecommendation>()
        for (r in items) {
            val key = when (val a = r.action) {
                is StartLearn -> a.conceptId
                is StartPractice -> a.conceptId
                is ReviewAction -> a.conceptId ?: r.id
                else -> r.id
            }
            val existing = map[key]
            if (existing == null || existing.score < r.score) map[key] = r
        }
        return map.values.sortedWith(RankedRecommendationComparator())
    }

    fun heroCard(
        candidates: List<RankedRecommendation>,
        daysToKnowledgeExam: Int,
        readiness: Float,
        knowledgeExamId: Int,
    ): RankedRecommendation? {
        // An exam 0 to 7 days away with readiness under 0.7 overrides every candidate, even when
        // the list is not empty.
        if (daysToKnowledgeExam in 0..7 && readiness < 0.7f) {
            return RankedRecommendation(
                id = "hero:mock",
                title = "Take a mock exam",
                subtitle = "Just ${daysToKnowledgeExam} days to go — measure your readiness",
                estMinutes = 90,
                kind = CardKind.MOCK_EXAM,
                priority = Priority.HIGH,
                score = 1.0,
                action = ExitAction(knowledgeExamId),
            )
        }
        if (candidates.isEmpty()) {
            return RankedRecommendation(
                id = "hero:diag",
                title = "Take a quick diagnostic",
                subtitle = "Let's find out where you are",
                estMinutes = 10,
                kind = CardKind.DIAGNOSTIC,
                priority = Priority.HIGH,
                score = 0.9,
                action = DiagnosticSource(knowledgeExamId),
            )
        }
        // Ties go to the first candidate; the list is non-empty here, so the result is not null.
        return candidates.maxByOrNull { it.score }
    }

    /**
     * Example: 10 days left and mastery 0.4 give min(1, 3) × 0.6 = 0.6, while 60 days left give
     * 0.5 × 0.6 = 0.3. Pressure saturates at 30 days or fewer.
     */
    fun pacingFactor(daysLeft: Int, masteryIndex: Float): Float {
        if (daysLeft <= 0) return 0f
        val gap = (1f - masteryIndex).coerceIn(0f, 1f)
        return (min(1f, 30f / max(1, daysLeft)) * gap).coerceIn(0f, 1f)
    }

    fun weightedScore(
        marginScore: Float,
        advancementScore: Float,
        diagnosticScore: Float,
        pace: Float,
    ): Double {
        // The weights sum to 1.0, so inputs in 0..1 stay in 0..1; the clamp only catches inputs
        // outside that range. Example: margin 0.5 and pace 0.6 give 0.175 + 0.09 = 0.265.
        val wMargin = 0.35
        val wAdv = 0.30
        val wDiag = 0.20
        val wPace = 0.15
        val s = wMargin * marginScore +
            wAdv * advancementScore +
            wDiag * diagnosticScore +
            wPace * pace
        return s.coerceIn(0.0, 1.0)
    }

    fun weakTopicCard(
        wt: WeakTopic,
        kExamId: Int,
        masteryIndex: Float,
        daysLeft: Int,
    ): RankedRecommendation {
        val name = wt.conceptName
        val conceptId = wt.conceptId
        val theta = wt.theta
        val sigma = wt.sigma
        // Uncertain, low-theta topics rank highest. Example: sigma 1.2 and theta 0.3 give 0.6 ×
        // 0.7 = 0.42.
        val marginScore = ((sigma / 2f).coerceIn(0f, 1f) * (1.0f - theta).coerceIn(0f, 1f)).coerceIn(0f, 1f)
        val advScore = 0f
        val pace = pacingFactor(daysLeft, masteryIndex)
        // With the advancement and diagnostic terms at zero, the score is at most 0.35 + 0.15 =
        // 0.5, so these cards come out MEDIUM or LOW.
        val score = weightedScore(marginScore, advScore, 0f, pace)
        val priority = when {
            score >= 0.6 -> Priority.HIGH
            score >= 0.3 -> Priority.MEDIUM
            else -> Priority.LOW
        }
        val subtitle = if (theta < 0.4f) "Just getting started — let's build it up" else "Strengthen this area"
        val estimatedMinutes = when {
            theta < 0.3f -> 18
            theta < 0.6f -> 14
            else -> 10
        }
        return RankedRecommendation(
            id = "wt:${conceptId}",
            title = name.ifBlank { "Concept" },
            subtitle = subtitle,
            kind = CardKind.PRACTICE,
            priority = priority,
            score = score,
            action = StartPractice(conceptId, wt.nodeId, kExamId, name),
            estMinutes = estimatedMinutes,
            mastery = theta.coerceIn(0f, 1f),
            urgency = marginScore,
            scoreLift = advScore,
            timePressure = pace,
        )
    }

    fun todayCard(
        item: TodayConceptItem,
        masteryIndex: Float,
        daysLeft: Int,
    ): RankedRecommendation {
        val title = item.name
        val subtitle0 = item.subject
        val subtitle1 = item.topic
        val conceptId = item.cardId
        val mastery = item.mastery
        val gap = (1f - mastery).coerceIn(0f, 1f)
        // This is gap squared over two. Example: mastery 0.2 gives 0.4 × 0.8 = 0.32, which is then
        // scaled by 0.60 to 0.192 before weighting.
        val marginScore = (((1f - mastery) / 2f).coerceIn(0f, 1f) * gap).coerceIn(0f, 1f)
        val pace = pacingFactor(daysLeft, masteryIndex)
        val score = weightedScore(0.60f * marginScore, 0f, 0f, pace)
        // Item priorities of 2 or lower count as HIGH.
        val prio = if (item.priority <= 2) Priority.HIGH else Priority.MEDIUM
        return RankedRecommendation(
            id = "today:${conceptId}",
            title = title.ifBlank { "Today's concept" },
            subtitle = subtitle0 + if (subtitle1.isNotBlank()) " · $subtitle1" else "",
            subject = subtitle0.ifBlank { null },
            estMinutes = item.estMinutes,
            kind = CardKind.LEARN,
            priority = prio,
            score = score,
            action = StartLearn(conceptId, title, subtitle0),
            mastery = mastery,
            urgency = marginScore,
            timePressure = pace,
        )
    }

    fun reviewCard(card: SrsCard, nowS: Long, masteryIndex: Float, daysLeft: Int): RankedRecommendation {
        // The card's due date in seconds, as nowS is; a card sent without one is due now.
        val dueS = runCatching { java.time.Instant.parse(card.nextReview).epochSecond }.getOrDefault(nowS)
        // Whole-day overdue time, floored at zero for cards not yet due. Example: due 3 days ago
        // gives 3.0 and an overdueScore of 3/7 ≈ 0.43.
        val daysOverdue = maxOf(0f, ((nowS - dueS) / 86_400f))
        val overdueScore = min(1f, (daysOverdue / 7f)).coerceIn(0f, 1f)
        val pace = pacingFactor(daysLeft, masteryIndex)
        // Reviews use only the diagnostic slot plus half the pacing pressure, so a card a week
        // overdue scores at most 0.2 + 0.075.
        val score = weightedScore(0f, 0f, overdueScore, 0.50f * pace)
        val overdueStr =
            if (daysOverdue >= 5 || daysOverdue >= 1) "${daysOverdue.toInt()} days overdue" else "Due now"
        // Uses the first non-blank line of the front, drops one leading '#', trims it and caps it
        // at 60 characters. A blank front gives "Review card".
        val title = card.frontMd.lineSequence().firstOrNull { it.isNotBlank() }
            ?.removePrefix("#")?.trim()?.take(60) ?: "Review card"
        return RankedRecommendation(
            id = "srs:${card.id}",
            title = title,
            subtitle = overdueStr,
            kind = CardKind.REVIEW,
            priority = if (daysOverdue >= 3) Priority.HIGH else Priority.MEDIUM,
            score = score,
            action = ReviewAction(card.conceptId),
            estMinutes = 5,
            srsOverdue = overdueScore,
            timePressure = pace,
        )
    }
}
