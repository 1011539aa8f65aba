/*
 * Composes the competitions screen body from read-only state holders and a CompeteStore; an
 * instance is the function a parent calls with padding, a composer and a changed mask. On each
 * call invoke picks one of three layouts. If featureFlag is true and featureEnabled is set, it
 * shows a centered node. Otherwise, if loadingFlag is true and featureEnabled is set, it shows an
 * error column with a retry action. In every other case it shows a scrolling column with the exam
 * selector, an optional standing card, live and upcoming competition cards, an empty-state card
 * and leaderboard parts. Each click handler is kept in the composer's remembered slots and rebuilt
 * only when its keys change.
 */
package app.ui.compose

import actions.StoreAction
import app.theme.ThemeColors
import callbacks.StoreCallback
import com.beltedex.shared.repository.Competition
import com.beltedex.shared.repository.CompetitionEnterResult
import com.beltedex.shared.repository.LeaderboardStanding
import com.beltedex.shared.repository.PublicLeaderboard
import com.beltedex.shared.store.CompeteStore
import i2.u0_2
import app.navigation.routes.y_2
import k1.r_2
import t0.a0_2
import t0.d7_2
import t0.i7_2
import t0.la_2
import androidx.compose.material3.ButtonColors
import v.a2_2
import v.p1_2
import v.t_2
import v.u_2
import w0.l1_2
import w0.t2_2
import w0.x0_2

/**
 * The lists are read by index during composition, so replacing their contents only shows up on
 * screen after this function runs again.
 */
