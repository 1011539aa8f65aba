// material3's internal DateInputFormat, CalendarModel and DateInputValidator (kind 3) are reached as the stubs reach them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.plan.ui

import android.content.Context
import android.net.Uri
import app.assessment.ui2.ChipGroupContent
import app.ui.compose.DashboardSection
import app.ui.compose.PracticeScreenRenderer
import app.lists.IndexedContentType
import app.lists.IndexedKey
import app.navigation.routes.UiCallbacks
import app.photo.PhotoImport
import app.progress2.CardContent
import app.progress.ProfileTab
import app.results.ReadinessItemContent
import app.repo.BelteDexRepo
import app.style.Palette
import app.progress.SpectrumCounts
import app.summary.VolumeSummary
import com.beltedex.shared.repository.PlanScheduleWeek
import java.util.Locale
import w0.c1_2
import w0.t2_2
import w0.v0_2
import w0.x0_2

/**
 * One function type serves several unrelated callers. Each constructor stores its arguments in the
 * shared slots subject, state and first to fifth, and sets kind. invoke then casts each slot back
 * by the same mapping. A constructor and its branch must therefore agree slot by slot, or the
 * casts will fail.
 */
class ScheduleLazyColumnLambda : (Any?) -> Unit {
    /**
     * Selects the branch in invoke. Values 0 and 1 come from the list constructor, and 2 to 5 are
     * fixed by the other constructors. Any value other than 0 to 4 takes the final graphics layer
     * branch.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the main object for each kind: the group list, the week, the entries, the date format,
     * the Context or the scale.
     */
    @JvmField
    val subject: Any?

    @JvmField
    val state: x0_2<Any?>

    /**
     * The slot meanings differ by kind. For example, third holds errorText for kind 4 but the text
     * field value for kind 3.
     */
    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(
        context: Context,
        pendingUri: x0_2<Any?>,
        errorText: x0_2<Any?>,
        firstTarget: x0_2<Any?>,
        secondTarget: x0_2<Any?>,
        thirdTarget: x0_2<Any?>,
        fourthTarget: x0_2<Any?>,
    ) {
        // thirdTarget and fourthTarget go into first and second. Branch 4 reads them back from
        // those same slots.
        kind = 4
        subject = context
        state = pendingUri
        third = errorText
        fourth = firstTarget
        fifth = secondTarget
        first = thirdTarget
        second = fourthTarget
    }

    /**
     * For kind 0, items must be a List. For kind 1 it must be a PlanScheduleWeek. No other kind is
     * valid with this constructor.
     */
    constructor(
        items: Any?,
        scope: pa.y_2,
        repo: BelteDexRepo,
        listState: x0_2<Any?>,
        thirdState: x0_2<Any?>,
        fourthState: x0_2<Any?>,
        fifthState: x0_2<Any?>,
        kind: Int,
    ) {
        this.kind = kind
        subject = items
        first = scope
        second = repo
        state = listState
        third = thirdState
        fourth = fourthState
        fifth = fifthState
    }

    constructor(
        uiState: ProfileTab,
        counts: SpectrumCounts,
        summary: VolumeSummary,
        palette: Palette,
        entries: List<*>,
        listState: x0_2<Any?>,
        onOpenFull: () -> Unit,
    ) {
        // entries goes in subject and onOpenFull in fifth. Branch 2 casts them from there.
        kind = 2
        first = uiState
        second = counts
        third = summary
        fourth = palette
        subject = entries
        state = listState
        fifth = onOpenFull
    }

    constructor(
        dateFormat: u0.d0_2,
        errorText: x0_2<Any?>,
        onDateChange: (Long?) -> Unit,
        calendarModel: u0.x_2,
        locale: Locale,
        formatter: t0.w1_2,
        textValue: x0_2<Any?>,
    ) {
        // The error text sits in state and the editable text in third. The branch writes to both.
        kind = 3
        subject = dateFormat
        state = errorText
        first = onDateChange
        second = calendarModel
        fourth = locale
        fifth = formatter
        third = textValue
    }

