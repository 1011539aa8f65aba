/*
 * Composable body run with an item scope, an index, the Composer and change flags; caseIndex picks
 * one of two bodies. Case 0 reads days as PlanScheduleDay entries and emits a column with the
 * day's date, a spacer and one ScheduleItemRow per item. Any other case reads days as
 * PlanScheduleItem entries and emits a single row. Each row gets three Function0 callbacks built
 * as ScheduleItemContent, with selectors 3 to 5 in case 0 and 0 to 2 otherwise, kept in remembered
 * slots so the same objects survive recomposition. The scope, the session and the four
 * MutableState fields are handed to every callback.
 */
package app.plan.ui;

import com.beltedex.shared.repository.PlanScheduleDay;
import com.beltedex.shared.repository.PlanScheduleItem;

import java.util.List;

import app.assessment.ui.UiHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import app.compose.modifier.Alignments;
import androidx.compose.ui.Modifier;
import app.compose.modifier.ModifierCompanion;
import app.compose.modifier.ModifierFactory;
import app.compose.node.NodeFactories;
import app.compose.node.NodeFactory;
import app.compose.runtime.ComposeKeys;
import app.compose.runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.repo.BelteDexRepo;
import app.theme.ThemeColors;
import kotlin.Unit;
import app.ui.compose2.ScreenComposables;
import app.ui.layout.Arrangement;
import app.ui.layout.ColumnLayout;
import app.ui.layout.ColumnLayouts;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.layout.SizeModifiers;
import app.ui.support.Logger2;
import app.ui.text.FontWeights;
import app.ui4.Text;

public final class DayScheduleContent implements Function4 {
	/**
	 * Holds PlanScheduleDay values for case 0 and PlanScheduleItem values otherwise; the index
	 * argument must be a valid position, or get throws.
	 */
	public final List days;
	public final CoroutineScope scope;
	public final BelteDexRepo session;
	public final MutableState selectionState;
	public final MutableState menuState;
	public final MutableState dayState;
	public final MutableState itemState;
	/**
	 * Chooses the body in invoke: 0 for a whole day, any other value for one item.
	 */
	public final int caseIndex;
	
	public DayScheduleContent(List days, CoroutineScope scope, BelteDexRepo session, MutableState dayState, MutableState itemState, MutableState selectionState, MutableState menuState, int caseItem) {
		this.caseIndex = caseItem;
		this.days = days;
		this.scope = scope;
		this.session = session;
		this.dayState = dayState;
		this.itemState = itemState;
		this.selectionState = selectionState;
	    this.menuState = menuState;
	}
	
