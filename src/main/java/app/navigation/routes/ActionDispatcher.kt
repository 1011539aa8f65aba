/*
 * Holds four untyped values plus a kind, and on invoke casts them and its two arguments to
 * whatever that kind expects. Kind 0 treats the arguments as email and password, marks a login as
 * pending and launches LoginCoroutine in the held scope. Kind 1 emits a layout node by hand
 * through the Composer, sharing one MutableState between a measure callback and a dismiss
 * callback. Every other kind calls one composable with p1 as the Composer. Callers must place
 * values in the field order their kind reads, since nothing is checked until invoke.
 */
package app.navigation.routes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.assessment.ui.AssessmentScreen
import app.assessment.ui.ScheduleItemRow
import app.cards.ActionCard
import app.cards.ActionCardData
import app.entries.ListEntry
import app.messages.MessageCard
import app.repo.BelteDexRepo
import app.rows.ListEntryRow
import app.session2.PlaybackControls
import app.session2.PlayerUi
import app.stats.StatLabel
import app.ui.compose2.OnboardingPreparingStep
import com.beltedex.shared.repository.PlanScheduleItem
import com.beltedex.shared.store.OnboardingWizardState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavController

// One two-argument callback shared by several screens; kind selects which one runs.
class ActionDispatcher(
          val payload: Any?,
          val handler: Any?,
          val state: Any?,
          val extra: Any?,
          @Suppress("UNUSED_PARAMETER") variant: Int,
          val kind: Int
) : (Any?, Any?) -> Unit {

          /**
           * Takes kind first and requires a MutableState for handler, which kinds 0 and 1 cast it
           * to; variant is fixed at 0, and the primary constructor keeps no copy of it.
           */
          constructor(kind: Int, payload: Any?, state: Any?, extra: Any?, handler: MutableState<*>) :
              this(payload, handler, state, extra, 0, kind)

          @Suppress("UNCHECKED_CAST")
          override fun invoke(p1: Any?, p2: Any?): Unit {
              // Each branch casts with as, so a value of the wrong type for the chosen kind throws
              // ClassCastException at call time, not at construction.
              when (kind) {
                  0 -> {
                      val coroutineScope = this.payload as CoroutineScope
                      val pendingState = this.handler as MutableState<Any?>
                      val errorState = this.state as MutableState<Any?>
                      val navController = this.extra as NavController
                      // Both arguments are String, so a caller that swaps email and password still
                      // passes these casts.
                      val email = p1 as String
                      val password = p2 as String
                      // These writes happen before launch returns, so the pending flag is set and
                      // any earlier error cleared before the coroutine starts.
                      pendingState.value = true
                      errorState.value = null
                      coroutineScope.launch {
                          LoginCoroutine(email, password, navController, errorState, pendingState, 0)
                      }
                  }
                  1 -> {
                      val modifier = this.payload as Modifier
                      val pendingState = this.handler as MutableState<Any?>
                      val content = this.state as e1.h_2
                      val overlay = this.extra as k0.c_2
                      val composer = p1 as Composer
                      val changed = p2 as Int
                      // The low two bits of changed equal 2 only when the caller reports nothing
                      // changed: changed = 2 gives false, letting the composer skip, while 0, 1 or
                      // 3 give true; bit 0 goes as the second argument.
                      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                          // Created once and kept in the slot table, so recompositions reuse the
                          // same lambda; it stores whatever it is given in pendingState.
                          var onMeasured = composer.rememberedValue()
                          if (onMeasured === Composer.Empty) {
                              onMeasured = { value: Any? -> pendingState.value = value }
                              composer.updateRememberedValue(onMeasured)
                          }
                          // Single layout node holding the content followed by the overlay.
                          val boxModifier = i2.a0_2.m(modifier, onMeasured as (Any?) -> Unit)
                          val measurePolicy = v.m_2.d(k1.c_2.i, true)
                          // The key hash and composition locals are read before startReusableNode
                          // and used by the calls after it.
                          val keyHash = composer.compositeKeyHashCode.hashCode()
                          val localMap = composer.currentCompositionLocalMap
                          val materialized = k1.a_2.c(boxModifier, composer)
                          val nodeFactory = k2.g_2.b
                          composer.startReusableNode()
                          // inserting is true on first composition, so a node is built from
                          // nodeFactory; afterwards the existing node is reused, and the calls
                          // that follow run in both cases.
                          if (composer.inserting) {
                              composer.createNode(nodeFactory)
                          } else {
                              composer.useNode()
                          }
                          w0.r_2.I(k2.g_2.f, measurePolicy, composer)
                          w0.r_2.I(k2.g_2.e, localMap, composer)
                          w0.r_2.y(composer, keyHash, k2.g_2.g)
                          w0.r_2.E(composer, k2.g_2.h)
                          w0.r_2.I(k2.g_2.d, materialized, composer)
                          // The content gets changed flags of 0, so this caller gives it no hint
                          // that its inputs are unchanged.
                          content.invoke(composer, 0)
                          // This second remembered value takes the slot after onMeasured; the two
                          // must stay in this order, or on recomposition each would read the
                          // other's stored lambda and fail its cast.
                          var onDismiss = composer.rememberedValue()
                          if (onDismiss === Composer.Empty) {
                              // Resets pendingState to null, undoing whatever onMeasured stored.
                              onDismiss = { pendingState.value = null }
                              composer.updateRememberedValue(onDismiss)
                          }
                          overlay.b(onDismiss as () -> Unit, composer, 6)
                          composer.endNode()
                      } else {
                          // Taken when the skip test above fails; no remembered lambdas are read
                          // and the node is left as it was.
                          composer.skipToGroupEnd()
                      }
                  }
                  // From this branch on, p2 is never read and p1 must be the Composer.
                  2 -> {
                      val wizardState = this.payload as OnboardingWizardState
                      val handler = this.handler as (Any?) -> Unit
                      val state = this.state as (Any?, Any?) -> Unit
                      val extra = this.extra as (Any?) -> Unit
                      OnboardingPreparingStep(wizardState, handler, state, extra, p1 as Composer, updateChangedFlags(1))
                  }
                  3 -> {
                      val item = this.payload as PlanScheduleItem
                      val handler = this.handler as () -> Unit
                      val state = this.state as () -> Unit
                      val extra = this.extra as () -> Unit
                      ScheduleItemRow(item, handler, state, extra, p1 as Composer, updateChangedFlags(1))
                  }
                  4 -> {
                      val payload = this.payload as String
                      val handler = this.handler as () -> Unit
                      val state = this.state as (Any?) -> Unit
                      val repository = this.extra as BelteDexRepo
                      AssessmentScreen(payload, handler, state, repository, p1 as Composer, updateChangedFlags(1))
                  }
                  5 -> {
                      val cardData = this.payload as ActionCardData
                      val handler = this.handler as () -> Unit
                      val state = this.state as () -> Unit
                      val content = this.extra as e1.h_2
                      // Kinds 5 and 6 pass 3073 where the other composable kinds pass 1.
                      ActionCard(cardData, handler, state, content, p1 as Composer, updateChangedFlags(3073))
                  }
                  6 -> {
                      val entry = this.payload as ListEntry
                      val handler = this.handler as (Any?) -> Unit
                      val state = this.state as () -> Unit
                      val modifier = this.extra as Modifier
                      ListEntryRow(entry, handler, state, modifier, p1 as Composer, updateChangedFlags(3073))
                  }
                  7 -> {
                      val playerUi = this.payload as PlayerUi
                      val handler = this.handler as () -> Unit
                      val state = this.state as (Any?) -> Unit
                      val extra = this.extra as () -> Unit
                      PlaybackControls(playerUi, handler, state, extra, p1 as Composer, updateChangedFlags(1))
                  }
                  8 -> {
                      val payload = this.payload as Int?
                      val handler = this.handler as Int?
                      val state = this.state as String
                      val modifier = this.extra as Modifier
                      StatLabel(payload, handler, state, modifier, p1 as Composer, updateChangedFlags(1))
                  }
                  else -> {
                      val payload = this.payload as String
                      val handler = this.handler as String
                      val state = this.state as String
                      val extra = this.extra as () -> Unit
                      MessageCard(payload, handler, state, extra, p1 as Composer, updateChangedFlags(1))
                  }
              }
          }
}
