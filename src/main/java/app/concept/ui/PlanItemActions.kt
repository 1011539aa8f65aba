/*
 * Turns taps and reloads on the study plan screen into no-argument actions, choosing one of five
 * behaviours by the integer kind. The six constructor slots are untyped. invoke casts each slot
 * back to the type its branch expects, so slot order at construction must match the table above.
 * The states are read when the action runs, not when it is built.
 */
package app.concept.ui

import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.navigation.NavController
import app.doubts.ui.StudyLoadContinuation
import app.session2.SuspendAction
import app.tutor.ui.AppEvent
import app.tutor.ui.HapticFeedback
import com.beltedex.shared.model.Concept
import com.beltedex.shared.model.Goal
import com.beltedex.shared.model.PlanItem
import com.beltedex.shared.model.Recommendation
import com.beltedex.shared.repository.StudyPlanItem
import app.repo.BelteDexRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * kind:
 *   0x0 -> plan item press: target=HapticFeedback, source=PlanItem,
 *           selection=practice callback, detail=concept id,
 *           secondary=learn callback, control=selected goal
 *   0x1 -> reload: target=scope, source=loading flag,
 *           selection=text state (cleared), detail=state (reset to null),
 *           secondary=repo, control=passed to the load
 *   0x2 -> saveable holder update: target=holder, source=saver,
 *           selection=registry, detail=key, secondary=value, control=inputs;
 *           re-registers the entry when the registry or key changed
 *   0x3 -> practice navigation: target=navController, source=goals,
 *           selection=recommendations, detail=concepts, secondary=plan,
 *           control=selected goal
 *   0x4 -> launches an action: target=scope, source=repo, detail=text,
 *           selection, secondary and control passed on
 */
internal class PlanItemActions(
  private val target: Any?,
  private val source: Any?,
  private val selection: Any?,
  private val detail: Any?,
  private val secondary: Any?,
  private val control: Any?,
  private val kind: Int
) : () -> Unit {
  /**
   * Builds a kind 0x3 action. Recommendations go into selection and selectedGoal into control, so
   * the slot order differs from the parameter order.
   */
  constructor(
    navController: NavController,
    goals: MutableState<List<Goal>>,
    selectedGoal: MutableIntState,
    recommendations: MutableState<List<Recommendation>>,
    concepts: MutableState<List<Concept>>,
    plan: MutableState<List<StudyPlanItem>>
  ) : this(navController, goals, recommendations, concepts, plan, selectedGoal, 0x3)

  /**
   * Builds a kind 0x4 action. The greeting goes into detail and setup into selection, and the else
   * branch passes them on in that swapped order.
   */
  constructor(
    scope: CoroutineScope,
    repo: BelteDexRepo,
    greeting: String,
    setup: MutableState<*>,
    error: MutableState<*>,
    conv: MutableState<*>
  ) : this(scope, repo, setup, greeting, error, conv, 0x4)

  override fun invoke() {
    when (kind) {
      0x0 -> {
        (target as HapticFeedback).playFeedback(AppEvent.PrimaryPress)
        val it = source as PlanItem
        // Matching ignores case, so "Practice" takes the practice callback. Any other type,
        // including an empty one, takes the learn callback with an empty third argument.
        when (it.type.lowercase()) {
          "practice" -> (selection as (String, Int, Int, String) -> Unit).invoke((detail as String), 0, (control as MutableIntState).intValue, it.conceptName)
          else -> (secondary as (String, String, String) -> Unit).invoke((detail as String), it.conceptName, "")
        }
      }
      // The text and state are cleared before the launch, and the same state objects are handed to
      // the continuation.
      0x1 -> {
        (source as MutableState<Boolean>).value = true
        (selection as MutableState<String>).value = ""
        (detail as MutableState<Any?>).value = null
        (target as CoroutineScope).launch(block = StudyLoadContinuation(0, secondary as BelteDexRepo, null, control, selection, detail, source))
      }
      0x2 -> {
        val composerRef = target as SaveableHolder<Any?>
        val chatInputMsg = source as Saver<Any?, Any>
        val hintQ = selection as SaveableStateRegistry?
        val levelIdx = detail as String
        val hintResp = control as Array<out Any?>
        // Registry identity or a different key counts as a change. A new value or saver alone does
        // not.
        val msgFlag = composerRef.registry !== hintQ || composerRef.key != levelIdx
        composerRef.registry = hintQ
        composerRef.key = levelIdx
        composerRef.saver = chatInputMsg
        composerRef.value = secondary
        composerRef.inputs = hintResp
        // Only an existing entry is replaced. register runs after the new registry and key are
        // stored, so the new entry uses them.
        composerRef.entry?.let { if (msgFlag) { it.unregister(); composerRef.entry = null; composerRef.register() } }
      }
      0x3 -> {
        // With no goals the action returns without navigating.
        val agAct = (source as MutableState<List<Goal>>).value.firstOrNull() ?: return
        val agDay = agAct.id
        // A selected goal above zero wins. Otherwise the first goal's id is used, so selection 0
        // with goal id 7 gives 7.
        val agTgt: Int = (control as MutableIntState).intValue.let { if (it > 0) it else null } ?: agDay
        val agF0 = (selection as MutableState<List<Recommendation>>).value.firstOrNull()
        val agFid = agF0?.conceptId
        val agCid: String?
        val agCN: String
        // Mastery comes from the first concept whose conceptId or id matches, or 0 if none does.
        val agM0 = if (agFid != null) {
          agCid = agFid
          agCN = selection.value.first().title
          (detail as MutableState<List<Concept>>).value.firstOrNull { it.conceptId == agFid || it.id == agFid }?.masteryLevel ?: 0
        } else {
          val secFall = (secondary as MutableState<List<StudyPlanItem>>).value
          // Plan mastery is text, so a non-numeric value becomes 0.
          if (secFall.isNotEmpty()) { val p = secFall.first(); agCid = p.conceptId; agCN = p.conceptName; p.masteryLevel.toIntOrNull() ?: 0 }
          else { agCid = null; agCN = ""; 0 }
        }
        val agCnf = agCid
        // The name is URI-encoded for the query, so "Cell Biology" becomes "Cell%20Biology". With
        // no concept, the user goes to concept selection for the first goal.
        if (agCnf != null) (target as NavController).navigate("mastery_practice/$agCnf/$agM0/$agTgt?conceptName=${Uri.encode(agCN)}")
        else (target as NavController).navigate("concept_select/${agAct.id}?mode=practice")
      }
      else -> (target as CoroutineScope).launch(block = SuspendAction(source as BelteDexRepo, detail as String, selection, secondary, control, null, 1))
    }
  }
}
