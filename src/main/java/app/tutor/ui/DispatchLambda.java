/*
 * A Compose content lambda that holds one of four composable calls, chosen by the constructor that
 * built it, and replays that call on the Composer it receives. The fields store, callback and
 * content hold different types per kind, so each branch of invoke casts them back to what its
 * constructor stored. In kinds 0 and 2, flags feeds the changed bits and flags2 is a trailing
 * argument. In kinds 1 and 3 the roles are swapped.
 */
package app.tutor.ui;

import androidx.compose.runtime.Composer;
import app.calsalia.ui.CalsaLiaScreens;
import app.ui.showcase.ShowcaseComponents;
import com.beltedex.shared.store.CalsaLiaStore;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    /**
     * Set only by the constructors. 0 selects ClickableContainer, 1 selects CalsaLiaScreen and 2
     * selects the t0.i7_2.m call. 3, and any other value, selects the z.m_2.b call in the default
     * branch.
     */
    public final int kind;
    public final int flags;
    public final Object store;
    public final Object callback;
    public final Function content;
    public final int flags2;

    /**
     * kind 3: store is passed on untyped as the first argument, and flags follows it as a plain
     * int.
     */
    public DispatchLambda(Object store, int flags, androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList callback, e1.h_2 content, int flags2) {
        this.kind = 3;
        this.store = store;
        this.flags = flags;
        this.callback = callback;
        this.content = content;
        this.flags2 = flags2;
    }

    /**
     * kind 0: store holds the Modifier and callback holds the click action for ClickableContainer.
     */
    public DispatchLambda(androidx.compose.ui.Modifier modifier, ea.a_2 callback, e1.h_2 content, int flags, int flags2) {
        this.kind = 0;
        this.store = modifier;
        this.callback = callback;
        this.content = content;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * kind 1: flags is a plain argument to CalsaLiaScreen, and flags2 supplies the changed bits.
     */
    public DispatchLambda(int flags, CalsaLiaStore calsaLiaStore, ea.a_2 callback, Function1 content, int flags2) {
        this.kind = 1;
        this.flags = flags;
        this.store = calsaLiaStore;
        this.callback = callback;
        this.content = content;
        this.flags2 = flags2;
    }

    /**
     * kind 2: callback holds the SnackbarHostState and store holds the Modifier, and invoke casts
     * them back in that arrangement.
     */
    public DispatchLambda(androidx.compose.material3.SnackbarHostState target, androidx.compose.ui.Modifier modifier, ea.f_2 content, int flags, int flags2) {
        this.kind = 2;
        this.callback = target;
        this.store = modifier;
        this.content = content;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public Object invoke(Object v, Object i) {
        Composer $composer;
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.store;
                ea.a_2 onClick = (ea.a_2) this.callback;
                e1.h_2 content = (e1.h_2) this.content;
                $composer = (Composer) v;
                ((Integer) i).intValue();
                // Bit 0 is forced on in the value given to w0.r_2.L. flags2 stays separate as the
                // last ClickableContainer argument.
                int $changed = w0.r_2.L(this.flags | 1);
                ShowcaseComponents.ClickableContainer(modifier, onClick, content, $composer,
                        $changed, this.flags2);
                return Unit.INSTANCE;
            }

            case 1: {
                CalsaLiaStore store = (CalsaLiaStore) this.store;
                ea.a_2 onNavigateToBrowse = (ea.a_2) this.callback;
                Function1 content = (Function1) this.content;
                $composer = (Composer) v;
                ((Integer) i).intValue();
                // flags reaches CalsaLiaScreen unchanged as its first argument, so flags 3 arrives
                // as 3. Only flags2, with bit 0 set, goes through w0.r_2.L.
                int $changed = w0.r_2.L(this.flags2 | 1);
                CalsaLiaScreens.CalsaLiaScreen(this.flags, store, onNavigateToBrowse, content, $composer, $changed);
                return Unit.INSTANCE;
            }

            case 2: {
                androidx.compose.material3.SnackbarHostState target = (androidx.compose.material3.SnackbarHostState) this.callback;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.store;
                ea.f_2 content = (ea.f_2) this.content;
                $composer = (Composer) v;
                ((Integer) i).intValue();
                int $changed = w0.r_2.L(this.flags | 1);
                // Same argument layout as kind 0: flags with bit 0 set supplies the changed value,
                // and flags2 is passed last.
                t0.i7_2.m(target, modifier, content, $composer, $changed, this.flags2);
                return Unit.INSTANCE;
            }

            default: {
                Object view = this.store;
                int active = this.flags;
                androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList onClick = (androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList) this.callback;
                e1.h_2 content = (e1.h_2) this.content;
                $composer = (Composer) v;
                ((Integer) i).intValue();
                // As in kind 1, flags2 supplies the changed value and flags travels as the plain
                // active argument.
                int $changed = w0.r_2.L(this.flags2 | 1);
                z.m_2.b(view, active, onClick, content, $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