    public final Object invoke(Object firstOne, Object second, Object third, Object fourth) {
    	switch (caseIndex) {
	    	case 0: {
	    		Object provided = firstOne;
	    		int number = ((Number) second).intValue();
	            Composer composer = (Composer) third;
	            int stuff = ((Number) fourth).intValue();

	            // Change flags for the item scope and the index decide whether this call can be skipped
	            int dirty;
	            // Mask 6 holds the first argument's state: when it is 0 the caller gave none, so 4
	            // is set if the Composer reports a change and 2 if not.
	            if ((stuff & 6) == 0) {
	                dirty = (((Composer) composer).changed(provided) ? 4 : 2) | stuff;
	            } else {
	                dirty = stuff;
	            }
	            // Mask 48 does the same for the index, with 32 for changed and 16 for unchanged.
	            if ((stuff & 48) == 0) {
	                dirty |= ((Composer) composer).changed(number) ? 32 : 16;
	            }
	            // Mask 0x93 keeps the bits 1, 2, 16 and 128; only the exact pattern 146 (both
	            // arguments unchanged, 128 set, bit 1 clear) makes result false and lets
	            // shouldExecute skip. With incoming flags 0 and nothing changed, dirty becomes 2 |
	            // 16 = 18, and 18 & 0x93 = 18, so result is true and the body runs.
	            boolean result = (dirty & 0x93) != 146;
	            int topVal = dirty & 1;
	            Composer composerImpl = (Composer) composer;

	            if (composerImpl.shouldExecute(result, topVal)) {
	                PlanScheduleDay grs = (PlanScheduleDay) days.get(number);
	                // Group keys are fixed integers that identify these slots across
	                // recompositions; each start must be matched by an end in the same nesting
	                // order.
	                composerImpl.startReplaceGroup(1075676112);
	                MeasurePolicy ultimate = ColumnLayout.columnMeasurePolicy(Arrangement.TOP, Alignments.START, composerImpl, 0);
	                int cosmic = Long.hashCode(composerImpl.getCompoundKeyHash());
	                CompositionLocalMap subMap = composerImpl.getCurrentCompositionLocalMap();
	                ModifierCompanion dataModifier = ModifierCompanion.INSTANCE;
	                Modifier context = ModifierFactory.materialize(dataModifier, composerImpl);
	                NodeFactory component = NodeFactories.CONSTRUCTOR;
	                composerImpl.startReusableNode();

	                // On first composition the layout node is created from the constructor
	                // factory; on later passes the existing node is reused, and the set calls
	                // below update its measure policy, locals, key hash and modifier.
	                if (composerImpl.getInserting()) {
	                    composerImpl.createNode(component);
	                } else {
	                    composerImpl.useNode();
	                }

	                Composables.set(NodeFactories.SET_MEASURE_POLICY, ultimate, composerImpl);
	                Composables.set(NodeFactories.SET_LOCAL_MAP, subMap, composerImpl);
	                Composables.setCompositeKeyHash(composerImpl, cosmic, NodeFactories.SET_COMPOSITE_KEY_HASH);
	                Composables.initNode(composerImpl, NodeFactories.SET_DEFAULTS);
	                Composables.set(NodeFactories.SET_MODIFIER, context, composerImpl);

	                String date = grs.getDate();
	                long type = f2.f_2.T(13);
	                androidx.compose.ui.text.font.FontWeight weights = z2.u_2.s;
	                t0.la_2.b(date, null, ThemeColors.dayTitleColor(composerImpl), type, null, weights, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262058);

	                // The same height of 6 is used for the gap under the date and for the gap
	                // after each item row.
	                float all = 6;
	                ColumnLayouts.spacer(SizeModifiers.height(dataModifier, all), composerImpl);

	                composerImpl.startReplaceGroup(110032070);
	                for (PlanScheduleItem digit : (List<PlanScheduleItem>) grs.getItems()) {
	                    composerImpl.startReplaceGroup(1848396154);
	                    boolean intBool = composerImpl.changedInstance(this.scope) | composerImpl.changedInstance(this.session) | composerImpl.changedInstance(digit);
	                    Object pairLeft = composerImpl.rememberedValue();
	                    Object bankFallback = ComposeKeys.EMPTY;
	                    // A fresh slot holds ComposeKeys.EMPTY, so the first pass always builds
	                    // the callback; after that it is rebuilt only when the scope, the session
	                    // or the item instance changes, and otherwise the stored one is reused.
	                    if (intBool || pairLeft == bankFallback) {
	                        // Selector 3 here, and 4 and 5 below, become the case passed to
	                        // GenerateSessionAiReviewContinuation when the callback runs.
	                        Function0 slot = new ScheduleItemContent(this.scope, this.dayState, this.session, digit, this.itemState, this.selectionState, this.menuState, 3);
	                        composerImpl.updateRememberedValue(slot);
	                        pairLeft = slot;
	                    }
	                    Function0 first = (Function0) pairLeft;

	                    boolean withID = Logger2.restartGroupChanged(composerImpl, false, 1848407542, this.scope) | composerImpl.changedInstance(this.session) | composerImpl.changedInstance(digit);
	                    Object another = composerImpl.rememberedValue();
	                	if (withID || another == bankFallback) {
	                        Function0 second2 = new ScheduleItemContent(this.scope, this.dayState, this.session, digit, this.itemState, this.selectionState, this.menuState, 4);
	                        composerImpl.updateRememberedValue(second2);
	                        another = second2;
	                    }
	                    Function0 secondItem = (Function0) another;

	                    boolean checked = Logger2.restartGroupChanged(composerImpl, false, 1848418979, this.scope) | composerImpl.changedInstance(this.session) | composerImpl.changedInstance(digit);
	                    Object last = composerImpl.rememberedValue();
	                    if (checked || last == bankFallback) {
	                        Function0 third2 = new ScheduleItemContent(this.scope, this.dayState, this.session, digit, this.itemState, this.selectionState, this.menuState, 5);
	                        composerImpl.updateRememberedValue(third2);
	                        last = third2;
	                    }
	                    Function0 thirdItem = (Function0) last;

	                    // Closes the per-item group opened at the top of the loop before the row
	                    // is emitted, so the row itself sits outside that group.
	                    composerImpl.endReplaceGroup();
	                    PlanScheduleRows.ScheduleItemRow(digit, first, secondItem, thirdItem, composerImpl, 0);
	                    ColumnLayouts.spacer(SizeModifiers.height(dataModifier, all), composerImpl);
	                }

	                Logger2.endGroups(composerImpl, false, true, false);
	            } else {
	                // Skipping leaves this group's earlier output in place.
	                composerImpl.skipToGroupEnd();
	            }

	            return Unit.INSTANCE;
	    	}
	        default: {
	            Object contextPrefix = firstOne;
	            int number = ((Number) second).intValue();
	            Composer composer = (Composer) third;
	            int start = ((Number) fourth).intValue();

	            int stuff;
	            if ((start & 6) == 0) {
	                stuff = (((Composer) composer).changed(contextPrefix) ? 4 : 2) | start;
	            } else {
	                stuff = start;
	            }
	            if ((start & 48) == 0) {
	                stuff |= ((Composer) composer).changed(number) ? 32 : 16;
	            }
	            
	            boolean todayFlag = (stuff & 0x93) != 146;
	            int bit = stuff & 1;
	            Composer composerImpl2 = (Composer) composer;
	            
	            if (composerImpl2.shouldExecute(todayFlag, bit)) {
	                // Here the same list is read as single items, not days.
	                PlanScheduleItem item = (PlanScheduleItem) days.get(number);
	                composerImpl2.startReplaceGroup(1073978614);
	                // The outer group wraps the whole row and the inner one wraps only the three
	                // remembered callbacks; they are closed in reverse order, after the callbacks
	                // and after the row.
	                composerImpl2.startReplaceGroup(1835762356);

	                boolean tf = composerImpl2.changedInstance(this.scope) | composerImpl2.changedInstance(this.session) | composerImpl2.changedInstance(item);
	                Object someObject = composerImpl2.rememberedValue();
	                Object compIndex = ComposeKeys.EMPTY;
	                if (tf || (someObject == compIndex)) {
	                    // Selectors 0, 1 and 2 are used for single-item rows, unlike the 3 to 5
	                    // used inside a day column.
	                    Function0 created = new ScheduleItemContent(this.scope, this.dayState, this.session, item, this.itemState, this.selectionState, this.menuState, 0);
	                    composerImpl2.updateRememberedValue(created);
	                    someObject = created;
	                }
	                Function0 first = (Function0) someObject;

	                tf = Logger2.restartGroupChanged(composerImpl2, false, 1835772208, this.scope) | composerImpl2.changedInstance(this.session) | composerImpl2.changedInstance(item);
	                someObject = composerImpl2.rememberedValue();
	                if (tf || (someObject == compIndex)) {
	                    Function0 created = new ScheduleItemContent(this.scope, this.dayState, this.session, item, this.itemState, this.selectionState, this.menuState, 1);
	                    composerImpl2.updateRememberedValue(created);
	                    someObject = created;
	                }
	                Function0 secondItem = (Function0) someObject;

	                tf = Logger2.restartGroupChanged(composerImpl2, false, 1835782109, this.scope) | composerImpl2.changedInstance(this.session) | composerImpl2.changedInstance(item);
	                someObject = composerImpl2.rememberedValue();
	                if (tf || (someObject == compIndex)) {
	                    Function0 another = new ScheduleItemContent(this.scope, this.dayState, this.session, item, this.itemState, this.selectionState, this.menuState, 2);
	                    composerImpl2.updateRememberedValue(another);
	                    someObject = another;
	                }
	                Function0 sc = (Function0) someObject;

	                composerImpl2.endReplaceGroup();
	                PlanScheduleRows.ScheduleItemRow(item, first, secondItem, sc, composerImpl2, 0);
	                composerImpl2.endReplaceGroup();
	            } else {
	                composerImpl2.skipToGroupEnd();
	            }
	            return Unit.INSTANCE;
	        }
    	}
    }
}
