/*
 * A function object whose integer branch picks one of four bodies, each run over nine captured
 * values and one argument. Branch 0 takes a picked Uri and launches an upload coroutine. Branch 1
 * fills a LazyListScope with plan rows, an optional overview, plan items and subject items. Branch
 * 2 fills a LazyListScope with month pages. Any other branch runs one frame of recomposition for a
 * Recomposer at a given frame time. Each body casts the captured fields to its own types, so
 * whoever builds an instance must pass values that match the branch, or a ClassCastException is
 * thrown.
 */
package app.doubts.ui

import android.content.Context
import android.net.Uri
import android.os.Trace
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.RecomposerFrameHelpers
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.TransparentObserverMutableSnapshot
import androidx.compose.runtime.snapshots.TransparentObserverSnapshot
import androidx.compose.runtime.snapshots.currentSnapshot
import app.calendar.DateLabelFormatter
import app.calendar.DatePickerPalette
import app.calendar.MonthPageLambda
import app.calendar.SelectableDateRule
import app.calendar.model.CalendarDate
import app.calendar.model.CalendarModel
import app.calendar.model.CalendarMonth
import app.frame.FrameTimeLambda
import app.home.SubjectListLambda
import app.overview.OverviewFrame
import app.plan.ui.PlanItemComposables
import app.plan.ui.PlanItemRenderer
import app.tutor.ui2.IndexedListLambda
import app.tutor.ui2.LambdaDispatcher
import app.tutor.ui2.ListIndexLambda
import e1.ComposableLambdaHolder
import app.ui.FrameSender
import app.ui4.IntState2
import app.upload.UploadManager
import com.beltedex.shared.repository.PlanRecordExam
import com.beltedex.shared.repository.ScopeTree
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The stateA to stateI fields are typed Any? and mean different things per branch; for example,
 * stateA is a CoroutineScope in branch 0 but an IntRange of years in branch 2. The branch is fixed
 * at construction, so one instance always runs the same body.
 */
