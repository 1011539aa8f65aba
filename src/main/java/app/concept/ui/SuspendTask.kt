/*
 * Runs one of twenty-five suspend blocks inside a single SuspendLambda. The block is chosen by
 * caseIndex and works on the object held in target. The coroutine machinery calls invoke, which
 * builds a fresh copy through create and then drives invokeSuspend on it. Each suspending block
 * stores its resume point in label before awaiting a call, and on resumption that label routes
 * control back past the await. Blocks 0, 9, 17 and 22 never suspend and instead read label as
 * their int argument, so create must copy label for them. The blocks cover streak badges,
 * crash-report upload, journal loading, animations, gesture loops and flow collection.
 */
package app.concept.ui

import app.session.ApiConfig
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.beltedex.android.BelteDexApp
import com.beltedex.shared.store.OnboardingWizardStore
import com.beltedex.shared.store.PredictionStore
import app.ui2.d1_2
import app.ui2.e1_2
import app.ui2.g0_2
import data.Repository
import app.callbacks.s0_2
import effects.EffectTask
import effects.RevealAnimation
import home.SnapshotReader
import java.io.File
import journal.MistakeJournalModel
import loaders.LoadTask
import n.b1_2
import n.x1_2
import n.y0_2
import n.z1_2
import app.review.export.o0_2
import p.f1_2
import p.h0_2
import p.m0_2
import p.o1_2
import p.q1_2
import p6.f0_2
import app.ui.session.i2_2
import replay.ReplayController
import replay.ReplayFilter
import kotlinx.coroutines.flow.MutableStateFlow
import screens.ScreenViewModel
import app.tutor.ui.BadgeStore
import app.tutor.ui.StreakBadge
import support.AppPrefs
import app.session.CrashReporter
import t0.oa_2
import t0.z4_2
import wiring.ServiceLocator
import wiring.ValueSink
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.navigation.NavController
import kotlinx.coroutines.flow.Flow

/**
 * Coroutine body shared by several suspend blocks: [caseIndex] picks the block, [label] holds
 * the resume point (or, for some blocks, their int argument) and [target] the captured object.
 */
class SuspendTask : SuspendLambda, ea.e_2 {
    /**
     * Fixed at construction, and selects both the branch of invokeSuspend and how create and
     * invoke treat this instance. Values outside 0..23 fall through to the last branch, and create
     * maps them to 24.
     */
    val caseIndex: Int
    /**
     * Serves as the state-machine step for suspending blocks: 0 means not started, and 1 or 2
     * means suspended at a given await. For blocks 0, 9, 17 and 22 it is instead the int argument,
     * which those blocks read without changing.
     */
    var label: Int = 0
    /**
     * Object the chosen block works on. Each branch casts it to the type it needs, so a target of
     * the wrong type for the caseIndex fails with ClassCastException when that branch runs.
     */
    val target: Any?

    constructor(store: PredictionStore, id: Int, completion: Continuation<Any?>?) : super(2, completion) {
        caseIndex = 9
        label = id
        target = store
    }

    /**
     * Builds block 10 around a suspend block. label stays 0, so the first invokeSuspend takes the
     * starting path.
     */
    constructor(block: ea.c_2, completion: Continuation<Any?>?) : super(2, completion) {
        caseIndex = 10
        target = block
    }

    /**
     * General form for blocks that carry an int argument in label (0, 17 and 22), taking caseIndex
     * last.
     */
    constructor(target: Any?, label: Int, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.target = target
        this.label = label
    }

    /**
     * General form for blocks that start with label 0.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.target = target
    }

    /**
     * Returns a new instance for one run and ignores value. The order of cases matters: 9 and 10
     * lie inside 1..23 but are matched first so they keep their own constructors, and 0, 17 and 22
     * copy label. For example, a task with caseIndex 17 and label 5 yields a copy whose
     * invokeSuspend reads 5; sending it through the 1..23 path would reset label to 0.
     */
    public override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = when (caseIndex) {
        0 -> SuspendTask(target, label, completion, 0)
        9 -> SuspendTask(target as PredictionStore, label, completion)
        10 -> SuspendTask(target as ea.c_2, completion)
        17 -> SuspendTask(target, label, completion, 17)
        22 -> SuspendTask(target, label, completion, 22)
        in 1..23 -> SuspendTask(target, completion, caseIndex)
        else -> SuspendTask(target, completion, 24)
    }

