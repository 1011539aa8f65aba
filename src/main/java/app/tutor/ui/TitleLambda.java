/*
 * A Compose content lambda with two kinds. kind 0 calls ShowcaseComponents.ShowcaseCard and kind 1
 * calls AbstractBinaryEncoder.showHeadline. title, subtitle and icon are Object fields whose types
 * depend on kind, and invoke casts them back accordingly. Both kinds derive the changed value from
 * flags with bit 0 set and pass flags2 last.
 */
package app.tutor.ui;

import androidx.compose.runtime.Composer;
import app.ui.AbstractBinaryEncoder;
import app.ui.showcase.ShowcaseComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;

public final class TitleLambda implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    public final Object title;
    public final Function2 content;
    public final int flags2;
    public final Object subtitle;
    public final Object icon;

    /**
     * kind 0: the ChipVariant is stored in title, the click action in subtitle and the
     * PaddingValues in icon.
     */
    public TitleLambda(androidx.compose.ui.Modifier modifier, ChipVariant title, ea.a_2 subtitle, PaddingValues icon, e1.h_2 content, int flags, int flags2) {
        this.kind = 0;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.content = content;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * kind 1: title and subtitle are Strings, and icon is a Function2 that showHeadline receives
     * after the modifier.
     */
    public TitleLambda(String title, String subtitle, androidx.compose.ui.Modifier modifier, Function2 icon, Function2 content, int flags, int flags2) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.icon = icon;
        this.content = content;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public Object invoke(Object v, Object i) {
        switch (this.kind) {
            case 0: {
                ChipVariant chipVariant = (ChipVariant) this.title;
                ea.a_2 onClick = (ea.a_2) this.subtitle;
                PaddingValues contentPadding = (PaddingValues) this.icon;
                e1.h_2 content = (e1.h_2) this.content;
                Composer $composer = (Composer) v;
                ((Integer) i).intValue();
                int $changed = w0.r_2.L(this.flags | 1);
                ShowcaseComponents.ShowcaseCard(modifier, chipVariant, onClick, contentPadding, content, $composer,
                        $changed, this.flags2);
                return Unit.INSTANCE;
            }

            default: {
                String title = (String) this.title;
                String subtitle = (String) this.subtitle;
                Function2 icon = (Function2) this.icon;
                Composer $composer = (Composer) v;
                ((Integer) i).intValue();
                int $changed = w0.r_2.L(this.flags | 1);
                // content is passed as the stored Function2 without a cast, whereas kind 0 casts
                // it to e1.h_2 first.
                AbstractBinaryEncoder.showHeadline(title, subtitle, modifier, icon, this.content, $composer,
                        $changed, this.flags2);
                return Unit.INSTANCE;
            }
        }
    }
}