class RecomposeLambda(
    val stateA: Any?,
    val stateB: Any?,
    val stateC: Any?,
    val stateD: Any?,
    val stateE: Any?,
    val stateF: Any?,
    val stateG: Any?,
    val stateH: Any?,
    val stateI: Any?,
    val branch: Int,
) : (Any?) -> Any? {

    // One class serves several lambdas; branch selects which body runs.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Any branch number other than 0, 1 or 2 falls through to the recomposition body, which
        // then casts stateA to Recomposer.
        when (branch) {
            0 -> {
                val scope = stateA as CoroutineScope
                val ctx = stateB as Context
                val uploadManager = stateC as UploadManager
                val active = stateD as MutableState<String?>
                val activeName = stateE as MutableState<String?>
                val progress = stateF as MutableState<Float>
                val message = stateG as MutableState<String>
                val returnTo = stateH as MutableState<String>
                val busy = stateI as MutableState<Boolean>
                // A null argument launches nothing, and the lambda still returns Unit.
                val picked = value as Uri?
                if (picked != null) {
                    // The upload runs as a coroutine in the captured scope, so this call returns
                    // before the upload finishes and the upload is bound to that scope's lifetime.
                    scope.launch(
                        block = FileUploadCoroutine(ctx, picked, uploadManager, active, activeName, progress, message, returnTo, busy, null)
                    )
                }
            }
            1 -> {
                // A null exam only skips the overview item, but it also counts toward the
                // empty-state header check below.
                val exam = stateA as PlanRecordExam?
                val items = stateB as List<*>
                val tree = stateC as ScopeTree?
                val activeId = stateD as MutableState<String?>
                val onPick = stateE as MutableState<Function1<String, Unit>?>
                val run = stateF as MutableState<Function1<String, Unit>?>
                val sheetExamDoc = stateG as MutableState<String?>
                val pickExam = stateH as MutableState<Function1<String, Unit>?>
                val planIdForRun = stateI as MutableState<String?>
                val el = value as LazyListScope
                // Items are emitted in call order: row, optional overview, plan items, optional
                // header, badge, optional menu, subject items, divider. Reordering these calls
                // reorders the list.
                el.item(content = PlanItemComposables.ITEM_ROW)
                if (exam != null) {
                    val overview = OverviewFrame(exam, activeId, onPick, 5)
                    el.item(content = ComposableLambdaHolder(-1226059826, overview, true))
                }
                val itemKey = IntState2(7)
                // The count is read once from items.size, and the key and content-type lambdas
                // receive indexes in 0 until that count, so they must index into this same list.
                val itemCount = items.size
                val itemKeyLambda = LambdaDispatcher(11, itemKey, items)
                val itemTypeLambda = IndexedListLambda(items, 4)
                val itemRenderer = PlanItemRenderer(items, run, onPick, 0)
                // This passes the count, the key lambda, the content-type lambda and the item
                // content, in that order, to LazyListScope.items.
                el.items(itemCount, itemKeyLambda, itemTypeLambda, ComposableLambdaHolder(802480018, itemRenderer, true))
                // The header appears only when there is no exam and no plan items; an exam with
                // zero items shows no header.
                if (exam == null && items.isEmpty()) {
                    el.item(content = PlanItemComposables.ITEM_HEADER)
                }
                el.item(content = PlanItemComposables.ITEM_BADGE)
                // A null tree counts as having no subjects, so the menu item at the next check is
                // added and no subject rows follow.
                val subjects = tree?.subjects ?: emptyList()
                if (subjects.isEmpty()) {
                    el.item(content = PlanItemComposables.ITEM_MENU)
                }
                val subjectKey = IntState2(8)
                val subjectCount = subjects.size
                val subjectKeyLambda = LambdaDispatcher(12, subjectKey, subjects)
                // Subject rows get their own key and content-type lambdas over the subjects list,
                // built the same way as the plan item ones.
                val subjectTypeLambda = ListIndexLambda(8, subjects)
                val subjectRenderer = SubjectListLambda(subjects, sheetExamDoc, pickExam, planIdForRun, onPick)
                el.items(subjectCount, subjectKeyLambda, subjectTypeLambda, ComposableLambdaHolder(802480018, subjectRenderer, true))
                el.item(content = PlanItemComposables.ITEM_DIVIDER)
            }
            2 -> {
                val yearRange = stateA as IntRange
                val calendarModel = stateB as CalendarModel
                val firstMonth = stateC as CalendarMonth
                val onDateSelected = stateD as (Long) -> Unit
                val today = stateE as CalendarDate
                val selectedMillis = stateF as Long?
                val formatter = stateG as DateLabelFormatter
                val selectableDates = stateH as SelectableDateRule
                val palette = stateI as DatePickerPalette
                val el = value as LazyListScope
                // Twelve pages per year in the range.
                val monthCount = (yearRange.last - yearRange.first + 1) * 12
                // Each page gets the same captured calendar values; the page index reaches it
                // through the items call below.
                val monthPage = MonthPageLambda(
                    calendarModel,
                    firstMonth,
                    onDateSelected,
                    today,
                    selectedMillis,
                    formatter,
                    selectableDates,
                    palette,
                )
                // No key or content type is given, so pages are identified by index; a range of
                // 2000..2001 yields (2001 - 2000 + 1) * 12 = 24 pages.
                el.items(count = monthCount, itemContent = ComposableLambdaHolder(72599078, monthPage, true))
            }
            else -> {
                val recomposer = stateA as Recomposer
                val modifiedValues = stateB as MutableScatterSet<Any>
                val alreadyComposed = stateC as MutableScatterSet<ControlledComposition>
                val toRecompose = stateD as MutableList<ControlledComposition>
                val toInsert = stateE as MutableList<MovableContentStateReference>
                val toLateApply = stateF as MutableScatterSet<ControlledComposition>
                val toApply = stateG as MutableList<ControlledComposition>
                val toComplete = stateH as MutableScatterSet<ControlledComposition>
                val modifiedValuesSet = stateI as Set<Any>
                val frameTime = value as Long

                // The awaiter flag is read under stateLock, and the lock is released before frames
                // are sent, so awaiter code never runs while the lock is held.
                val hasFrameAwaiters = synchronized(recomposer.stateLock) {
                    recomposer.hasBroadcastFrameClockAwaitersLocked
                }
                // Frame awaiters run first so their state writes reach this frame's recomposition.
                if (hasFrameAwaiters) {
                    Trace.beginSection("Recomposer:animation")
                    try {
                        (recomposer.broadcastFrameClock.frameSender as FrameSender).sendFrame(FrameTimeLambda(frameTime, 2))
                        // Apply notifications push the awaiters' state writes out, so the
                        // modification recording at the start of recomposition sees them.
                        Snapshot.sendApplyNotifications()
                    } finally {
                        Trace.endSection()
                    }
                }

                Trace.beginSection("Recomposer:recompose")
                try {
                    // Invalidations are copied and cleared inside one synchronized block, so none
                    // added by another thread between copy and clear is lost.
                    recomposer.recordComposerModifications()
                    synchronized(recomposer.stateLock) {
                        recomposer.compositionInvalidations.forEach { toRecompose.add(it) }
                        recomposer.compositionInvalidations.clear()
                    }
                    // These buffers come from the captured fields and persist across calls, so
                    // they are emptied at the start of every frame.
                    modifiedValues.clear()
                    alreadyComposed.clear()

                    // Each pass recomposes the queued compositions, gathers those that became
                    // affected, and inserts movable content only once nothing is left to
                    // recompose; the loop ends when both queues are empty.
                    while (toRecompose.isNotEmpty() || toInsert.isNotEmpty()) {
                        try {
                            for (index in 0 until toRecompose.size) {
                                val composition = toRecompose[index]
                                // A non-null result is a composition with pending changes to
                                // apply. Every composition is marked as already composed either
                                // way, so it is not recomposed twice in this frame.
                                val recomposed = recomposer.performRecompose(composition, modifiedValues)
                                if (recomposed != null) {
                                    toApply.add(recomposed)
                                }
                                alreadyComposed.add(composition)
                            }
                        } catch (e: Throwable) {
                            // On any failure the error is handed to the recomposer, all frame
                            // buffers are cleared, and the frame is abandoned with no changes
                            // applied.
                            recomposer.processCompositionError(e, null)
                            RecomposerFrameHelpers.clearRecompositionState(
                                recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed
                            )
                            return Unit
                        } finally {
                            // This clear also runs on success, so the next pass only sees
                            // compositions queued by the checks below.
                            toRecompose.clear()
                        }

                        // Compositions that read a changed value, or were invalidated meanwhile, go around again.
                        if (modifiedValues.isNotEmpty() || recomposer.compositionInvalidations.isNotEmpty()) {
                            synchronized(recomposer.stateLock) {
                                // A known composition that has not yet been composed this frame
                                // and observes any value in the captured set from stateI is queued
                                // for another pass.
                                val known = recomposer.knownCompositionsLocked()
                                for (index in 0 until known.size) {
                                    val composition = known[index]
                                    if (!alreadyComposed.contains(composition) && composition.observesAnyOf(modifiedValuesSet)) {
                                        toRecompose.add(composition)
                                    }
                                }
                                // Invalidations for compositions not yet handled are moved into
                                // the queue and removed. Those already composed or already queued
                                // return false and stay in compositionInvalidations for a later
                                // frame; for example, a composition recomposed this frame and
                                // invalidated again waits.
                                recomposer.compositionInvalidations.removeIf { composition ->
                                    if (!alreadyComposed.contains(composition) && !toRecompose.contains(composition)) {
                                        toRecompose.add(composition)
                                        true
                                    } else {
                                        false
                                    }
                                }
                            }
                        }

                        if (toRecompose.isEmpty()) {
                            try {
                                // Inserting movable content can produce more content to insert, so
                                // the list is refilled after every insert until it comes back
                                // empty. Each insert's results join the late-apply set.
                                RecomposerFrameHelpers.fillToInsert(toInsert, recomposer)
                                while (toInsert.isNotEmpty()) {
                                    toLateApply += recomposer.performInsertValues(toInsert, modifiedValues)
                                    RecomposerFrameHelpers.fillToInsert(toInsert, recomposer)
                                }
                            } catch (e: Throwable) {
                                recomposer.processCompositionError(e, null)
                                RecomposerFrameHelpers.clearRecompositionState(
                                    recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed
                                )
                                return Unit
                            }
                        }
                    }

                    // Changes are applied inside a transparent snapshot over the current one.
                    val previousSnapshot = currentSnapshot()
                    // A transparent snapshot is layered on the current one, keeping its mutable
                    // kind when the current snapshot is mutable.
                    val applySnapshot = if (previousSnapshot is MutableSnapshot) {
                        TransparentObserverMutableSnapshot(previousSnapshot, null, null, true, false)
                    } else {
                        TransparentObserverSnapshot(previousSnapshot, null, true, false)
                    }
                    try {
                        // makeCurrent returns the snapshot that was current before, which the
                        // inner finally restores. The outer finally disposes of the layer only
                        // after that restore.
                        val restoredSnapshot = applySnapshot.makeCurrent()
                        try {
                            if (toApply.isNotEmpty()) {
                                try {
                                    for (index in 0 until toApply.size) {
                                        // Every composition is recorded as needing completion
                                        // before any applyChanges runs, so toComplete already
                                        // holds them all if applying stops partway and the clear
                                        // helper runs.
                                        toComplete.add(toApply[index])
                                    }
                                    for (index in 0 until toApply.size) {
                                        toApply[index].applyChanges()
                                    }
                                } catch (e: Throwable) {
                                    recomposer.processCompositionError(e, null)
                                    RecomposerFrameHelpers.clearRecompositionState(
                                        recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed
                                    )
                                    return Unit
                                } finally {
                                    toApply.clear()
                                }
                            }

                            if (toLateApply.isNotEmpty()) {
                                try {
                                    // Late-apply compositions join the completion set before their
                                    // late changes are applied.
                                    toComplete += toLateApply
                                    toLateApply.forEach { composition -> composition.applyLateChanges() }
                                } catch (e: Throwable) {
                                    recomposer.processCompositionError(e, null)
                                    RecomposerFrameHelpers.clearRecompositionState(
                                        recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed
                                    )
                                    return Unit
                                } finally {
                                    toLateApply.clear()
                                }
                            }

                            if (toComplete.isNotEmpty()) {
                                try {
                                    // toComplete is a set, so a composition that was in both
                                    // toApply and toLateApply gets changesApplied only once.
                                    toComplete.forEach { composition -> composition.changesApplied() }
                                } catch (e: Throwable) {
                                    recomposer.processCompositionError(e, null)
                                    RecomposerFrameHelpers.clearRecompositionState(
                                        recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed
                                    )
                                    return Unit
                                } finally {
                                    toComplete.clear()
                                }
                            }
                        } finally {
                            applySnapshot.restoreCurrent(restoredSnapshot)
                        }
                    } finally {
                        applySnapshot.dispose()
                    }

                    synchronized(recomposer.stateLock) {
                        // State is derived again under the lock once all changes have been
                        // applied.
                        recomposer.deriveStateLocked()
                    }
                    currentSnapshot().notifyObjectsInitialized()
                    alreadyComposed.clear()
                    modifiedValues.clear()
                    // After the completion calls, per-frame tracking is reset so the next frame
                    // starts empty.
                    recomposer.compositionsRemoved = null
                } finally {
                    Trace.endSection()
                }
            }
        }
        // Every branch returns Unit, including the frame body's error exits.
        return Unit
    }
}
