/*
 * Holds six stateless composable bodies in one Function2 class, each a shared static instance
 * picked by caseIndex: a title string, image vectors labelled Skip, Complete and Back, and two
 * prompt strings. invoke receives the Composer and a change-flags number; every case first checks
 * whether it may skip and otherwise emits its fixed content. The skip vector is built from path
 * data the first time and then kept in IconResources for reuse.
 */
package app.plan.ui;

import app.assessment.ui.UiHelpers;
import kotlin.jvm.functions.Function2;
import app.compose.modifier.ModifierCompanion;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.theme.ThemeColors;
import app.ui.graphics.ColorValue;
import app.ui.graphics.SolidBrush;
import app.ui.layout.SizeModifiers;
import app.ui.path.PathBuilder;
import app.ui.support.IconResources;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.vector.ImageVectorBuilder;
import app.ui.vector.ImageVectorConfig;
import app.ui4.Icon2;
import app.ui4.Text;

public final class PlanActionContent implements Function2 {
	public static final PlanActionContent BACK_BUTTON;
	public static final PlanActionContent COMPLETE_BUTTON;
	public static final PlanActionContent PLAN_TITLE;
	public static final PlanActionContent REARRANGE_NOTE;
	public static final PlanActionContent REBUILD_PROMPT;
	public static final PlanActionContent SKIP_BUTTON;
	
	/**
	 * 0 is the title, 1 skip, 2 complete, 3 back, 4 the rebuild prompt, and any other value the
	 * rearrange note.
	 */
	public final int caseIndex;
	
	static {
		// Class initialization creates each instance once, so ScheduleComposables gets the same
		// six objects every time it reads these fields.
		PlanActionContent titles = new PlanActionContent(0);
        PLAN_TITLE = titles;
        PlanActionContent buttonSkip = new PlanActionContent(1);
        SKIP_BUTTON = buttonSkip;
        PlanActionContent buttonComplete = new PlanActionContent(2);
        COMPLETE_BUTTON = buttonComplete;
        PlanActionContent buttonBack = new PlanActionContent(3);
        BACK_BUTTON = buttonBack;
        PlanActionContent promptRebuild = new PlanActionContent(4);
        REBUILD_PROMPT = promptRebuild;
        PlanActionContent promptRearrange = new PlanActionContent(5);
        REARRANGE_NOTE = promptRearrange;
    }
	
    public PlanActionContent(int caseItem) {
        this.caseIndex = caseItem;
    }
	
    public final Object invoke(Object object, Object number) {
    	ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
    	switch (caseIndex) {
    		case 0: {
    			Composer theComposer = (Composer) object;
                int val = ((Number) number).intValue();

                // Skips only when the low two bits of the flags equal exactly 2 and the Composer
                // reports that it is skipping; flags 2 while skipping jump to the group end, while
                // flags 3 or 0 always emit the content.
                if ((val & 3) == 2 && (((Composer) theComposer).getSkipping())) {
                    ((Composer) theComposer).skipToGroupEnd();
                } else {
                    t0.la_2.b("Plan", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theComposer, 6, 0, 262142);
                }
                return unit;
    		}
    		case 1: {
                Composer object2 = (Composer) object;
                int lower = ((Number) number).intValue();

                if ((lower & 3) == 2 && (((Composer) object2).getSkipping())) {
                    ((Composer) object2).skipToGroupEnd();
                } else {
                    // The icon is built once and cached
                    ImageVector push = IconResources.skipNextIcon;
                    if (push == null) {
                        ImageVectorBuilder vectors = new ImageVectorBuilder("Filled.SkipNext", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = ImageVectorConfig.DEFAULT_FILL_TYPE;

                        SolidBrush solid = new SolidBrush(ColorValue.BLACK);
                        PathBuilder pathBuilder = new PathBuilder(2);

                        // The first subpath is a triangle: from (6, 18) the relative step (8.5,
                        // -6) reaches the tip at (14.5, 12), then it goes to (6, 6) and 12 down
                        // back to (6, 18).
                        pathBuilder.moveTo(6.0F, 18.0F);
                        pathBuilder.lineToRelative(8.5F, -6.0F);
                        pathBuilder.lineTo(6.0F, 6.0F);
                        pathBuilder.verticalLineToRelative(12.0F);
                        pathBuilder.close();
                        // The second subpath is a bar 2 wide from x 16 to 18, spanning y 6 to 18.
                        pathBuilder.moveTo(16.0F, 6.0F);
                        pathBuilder.verticalLineToRelative(12.0F);
                        pathBuilder.horizontalLineToRelative(2.0F);
                        pathBuilder.verticalLineTo(6.0F);
                        pathBuilder.horizontalLineToRelative(-2.0F);
                        pathBuilder.close();

                        // Both subpaths go into one path filled with the solid black brush.
                        ImageVectorBuilder.addPath(vectors, pathBuilder.nodes, 0, solid);

                        push = vectors.build();
                        IconResources.skipNextIcon = push;
                    }

                    int operation = 432;
                    t0.m4_2.b(push, "Skip", SizeModifiers.size(companion, 20), ThemeColors.skipIconColor(object2), object2, operation, 0);
                }

                return unit;
    		}
    		case 2: {
                Composer handler = (Composer) object;
                int member = ((Number) number).intValue();
                // Uses the same skip rule as the other cases, in negated form: emit unless the low
                // two bits are 2 and the Composer is skipping.
                if ((member & 3) != 2 || !(((Composer) handler).getSkipping())) {
                    // The complete vector comes from IconResources.completeIcon() instead of from
                    // local path data.
                    t0.m4_2.b(IconResources.completeIcon(), "Complete", SizeModifiers.size(companion, 20), ThemeColors.completeIconColor(handler), handler, 432, 0);
                } else {
                    ((Composer) handler).skipToGroupEnd();
                }
                
                return unit;
    		}
    		case 3: {
                Composer othComposer = (Composer) object;
                int after = ((Number) number).intValue();

                if ((after & 3) == 2 && (((Composer) othComposer).getSkipping())) {
                    ((Composer) othComposer).skipToGroupEnd();
                } else {
                    long priority = 0;
                    int cosmic = 48;
                    int single = 12;
                    
                    // Unlike the skip and complete cases, no size modifier or colour is passed
                    // here, and the trailing flag arguments differ.
                    t0.m4_2.b(UiHelpers.getArrowBackIcon(), "Back", null, priority, othComposer, cosmic, single);
                } 
                
                return unit;
    		}
    		case 4: {
    			 Composer kotlinLamb = (Composer) object;
                 int rev = ((Number) number).intValue();

                 if ((rev & 3) == 2 && (((Composer) kotlinLamb).getSkipping())) {
                     ((Composer) kotlinLamb).skipToGroupEnd();
                 } else {
                     t0.la_2.b("Rebuild your schedule?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, kotlinLamb, 6, 0, 262142);
                 }
                 
                 return unit;
    		}
    		default: {
                Composer result = (Composer) object;
                int cosmic = ((Number) number).intValue();

                if ((cosmic & 3) == 2 && (((Composer) result).getSkipping())) {
                    ((Composer) result).skipToGroupEnd();
                } else {
                    t0.la_2.b("Your remaining items get re-arranged around today. Completed work is kept.", null, 0L, 0L, null, null, null,
                    		0L, null, null, 0L, 0, false, 0, 0, null, result, 6, 0, 262142);
                }
                return unit;
    		}
    	}
    }
}
