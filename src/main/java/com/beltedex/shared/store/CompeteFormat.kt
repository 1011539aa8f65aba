/*
 * Formats competition data for display: countdowns to or from ISO timestamps, Indian and Western
 * digit grouping, a one-line prize description and a short day-month date. The countdown functions
 * share a small ISO parser, which turns a timestamp into epoch milliseconds through integer
 * calendar math. The prize label passes its amounts through the grouping helpers. Each public
 * function returns an empty string, not an exception, when its input is missing or unparsable.
 */
package com.beltedex.shared.store

import com.beltedex.shared.repository.PrizeTier
import com.beltedex.shared.util.currentTimeMillis

object CompeteFormat {

    // ---------------------------------------------------------------------
    // Relative time
    // ---------------------------------------------------------------------

    /** Whole days or hours from now until [iso]; "now" once reached, "soon" under an hour. */
    fun startsIn(iso: String?, nowMs: Long = currentTimeMillis()): String {
        // Null, blank or unparsable input gives an empty string. Division truncates, so a target
        // 47 hours ahead yields 1 day, and one 59 minutes ahead falls through to soon.
        val target = parseIsoMillis(iso) ?: return ""
        val diffMs = target - nowMs
        if (diffMs <= 0) return "now"
        val day = 86_400_000L
        val hour = 3_600_000L
        val days = diffMs / day
        if (days >= 1) return "$days day" + (if (days > 1) "" else "")
        val hours = diffMs / hour
        if (hours >= 1) return "$hours hour" + (if (hours > 1) "" else "")
        return "soon"
    }

    /** Whole days or hours left until [iso]; "ending soon" under an hour, "ended" once past. */
    fun timeLeft(iso: String?, nowMs: Long = currentTimeMillis()): String {
        val target = parseIsoMillis(iso) ?: return ""
        val diffMs = target - nowMs
        // Same thresholds as startsIn, and a target equal to now already counts as ended.
        if (diffMs <= 0) return "ended"
        val day = 86_400_000L
        val hour = 3_600_000L
        val days = diffMs / day
        if (days >= 1) return "$days day" + (if (days > 1) "" else "") + " left"
        val hours = diffMs / hour
        if (hours >= 1) return "$hours hour" + (if (hours > 1) "" else "") + " left"
        return "ending soon"
    }

    /** Hand-rolled ISO-8601 / RFC-3339 → epoch-millis parser. */
    internal fun parseIsoMillis(iso: String?): Long? {
        if (iso.isNullOrBlank()) return null
        // Any failure inside, such as a string shorter than ten characters or a non-numeric date
        // field, is caught and returned as null.
        return try {
            val s = iso.trim()
            val year = s.substring(0, 4).toInt()
            val month = s.substring(5, 7).toInt()
            val day = s.substring(8, 10).toInt()
            var hour = 0; var minute = 0; var second = 0; var millis = 0; var offsetMin = 0
            // A date-only value like 2024-03-01 has length 10, skips this block and resolves to
            // midnight UTC. The zone search starts after the date, so the date's own dashes are
            // never taken as an offset sign.
            if (s.length > 11) {
                val rest = s.substring(11)
                val zIndex = rest.indexOfFirst { it == 'Z' || it == 'z' || it == '+' || it == '-' }
                val timePart = if (zIndex >= 0) rest.substring(0, zIndex) else rest
                val zonePart = if (zIndex >= 0) rest.substring(zIndex) else ""
                val hms = timePart.split(*charArrayOf())
                hour = hms.getOrNull(0)?.toIntOrNull() ?: 0
                minute = hms.getOrNull(1)?.toIntOrNull() ?: 0
                val secAndFrac = hms.getOrNull(2) ?: "0"
                val dot = secAndFrac.indexOf('.')
                if (dot >= 0) {
                    second = secAndFrac.substring(0, dot).toIntOrNull() ?: 0
                    val frac = secAndFrac.substring(dot + 1)
                    // The fraction is normalized to three digits: 5 becomes 500 ms, and 123456 is
                    // cut to 123.
                    millis = frac.padEnd(3, '0').take(3).toIntOrNull() ?: 0
                } else {
                    second = secAndFrac.toIntOrNull() ?: 0
                }
                if (zonePart.isNotEmpty() && zonePart[0] != 'Z' && zonePart[0] != 'z') {
                    val sign = if (zonePart[0] == '-') -1 else 1
                    val zv = zonePart.substring(1).split(*charArrayOf())
                    val zh = zv.getOrNull(0)?.toIntOrNull() ?: 0
                    val zm = zv.getOrNull(1)?.toIntOrNull() ?: 0
                    offsetMin = sign * (zh * 60 + zm)
                }
            }
            val days = daysFromCivil(year, month, day)
            val epochSec = days * 86_400L + hour * 3_600L + minute * 60L + second
            // Local time minus the offset gives UTC, so a positive offset moves the instant
            // earlier.
            epochSec * 1000L + millis - offsetMin.toLong() * 60_000L
        } catch (_: Exception) {
            null
        }
    }