class CompetitionsScreen(
    val featureEnabled: Boolean,
    featureFlag: x0_2<Boolean>,
    loadingFlag: x0_2<Boolean>,
    val store: CompeteStore,
    val liveCompetitions: ArrayList<Competition>,
    val upcomingCompetitions: ArrayList<Competition>,
    examCode: x0_2<String>,
    standing: x0_2<LeaderboardStanding?>,
    selectedCompetitionId: x0_2<String?>,
    enterResults: x0_2<Map<String, CompetitionEnterResult>>,
    publicLeaderboard: x0_2<PublicLeaderboard?>
) : (p1_2, w0.m_2, Int) -> Unit {
    /**
     * The constructor parameters are kept as t2_2 fields, and invoke only reads .value from them,
     * so this class never writes these states itself.
     */
    val featureFlag: t2_2<Boolean> = featureFlag
    val loadingFlag: t2_2<Boolean> = loadingFlag
    val examCode: t2_2<String> = examCode
    val standing: t2_2<LeaderboardStanding?> = standing
    val selectedCompetitionId: t2_2<String?> = selectedCompetitionId
    val enterResults: t2_2<Map<String, CompetitionEnterResult>> = enterResults
    val publicLeaderboard: t2_2<PublicLeaderboard?> = publicLeaderboard

    /**
     * The order of replace groups, remembered values and nodes here must be the same on every pass
     * with the same branch, because the composer matches remembered slots by their position.
     */
    override fun invoke(padding: p1_2, composer: w0.m_2, changed: Int) {
        val center: k1.j_2 = k1.c_2.m
        // If the caller left the low bits of changed (mask 6) clear, padding is compared here: an
        // unchanged value adds 2 and a changed value adds 4, so dirty records whether padding is
        // stable.
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as w0.q_2).changed(padding)) 4 else 2)
        } else {
            changed
        }
        // Skipping needs dirty and 0x13 to equal 18. For example, with changed = 16 and unchanged
        // padding, dirty = 18 and a skipping composer jumps to the group end. With changed = 0,
        // dirty = 2, so the body always runs.
        if ((dirty and 0x13) == 18 && (composer as w0.q_2).skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as w0.q_2
            composerImpl.startReplaceGroup(1439687118)
            val loading = featureFlag.value
            val enabled = featureEnabled
            // The variable is named loading but it reads featureFlag. This branch needs both that
            // flag and featureEnabled. If featureEnabled is false, the screen never reaches this
            // branch or the error branch, whatever the flags hold.
            if (loading && enabled) {
                // Centered progress indicator while loading
                val modifier: r_2 = v.c_2.y(a2_2.c, padding)
                val measurePolicy: u0_2 = v.m_2.d(center, false)
                val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val locals: l1_2 = composerImpl.currentCompositionLocalMap
                val materialized: r_2 = k1.a_2.c(modifier, composerImpl)
                val factory: k2.f_2 = k2.g_2.b
                composerImpl.startReusableNode()
                // inserting is true the first time this node is composed, so a new node comes from
                // the factory; on later passes the existing node is reused, and the values below
                // are set on it either way.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                w0.r_2.I(k2.g_2.f, measurePolicy, composerImpl)
                w0.r_2.I(k2.g_2.e, locals, composerImpl)
                w0.r_2.y(composerImpl, compositeKeyHash, k2.g_2.g)
                w0.r_2.E(composerImpl, k2.g_2.h)
                w0.r_2.I(k2.g_2.d, materialized, composerImpl)
                // The only thing inside the centered node is this call, coloured with the theme
                // accent from ThemeColors.accent.
                d7_2.a(null, ThemeColors.accent(composerImpl), 0.0f, 0L, 0, 0.0f, composerImpl, 0, 61)
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            } else {
                // The first replace group is closed before a separate one opens, so the loading
                // layout and the other layouts keep apart slot tables.
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(1439694338)
                val failed = loadingFlag.value
                val modifierCompanion: k1.o_2 = k1.o_2.a
                val store = this.store
                val empty: w0.e_2 = w0.l_2.a
                // The list is shown when loadingFlag is false, or when the feature is disabled.
                // The error layout needs loadingFlag true with the feature enabled.
                if (!failed || !enabled) {
                    composerImpl.endReplaceGroup()
                    // Scrollable column with the competition lists
                    val scrolled: r_2 = p.o_2.s(v.c_2.y(a2_2.c, padding), p.o_2.r(composerImpl), true)
                    // The same 16f value goes to both v.c_2.z and v.i_2.h, so changing it changes
                    // both uses together.
                    val spacing = 16f
                    val padded: r_2 = v.c_2.z(scrolled, spacing)
                    val column: u_2 = t_2.a(v.i_2.h(spacing), k1.c_2.u, composerImpl, 6)
                    val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val locals: l1_2 = composerImpl.currentCompositionLocalMap
                    val materialized: r_2 = k1.a_2.c(padded, composerImpl)
                    val factory: k2.f_2 = k2.g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    w0.r_2.I(k2.g_2.f, column, composerImpl)
                    w0.r_2.I(k2.g_2.e, locals, composerImpl)
                    w0.r_2.y(composerImpl, compositeKeyHash, k2.g_2.g)
                    w0.r_2.E(composerImpl, k2.g_2.h)
                    w0.r_2.I(k2.g_2.d, materialized, composerImpl)
                    val examCode = this.examCode
                    val code = examCode.value
                    composerImpl.startReplaceGroup(-342443967)
                    // changedInstance compares the store by identity with the value seen last
                    // time, so a new store object forces a new callback.
                    val storeChanged = composerImpl.changedInstance(store)
                    // Reuse the remembered callback unless the store changed
                    var examCallback = composerImpl.rememberedValue()
                    // rememberedValue returns the empty sentinel the first time this slot is read,
                    // and the === check catches that case so that a callback is always stored
                    // before use.
                    if (storeChanged || examCallback === empty) {
                        examCallback = StoreCallback(store, 2)
                        composerImpl.updateRememberedValue(examCallback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onExamSelected = examCallback as (String) -> Unit
                    composerImpl.endReplaceGroup()
                    ScreenComposables.ExamSelector(code, onExamSelected, composerImpl, 0)
                    val standingValue = standing.value
                    composerImpl.startReplaceGroup(-342442397)
                    // A null standing skips the card, but the replace group still opens and closes
                    // so that later slots keep their positions.
                    if (standingValue != null) {
                        ScreenComposables.StandingCard(standingValue, composerImpl, 0)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-342440782)
                    val live = this.liveCompetitions
                    val liveEmpty = live.isEmpty()
                    val selected = this.selectedCompetitionId
                    val results = this.enterResults
                    // The "Live now" header appears only when there is at least one live
                    // competition.
                    if (!liveEmpty) {
                        ScreenComposables.SectionHeader("Live now", composerImpl, 6)
                        // size is read once before the loop, and each card is drawn in list order.
                        val size = live.size
                        var index = 0
                        while (index < size) {
                            val competition = live[index]
                            index++
                            val isSelected = selected.value == competition.id
                            // The result is null when enterResults has no entry for this
                            // competition's id.
                            val result = results.value[competition.id]
                            // Each card opens its own replace group, so each iteration gets its
                            // own remembered slot for its click action.
                            composerImpl.startReplaceGroup(874877853)
                            // The action is rebuilt when either the store or this competition
                            // object differs by identity from the previous pass.
                            val keysChanged = composerImpl.changedInstance(store) or composerImpl.changedInstance(competition)
                            var action = composerImpl.rememberedValue()
                            if (keysChanged || action === empty) {
                                // Live cards pass 0 as the last argument, and upcoming cards pass
                                // 1, so the two lists build their actions differently from the
                                // same store and competition.
                                action = CompetitionAction(store, competition, 0)
                                composerImpl.updateRememberedValue(action)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val onClick = action as () -> Unit
                            composerImpl.endReplaceGroup()
                            ScreenComposables.CompetitionCard(competition, isSelected, result, onClick, composerImpl, 0)
                        }
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-342428805)
                    val upcoming = this.upcomingCompetitions
                    // This loop works the same way as the live loop: it uses the same selection
                    // and result lookup and remembers one action per card.
                    if (!upcoming.isEmpty()) {
                        ScreenComposables.SectionHeader("Coming up", composerImpl, 6)
                        val size = upcoming.size
                        var index = 0
                        while (index < size) {
                            val competition = upcoming[index]
                            index++
                            val isSelected = selected.value == competition.id
                            val result = results.value[competition.id]
                            composerImpl.startReplaceGroup(874890109)
                            val keysChanged = composerImpl.changedInstance(store) or composerImpl.changedInstance(competition)
                            var action = composerImpl.rememberedValue()
                            if (keysChanged || action === empty) {
                                action = CompetitionAction(store, competition, 1)
                                composerImpl.updateRememberedValue(action)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val onClick = action as () -> Unit
                            composerImpl.endReplaceGroup()
                            ScreenComposables.CompetitionCard(competition, isSelected, result, onClick, composerImpl, 0)
                        }
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-342416258)
                    // Empty-state card when there is nothing live or upcoming
                    if (live.isEmpty() && upcoming.isEmpty()) {
                        i7_2.d(
                            a2_2.e(modifierCompanion, 1.0f), c0.e_2.b(14),
                            i7_2.r(ThemeColors.cardBackground(composerImpl), composerImpl, 0), null,
                            p.o_2.a(ThemeColors.border(composerImpl), 1), CompetitionsSingletons.emptyState,
                            composerImpl, 196614, 8
                        )
                    }
                    composerImpl.endReplaceGroup()
                    val leaderboard = this.publicLeaderboard
                    // The public leaderboard card is drawn only when the board is non-null.
                    val board = leaderboard.value
                    composerImpl.startReplaceGroup(-342395073)
                    if (board != null) {
                        ScreenComposables.PublicLeaderboardCard(board, composerImpl, 0)
                    }
                    composerImpl.endReplaceGroup()
                    // The leaderboard is read again, and LeaderboardSection is always called, even
                    // with a null board.
                    val currentBoard = leaderboard.value
                    // Show the ranked exam's display name, falling back to its code
                    val exam = CompeteStore.RANKED_EXAMS.firstOrNull { it.code == examCode.value }
                    val name = exam?.name ?: examCode.value
                    ScreenComposables.LeaderboardSection(currentBoard, name, composerImpl, 0)
                    // This call at the end of the column runs after the leaderboard section, just
                    // before the column node closes.
                    v.c_2.h(a2_2.g(modifierCompanion, 24), composerImpl)
                    composerImpl.endNode()
                } else {
                    // Error state with a retry button
                    val modifier: r_2 = v.c_2.y(a2_2.c, padding)
                    val measurePolicy: u0_2 = v.m_2.d(center, false)
                    val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val locals: l1_2 = composerImpl.currentCompositionLocalMap
                    val materialized: r_2 = k1.a_2.c(modifier, composerImpl)
                    val factory: k2.f_2 = k2.g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy: k2.e_2 = k2.g_2.f
                    w0.r_2.I(setMeasurePolicy, measurePolicy, composerImpl)
                    val setLocals: k2.e_2 = k2.g_2.e
                    w0.r_2.I(setLocals, locals, composerImpl)
                    val setKeyHash: k2.e_2 = k2.g_2.g
                    w0.r_2.y(composerImpl, compositeKeyHash, setKeyHash)
                    val update: k2.d_2 = k2.g_2.h
                    w0.r_2.E(composerImpl, update)
                    val setModifier: k2.e_2 = k2.g_2.d
                    w0.r_2.I(setModifier, materialized, composerImpl)
                    val horizontalCenter: k1.h_2 = k1.c_2.v
                    val gap = 12f
                    // The 12f gap feeds both v.i_2.h here and c0.e_2.b for the button shape below.
                    val column: u_2 = t_2.a(v.i_2.h(gap), horizontalCenter, composerImpl, 54)
                    val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val columnLocals: l1_2 = composerImpl.currentCompositionLocalMap
                    val columnModifier: r_2 = k1.a_2.c(modifierCompanion, composerImpl)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    w0.r_2.I(setMeasurePolicy, column, composerImpl)
                    w0.r_2.I(setLocals, columnLocals, composerImpl)
                    // The inner column node gets its measure policy, locals, key hash and modifier
                    // in the same order as the outer node above.
                    y_2.v(columnKeyHash, composerImpl, setKeyHash, composerImpl, update)
                    w0.r_2.I(setModifier, columnModifier, composerImpl)
                    val titleSize = f2.f_2.T(15)
                    val titleWeight: androidx.compose.ui.text.font.FontWeight = z2.u_2.r
                    la_2.b(
                        "Couldn't load competitions", null, ThemeColors.textPrimary(composerImpl), titleSize, null,
                        titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597446, 0, 262058
                    )
                    val bodySize = f2.f_2.T(13)
                    la_2.b(
                        "Check your connection and try again.", null, ThemeColors.textSecondary(composerImpl), bodySize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24582, 0, 262122
                    )
                    // The accent colour from ThemeColors.accent goes into a0_2.a, and the result
                    // is the ButtonColors passed to the retry call below.
                    val colors: androidx.compose.material3.ButtonColors = a0_2.a(ThemeColors.accent(composerImpl), 0L, 0L, 0L, composerImpl, 14)
                    val shape: c0.d_2 = c0.e_2.b(gap)
                    composerImpl.startReplaceGroup(874847864)
                    // The retry action follows the same remembered pattern as the other callbacks
                    // and is rebuilt only when the store instance changes.
                    val storeChanged = composerImpl.changedInstance(store)
                    var retry = composerImpl.rememberedValue()
                    if (storeChanged || retry === empty) {
                        retry = StoreAction(store, 3)
                        composerImpl.updateRememberedValue(retry)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onRetry = retry as () -> Unit
                    composerImpl.endReplaceGroup()
                    // onRetry, the shape, the colours and CompetitionsSingletons.retryLabel are
                    // passed to i7_2.b together with fixed integer arguments.
                    i7_2.b(
                        onRetry, null, false, shape, colors, null, null, null, CompetitionsSingletons.retryLabel,
                        composerImpl, 805306368, 486
                    )
                    q0.b_2.z(composerImpl, true, true, false)
                }
            }
        }
    }
}
