/*
 * A two-argument composable callback with three behaviours selected by caseIndex, which each
 * constructor fixes. Case 0 draws the badge banner for a BadgeStore. Case 1 emits a Modifier,
 * either inside a sized layout node or unchanged, depending on the packed long. The default case
 * hands the long and a stored content callback to u0.b1_2.c. The long field means different things
 * per case and is read as a packed size only in case 1, while target holds the object each case
 * casts back.
 */
package app.tutor.ui;

import app.ui.AbstractBinaryEncoder;

import v.a2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class ComposeLambda0 implements ea.e_2 {
    public final int caseIndex;
    public final long color;
    public final Object target;

    /**
     * Selects the default branch, which needs target to be a two-argument callback.
     */
    public ComposeLambda0(long j, ea.e_2 function2, int i) {
        this.caseIndex = 2;
        this.color = j;
        this.target = function2;
    }

    public ComposeLambda0(long j, androidx.compose.ui.Modifier modifier) {
        this.caseIndex = 1;
        this.color = j;
        this.target = modifier;
    }

    public ComposeLambda0(BadgeStore store, long j, int i) {
        this.caseIndex = 0;
        this.target = store;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                BadgeStore store = (BadgeStore) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = w0.r_2.L(1);
                AbstractBinaryEncoder.drawBadgeBanner(store, this.color, composer, changed);
                break;
            }
            case 1: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.target;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // shouldRun is false only when the low two bits of the changed value equal 2; with
                // bit 0 as flag, shouldExecute decides between running the body and skipping the
                // group.
                boolean shouldRun = (intValue & 3) != 2;
                int flag = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, flag)) {
                    long size = this.color;
                    // 9205357640488583168L is the unspecified size value
                    if (size != 9205357640488583168L) {
                        // The sized and unsized branches use separate replace groups with distinct
                        // keys, so the composer keeps their slots apart when size switches between
                        // specified and unspecified.
                        composerImpl.startReplaceGroup(-1244013944);
                        // Two values read from size by i3.h_2.b and i3.h_2.a are passed with
                        // modifier to a2_2.m, together with the trailing zeros and 12.
                        androidx.compose.ui.Modifier sized = a2_2.m(modifier, i3.h_2.b(size), i3.h_2.a(size), 0.0F, 0.0F, 12);
                        i2.u0_2 measurePolicy = v.m_2.d(k1.c_2.j, false);
                        int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = k1.a_2.c(sized, composerImpl);
                        k2.f_2 constructor = k2.g_2.b;
                        // The node is created on first composition, when getInserting is true, and
                        // reused on recomposition. The following calls then pass the measure
                        // policy, composition locals, key hash and materialized modifier, each
                        // with a k2.g_2 key, before d0.f_2.b emits inside it and endNode closes
                        // it.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        w0.r_2.I(k2.g_2.f, measurePolicy, composerImpl);
                        w0.r_2.I(k2.g_2.e, localMap, composerImpl);
                        w0.r_2.y(composerImpl, hashCode, k2.g_2.g);
                        w0.r_2.E(composerImpl, k2.g_2.h);
                        w0.r_2.I(k2.g_2.d, materialized, composerImpl);
                        d0.f_2.b(0, 1, null, composerImpl);
                        composerImpl.endNode();
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1243644858);
                        // With an unspecified size the original modifier goes straight to
                        // d0.f_2.b, with no wrapping node.
                        d0.f_2.b(0, 0, modifier, composerImpl);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return r9.z_2.a;
            }
            default: {
                ea.e_2 content = (ea.e_2) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = w0.r_2.L(1);
                u0.b1_2.c(this.color, content, composer, changed);
                break;
            }
        }
        return r9.z_2.a;
    }
}