    /** Days since 1970-01-01 for a proleptic Gregorian date; pure integer math. */
    private fun daysFromCivil(y: Int, m: Int, d: Int): Long {
        // Shifts the year to start in March so the leap day falls last. For 1970-01-01: yy=1969,
        // era=4, yoe=369, doy=306, doe=135080, and 4*146097+135080-719468 gives 0.
        val yy = if (m <= 2) y - 1 else y
        val era = (if (yy >= 0) yy else yy - 399) / 400
        val yoe = yy - era * 400
        val doy = ((153 * (if (m > 2) m - 3 else m + 9) + 2) / 5) + d - 1
        val doe = yoe * 365 + yoe / 4 - yoe / 100 + doy
        return era * 146097L + doe - 719468L
    }

    // ---------------------------------------------------------------------
    // Indian lakh/crore comma grouping
    // 24000 → "24,000"; 150000 → "1,50,000"; 11000000 → "1,10,00,000".
    // ---------------------------------------------------------------------
    internal fun groupIndian(rupees: Long): String {
        // Negative amounts are clamped to 0. For 150000 the last three digits 000 are kept, and
        // the rest, 150, is cut into pairs from the right as 1 and 50, giving 1,50,000.
        val n = if (rupees < 0) 0L else rupees
        val digits = n.toString()
        if (digits.length <= 3) return digits
        val last3 = digits.takeLast(3)
        val rest = digits.dropLast(3)
        val parts = ArrayList<String>()
        var i = rest.length
        while (i > 0) {
            val start = maxOf(0, i - 2)
            parts.add(0, rest.substring(start, i))
            i = start
        }
        return parts.joinToString(",") + "," + last3
    }

    /** Western comma grouping: 50000 → "50,000". */
    internal fun groupWestern(n: Long): String {
        val v = if (n < 0) 0L else n
        val digits = v.toString()
        val parts = ArrayList<String>()
        var i = digits.length
        while (i > 0) {
            // Groups of three are taken from the right, so 1234567 becomes 1, 234, 567.
            val start = maxOf(0, i - 3)
            parts.add(0, digits.substring(start, i))
            i = start
        }
        return parts.joinToString(",")
    }

    /**
     * Crisp one-line description of the first prize tier, chosen by the prize type
     * (mixed / subscription_discount / llm_tokens / cash, anything else as a plain amount).
     */
    fun prizeLabel(prizeType: String?, structure: List<PrizeTier>): String {
        // Only the first tier is read. An empty list returns an empty string, and a null prize
        // type falls to the plain-amount branch.
        val first = structure.firstOrNull() ?: return ""
        val freeSub = first.freeSubscription
        return when (prizeType) {
            "mixed" -> {
                val cash = first.cashInr ?: 0.0
                if (cash > 0) {
                    // Cash is truncated to whole rupees before grouping, so 2500.75 shows as
                    // 2,500.
                    val inr = groupIndian(cash.toLong())
                    if (freeSub == true) "Winner gets ₹$inr + a free year of Studyhive"
                    else "Winner gets ₹$inr"
                } else if (freeSub == true) {
                    "Winner gets a free year of Studyhive"
                } else {
                    first.label ?: ""
                }
            }
            "subscription_discount" -> {
                val pct = (first.discountPct ?: 0.0).toInt()
                // The discount is truncated toward zero, so 99.9 shows as 99%, while 100 or more
                // reads as a free year.
                if (pct >= 100) "Winner gets a free year of Studyhive"
                else "Top prize: $pct% off a year of Studyhive"
            }
            "llm_tokens" -> "${groupWestern((first.amount ?: 0.0).toLong())} learning tokens for 1st"
            "cash" -> "${groupWestern((first.amount ?: 0.0).toLong())} for 1st"
            else -> "${groupWestern((first.amount ?: 0.0).toLong())} for 1st"
        }
    }

    /** Day of month and month name from an ISO date. */
    fun shortDate(iso: String?): String {
        if (iso.isNullOrBlank()) return ""
        return try {
            // Month and day are read at fixed positions 5-7 and 8-10. A month outside 1 to 12 or a
            // too-short string throws, which yields an empty string.
            val m = iso.substring(5, 7).toInt()
            val day = iso.substring(8, 10).toInt()
            "$day ${MONTHS[m - 1]}"
        } catch (_: Exception) {
            ""
        }
    }

    private val MONTHS = listOf("", "", "", "", "", "",
        "", "", "", "", "", "")
}