    /**
     * Always works on the fresh copy from create, never on this instance. Blocks 0, 9, 17 and 22
     * always return r9.z_2.a. All other blocks except 13 pass through whatever invokeSuspend
     * returned, including COROUTINE_SUSPENDED.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val task = create(scope, completion as Continuation<Any?>) as SuspendTask
        return when (caseIndex) {
            0, 9, 17, 22 -> {
                task.invokeSuspend(r9.z_2.a)
                r9.z_2.a
            }
            13 -> {
                task.invokeSuspend(r9.z_2.a)
                // Block 13 only returns from invokeSuspend after its loop breaks on a suspension,
                // so the marker is reported directly.
                kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
            }
            else -> task.invokeSuspend(r9.z_2.a)
        }
    }

    /**
     * Every suspending branch follows the same pattern. On label 0 it runs its setup, sets label
     * before the awaited call and returns COROUTINE_SUSPENDED if that call suspends. When resumed
     * with a label it expects, it passes result to r0.a_2.E and continues after the await. Any
     * other label throws IllegalStateException.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val unit = r9.z_2.a
        when (caseIndex) {
            0 -> {
// Milestone celebration: when crossing into a new streak tier, fire a one-shot badge
// through BadgeStore and remember we celebrated that tier so it doesn't replay.
                r0.a_2.E(result)
                // Tiers must stay ascending, since lastOrNull picks the highest tier that is at
                // most the streak in label and above the stored tier. With streak 20 and stored 7,
                // only 14 qualifies and is shown. With stored 3, both 7 and 14 qualify, but only
                // 14 is shown and 7 is skipped.
                val tiers = listOf(3, 7, 14, 30, 60, 100, 365)
                val prefs: SharedPreferences? = AppPrefs.prefs
                // Missing prefs or a missing key count as 0, so every tier up to the streak is
                // eligible.
                val last = prefs?.getInt("last_celebrated_streak", 0) ?: 0
                val tier = tiers.lastOrNull { it <= label && it > last }
                if (tier != null) {
                    (target as BadgeStore).setBadge(StreakBadge(tier))
                    // Stores the tier just shown, so a later call with the same streak finds no
                    // tier above it and shows nothing; with 14 stored and streak 20, no tier
                    // qualifies.
                    AppPrefs.prefs?.edit()?.putInt("last_celebrated_streak", tier)?.apply()
                }
                return unit
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(result)
                } else {
                    r0.a_2.E(result)
                    val source = target as m0.g_2
                    // label is set before the call so that a suspended call resumes into the label
                    // 1 path and returns without building a second EffectTask.
                    label = 1
                    if (pa.a0_2.g(EffectTask(source, null, 5), this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(result)
                } else {
                    r0.a_2.E(result)
                    val state = target as e1_2
                    label = 1
                    // A fresh k.f0_2 is made for each run and handed, together with state, to the
                    // d1_2 collector built with 0. Block 20 builds the same collector type with 6.
                    val tracker = k.f0_2()
                    if (state.a.a().collect(d1_2(0, tracker, state), this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            3 -> {
                val node = target as s0_2
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(result)
                } else {
                    r0.a_2.E(result)
                    val handler: PointerInputEventHandler = node.l
                    // The only suspending call here sets label 2 rather than 1. The resume check
                    // accepts either value, and both end the block.
                    label = 2
                    if (handler.invoke(node, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            4 -> {
                // Snap to 0, then animate to 1 over the configured duration.
                val reveal = target as RevealAnimation
                // Resuming with label 1 means the snap finished, so control falls through to the
                // animation below. Resuming with label 2 means the animation finished, so the
                // block returns at once.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        r0.a_2.E(result)
                        return unit
                    }
                    r0.a_2.E(result)
                } else {
                    r0.a_2.E(result)
                    label = 1
                    if (reveal.progress.e(0.0f, this) === suspended) {
                        return suspended
                    }
                }
                // The spec is built only after the snap completes, on both the direct and the
                // resumed path, so durationMillis is read at that moment.
                val spec: x1_2 = n.d_2.t(reveal.durationMillis, 0, n.w_2.c, 2)
                label = 2
                // Returns r9.z_2.a when the animation completes without suspending; otherwise the
                // block returns the marker with label 2.
                if (n.c_2.c(reveal.progress, 1.0f, spec, null, this, 12) !== suspended) {
                    return unit
                }
                return suspended
            }
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(result)
                } else {
                    r0.a_2.E(result)
                    // Values from w0.r_2.J over a SnapshotReader pass through sa.u_2 into a
                    // ValueSink around the NavController. The block ends only when that collection
                    // ends.
                    val flow: Flow<Any?> = w0.r_2.J(SnapshotReader(18))
                    val sink = ValueSink(target as NavController, 0)
                    label = 1
                    if (flow.collect(sa.u_2(sink, 0), this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(result)
                } else {
                    r0.a_2.E(result)
                    val store = target as OnboardingWizardStore
                    label = 1
                    // The block finishes when submit finishes. A suspended submit resumes here
                    // with label 1, and that path ends the block too.
                    if (store.submit(this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            7 -> {
                // outcome starts as the COROUTINE_SUSPENDED marker, so the block returns either
                // that marker or the value from sa.i_2.h. When resumed, result itself is the
                // answer and is returned instead of r9.z_2.a.
                var outcome: Any? = suspended
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(result)
                    outcome = result
                } else {
                    r0.a_2.E(result)
                    val subscriptions: Flow<Any?> = (target as ReplayController).session.replaySegmentSubscriptions()
                    val filter = ReplayFilter(2, null, 0)
                    label = 1
                    val first = sa.i_2.h(subscriptions, filter, this)
                    if (first !== outcome) {
                        outcome = first
                    }
                }
                return outcome
            }
            8 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(result)
                } else {
                    r0.a_2.E(result)
                    val animation = target as y0_2
                    label = 1
                    if (y0_2.m(animation, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            9 -> {
                // Runs without suspending. For a positive id in label, both loaders are called in
                // this order; for 0 or a negative id, nothing happens. Running the same id twice
                // calls both loaders twice.
                val store = target as PredictionStore
                r0.a_2.E(result)
                val id = label
                if (id > 0) {
                    store.loadAsync(id)
                    store.loadGapsAsync(id)
                }
                return unit
            }
            10 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(result)
                } else {
                    r0.a_2.E(result)
                    label = 1
                    // The captured ea.c_2 block is awaited directly with this task as its
                    // continuation, and its value is dropped.
                    if ((target as ea.c_2).invoke(this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            11 -> {
                val gestures = target as h0_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(result)
                } else {
                    r0.a_2.E(result)
                    // Three new u_2 holders are made on each run and shared only with this run's
                    // g0_2 collector, so their values start over each time the block starts.
                    val first = kotlin.jvm.internal.u_2()
                    val second = kotlin.jvm.internal.u_2()
                    val third = kotlin.jvm.internal.u_2()
                    val flow: Flow<Any?> = gestures.i.a()
                    val collector = g0_2(first, second, third, gestures, 1)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            12 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(result)
                } else {
                    r0.a_2.E(result)
                    val gestures = target as m0_2
                    label = 1
                    // Awaits l7.c_2.Z on the m0_2 target with a null second argument; the block
                    // ends when that call returns.
                    if (l7.c_2.Z(gestures, null, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            13 -> {
                // Never completes: waits for a frame while work is pending, otherwise for the next channel element.
                val gesture = target as f1_2
                // Set only when resuming with label 1, so the initial receive below is skipped and
                // the loop is entered directly.
                var resumedFromReceive = false
                if (label != 0) {
                    if (label == 1) {
                        r0.a_2.E(result)
                        resumedFromReceive = true
                    } else {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        r0.a_2.E(result)
                        // Label 2 means a frame wait just finished, so any pending o1_2 is handled
                        // through q1_2.d before waiting on the channel again.
                        val pending: o1_2? = gesture.n
                        if (pending != null) {
                            (pending as q1_2).d()
                        }
                    }
                } else {
                    r0.a_2.E(result)
                }
                if (!resumedFromReceive) {
                    // When s is null no receive happens, and control goes straight to the loop's
                    // frame check.
                    val channel: ra.e_2? = gesture.s
                    if (channel != null) {
                        label = 1
                        if (channel.b(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Each pass first waits for a frame when n is set (label 2), then for a channel
                // element when s is set (label 1). On either suspension the loop breaks and the
                // block returns the marker, to be resumed into the matching path above.
                while (true) {
                    if (gesture.n != null) {
                        val frame = z1_2(21)
                        label = 2
                        if (w0.r_2.x(context).b(i1.a_2(frame, 1), this) === suspended) {
                            break
                        }
                        val pending: o1_2? = gesture.n
                        if (pending != null) {
                            (pending as q1_2).d()
                        }
                    }
                    val channel: ra.e_2? = gesture.s
                    if (channel != null) {
                        label = 1
                        if (channel.b(this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            14 -> {
                val journal = target as MistakeJournalModel
                val error: MutableStateFlow<Any?> = journal.error
                val loading: MutableStateFlow<Any?> = journal.loading
                // On resume, the loading and error updates are skipped because they already ran
                // before the suspension.
                val resuming = label != 0
                if (resuming) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    r0.a_2.E(result)
                    // loading is raised before the request and cleared on every way out. That
                    // covers success, an Exception stored as a message, and any other Throwable,
                    // which is rethrown after loading is cleared.
                    loading.value = true
                    error.value = null
                }
                try {
                    val loaded: Any?
                    if (resuming) {
                        r0.a_2.E(result)
                        loaded = result
                    } else {
                        val repository: Repository = ServiceLocator.repository()
                        label = 1
                        // The repository is looked up through ServiceLocator on each run rather
                        // than kept on the model.
                        loaded = repository.loadMistakeJournal(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    // The loaded value must be a List. A ClassCastException here is an Exception,
                    // so it becomes the error message and entries are left unchanged.
                    journal.entries.i(loaded as List<*>)
                } catch (e: Exception) {
                    try {
                        // A null message falls back to the fixed text, so error is never null
                        // after a failure.
                        error.value = e.message ?: "Failed to load mistake journal"
                    } catch (t: Throwable) {
                        loading.value = false
                        throw t
                    }
                } catch (t: Throwable) {
                    loading.value = false
                    throw t
                }
                loading.value = false
                return unit
            }
            15 -> {
                var outcome: Any? = suspended
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(result)
                    outcome = result
                } else {
                    r0.a_2.E(result)
                    // f_3 of the i2_2 target is cast to ra.e_2 and wrapped in a0.j_2 for
                    // pa.a0_2.g. As in block 7, the return is either the marker or the produced
                    // value, and on resume it is result.
                    val channel = (target as i2_2).f_3 as ra.e_2
                    label = 1
                    val scoped = pa.a0_2.g(a0.j_2(channel, null, 23), this)
                    if (scoped !== outcome) {
                        outcome = scoped
                    }
                }
                return outcome
            }
            16 -> {
                val app = target as BelteDexApp
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(result)
                } else {
                    r0.a_2.E(result)
// Reads the crash file left behind by the previous run; a non-blank report is logged,
// kept in memory and flagged for upload before the upload is attempted.
                    val report: String? = try {
                        // Any Throwable while checking or reading the file yields null and is
                        // treated as no report.
                        val crashFile = File(app.filesDir, "last_crash.txt")
                        if (crashFile.exists()) crashFile.readText() else null
                    } catch (e: Throwable) {
                        null
                    }
                    // An empty or whitespace-only file is ignored, just like an absent one.
                    if (!report.isNullOrBlank()) {
                        Log.e("StudyAppCrash", "PREVIOUS RUN ENDED IN A FATAL — report follows\n$report")
                        CrashReporter.lastCrashReport = report
                        CrashReporter.uploadEnabled.value = true
                    }
                    label = 1
                    // The upload is awaited on every run, whether or not a report was found above.
                    if (CrashReporter.uploadCrashReport(app, ApiConfig.baseUrl, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            17 -> {
                r0.a_2.E(result)
                val screen = target as ScreenViewModel
                // label carries the value to load. The LoadTask is handed to pa.a0_2.s with
                // androidx.lifecycle.o0_2.h(screen) and is not awaited, so the block returns at
                // once.
                val value = label
                pa.a0_2.s(androidx.lifecycle.o0_2.h(screen), null, LoadTask(screen, value, null), 3)
                return unit
            }
            18 -> {
                val pending = target as p1.u_2?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(result)
                } else {
                    r0.a_2.E(result)
                    // A null target ends the block before pa.a0_2.h is awaited with 300L, so
                    // p1.u_2.a is never reached with null.
                    if (pending == null) {
                        return unit
                    }
                    label = 1
                    if (pa.a0_2.h(300L, this) === suspended) {
                        return suspended
                    }
                }
                // Reached both directly and on resume with label 1, in both cases only after the
                // wait has finished.
                p1.u_2.a(pending)
                return unit
            }
            19 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(result)
                } else {
                    r0.a_2.E(result)
                    val offset: n.c_2 = (target as z4_2).e
                    label = 1
                    // Drives the e holder of the z4_2 target toward 0.0f through n.c_2.c, the same
                    // helper that block 4 uses to reach 1.0f.
                    if (n.c_2.c(offset, 0.0f, null, null, this, 14) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            20 -> {
                val sheet = target as oa_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(result)
                } else {
                    r0.a_2.E(result)
                    // One new u_2 holder per run is shared with the d1_2 collector built with 6,
                    // the same collector type that block 2 builds with 0.
                    val ref = kotlin.jvm.internal.u_2()
                    val flow: Flow<Any?> = sheet.i.a()
                    val collector = d1_2(6, ref, sheet)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            21 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(result)
                } else {
                    r0.a_2.E(result)
                    val block = target as o0_2
                    label = 1
                    // The o0_2 block is awaited with this task as its continuation, and its result
                    // is dropped.
                    if (block.invoke(this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            22 -> {
                r0.a_2.E(result)
                val listState = target as y.v_2
                // Runs without suspending, and label is the target index. The state on m is
                // cleared only when the stored index differs or the stored offset is not 0. With
                // index 4, a stored position of 4 at offset 0 keeps it, while 4 at offset 10, or 3
                // at offset 0, clears it.
                val index = label
                val position: x.o_2 = listState.d
                if (position.b.k() != index || position.c.k() != 0) {
                    val items: z.v_2 = listState.m
                    items.d()
                    items.b = null
                }
                // The position is then set to the index with offset 0 and e is cleared, whether or
                // not the reset above ran; j, when present, then has k called.
                position.a(index, 0)
                position.e = null
                val remeasurement: k2.g0_2? = listState.j
                if (remeasurement != null) {
                    remeasurement.k()
                }
                return unit
            }
            23 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(result)
                } else {
                    r0.a_2.E(result)
                    val state = (target as t4.h_2).k_3 as n.k_2
                    // The spec takes 0.0f, 400.0f and 0.5f, and n.d_2.i then moves the k_3 state
                    // of the t4.h_2 target to 0.0f with it.
                    val spec: b1_2 = n.d_2.s(0.0f, 400.0f, 0.5f, 1)
                    label = 1
                    if (n.d_2.i(state, 0.0f, spec, true, null, this, 8) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                // Any caseIndex outside 0..23 lands here, and create rebuilds such tasks with 24.
                // The target must be a z2.e_2, whose a is awaited.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.a_2.E(result)
                } else {
                    r0.a_2.E(result)
                    val block = target as z2.e_2
                    label = 1
                    if (block.a(this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