    constructor(
        scale: v0_2,
        translationX: v0_2,
        translationY: v0_2,
        animatedScale: t2_2<Any?>,
        animatedTranslationX: t2_2<Any?>,
        animatedTranslationY: t2_2<Any?>,
        expanded: x0_2<Any?>,
    ) {
        // expanded goes in state, and branch 5 reads it as a Boolean.
        kind = 5
        subject = scale
        first = translationX
        second = translationY
        third = animatedScale
        fourth = animatedTranslationX
        fifth = animatedTranslationY
        state = expanded
    }

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // Branch 0 passes state unchanged as the list state to each item's content,
                // together with the other three states.
                val group = subject as List<*>
                val scope = first as pa.y_2
                val repo = second as BelteDexRepo
                val thirdState = third as x0_2<Any?>
                val fourthState = fourth as x0_2<Any?>
                val fifthState = fifth as x0_2<Any?>
                val lazyList = input as x.f_2
                val keySelector = UiCallbacks(9)
                val size = group.size
                // Keys are derived from the group through IndexedKey with selector UiCallbacks(9).
                val key = IndexedKey(13, keySelector, group)
                val contentType = IndexedContentType(10, group)
                // The final argument, 1 here and 0 in branch 1, is the only difference in how item
                // content is built from the two lists.
                val itemContent = ChartLabsColorsLambda(group, scope, repo, state, thirdState, fourthState, fifthState, 1)
                lazyList.q(size, key, contentType, e1.h_2(802480018, itemContent, true))
            }

            1 -> {
                val week = subject as PlanScheduleWeek
                val scope = first as pa.y_2
                val repo = second as BelteDexRepo
                val thirdState = third as x0_2<Any?>
                val fourthState = fourth as x0_2<Any?>
                val fifthState = fifth as x0_2<Any?>
                val lazyList = input as x.f_2
                val list = week.days
                val size = list.size
                val contentType = IndexedContentType(9, list)
                val itemContent = ChartLabsColorsLambda(list, scope, repo, state, thirdState, fourthState, fifthState, 0)
                // Unlike branch 0, no key function is given for the days.
                lazyList.q(size, null, contentType, e1.h_2(802480018, itemContent, true))
            }

            2 -> {
                val profile = first as ProfileTab
                val counts = second as SpectrumCounts
                val summary = third as VolumeSummary
                val palette = fourth as Palette
                val entries = subject as List<*>
                val onOpenFull = fifth as () -> Unit
                val lazyList = input as x.f_2
                // Loading adds two placeholder sections. An error adds one error section.
                // Otherwise up to four sections are added, each with a fixed string key.
                if (profile.loading) {
                    x.f_2Kt.p(lazyList, null, CardContent.emptyContent, 3)
                    x.f_2Kt.p(lazyList, null, CardContent.errorContent, 3)
                } else if (profile.error != null) {
                    val errorSection = DashboardSection(profile, 19)
                    x.f_2Kt.p(lazyList, null, e1.h_2(802266860, errorSection, true), 3)
                } else {
                    val headline = PracticeScreenRenderer(13, summary, palette)
                    x.f_2Kt.p(lazyList, "headline", e1.h_2(-1264771252, headline, true), 2)
                    val kpis = PracticeScreenRenderer(14, counts, palette)
                    x.f_2Kt.p(lazyList, "kpis", e1.h_2(1417568821, kpis, true), 2)
                    // Example: all four counts 0 leaves out the spectrum, while green 2 and red 1
                    // give a sum of 3, so it is shown.
                    if (counts.green + counts.orange + counts.red + counts.neutral > 0) {
                        val spectrum = ChipGroupContent(entries, state, 6)
                        x.f_2Kt.p(lazyList, "spectrum", e1.h_2(1177542545, spectrum, true), 2)
                    }
                    val fullLink = ReadinessItemContent(onOpenFull, palette, 1)
                    x.f_2Kt.p(lazyList, "full-link", e1.h_2(-2115517164, fullLink, true), 2)
                }
            }

            3 -> {
                val spec = subject as u0.d0_2
                val onDateChange = first as (Long?) -> Unit
                val calendarModel = second as u0.x_2
                val locale = fourth as Locale
                val formatter = fifth as t0.w1_2
                val textValue = third as x0_2<Any?>
                val fieldValue = input as androidx.compose.ui.text.input.TextFieldValue
                val text = fieldValue.a.j
                val pattern = spec.c
                // Only digit input that fits the date pattern is accepted
                if (text.length > pattern.length || !text.all { Character.isDigit(it) }) {
                    return
                }
                textValue.value = fieldValue
                val trimmed = text.trim()
                // The check above allows only digits, so trimming changes nothing here. In effect,
                // parsing runs only when the text is exactly as long as the pattern.
                if (trimmed.length > 0 && trimmed.length >= pattern.length) {
                    val date = calendarModel.c(trimmed, pattern, locale)
                    // The formatter's message for the parsed date becomes the error text. An empty
                    // message is the only case that reports date.l.
                    state.value = formatter.a(date, locale)
                    // A non-empty message or a failed parse both report null, so callers never get
                    // a date while an error is shown.
                    if ((state.value as CharSequence).length != 0 || date == null) {
                        onDateChange(null)
                    } else {
                        onDateChange(date.l)
                    }
                } else {
                    // Shorter input clears the error and reports null, so a partly typed date is
                    // not flagged.
                    state.value = ""
                    onDateChange(null)
                }
            }

            4 -> {
                val context = subject as Context
                val errorText = third as x0_2<Any?>
                val firstTarget = fourth as x0_2<Any?>
                val secondTarget = fifth as x0_2<Any?>
                val thirdTarget = first as x0_2<Any?>
                val fourthTarget = second as x0_2<Any?>
                // The input is the result of the permission request.
                val granted = input as Boolean
                val pending = state.value as Uri?
                state.value = null
                if (granted && pending != null) {
                    // A successful read passes the bytes to PhotoImport with the error state and
                    // the four target states. A failed read only sets the error text.
                    val data = PhotoImport.readUriBytes(context, pending)
                    if (data != null) {
                        PhotoImport.onImageBytesLoaded(errorText, firstTarget, secondTarget, thirdTarget, fourthTarget, data)
                    } else {
                        errorText.value = "Couldn\'t read the photo — try again."
                    }
                }
            }

            else -> {
                // graphicsLayer
                val scale = subject as v0_2
                val translationX = first as v0_2
                val translationY = second as v0_2
                val animatedScale = third as t2_2<Any?>
                val animatedTranslationX = fourth as t2_2<Any?>
                val animatedTranslationY = fifth as t2_2<Any?>
                val layer = input as r1.p0
                // When expanded, the live state values are used directly. Otherwise the animated
                // values are used. In both cases the same scale is passed to both layer.q and
                // layer.v.
                if (state.value as Boolean) {
                    val scaleState = scale as c1_2
                    layer.q(scaleState.floatValue)
                    layer.v(scaleState.floatValue)
                    layer.E((translationX as c1_2).floatValue)
                    layer.F((translationY as c1_2).floatValue)
                } else {
                    layer.q((animatedScale.value as Number).toFloat())
                    layer.v((animatedScale.value as Number).toFloat())
                    layer.E((animatedTranslationX.value as Number).toFloat())
                    layer.F((animatedTranslationY.value as Number).toFloat())
                }
            }
        }
    }
}
