/*
 * Renders one row of a lazy list. It looks up the Map.Entry at the given index in a shared list of
 * subject names and SubjectProjection values, and passes the name, current value, projected value
 * and the shared scale to AssessmentScreens.ProgressBar. Change flags for the scope and index
 * decide whether the row is recomposed or skipped.
 */
package app.results;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.assessment.ui.AssessmentScreens;
import com.beltedex.shared.model.SubjectProjection;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class SubjectItemContent implements ea.g_2 {
    /**
     * Each element must be a Map.Entry with a String key and a SubjectProjection value, or the
     * casts below throw.
     */
    public final List entries;
    /**
     * The same scale is passed to every row's ProgressBar.
     */
    public final float scale;

    public SubjectItemContent(List entries, float scale) {
        this.entries = entries;
        this.scale = scale;
    }

    @Override
    public final Object a(Object scopeObject, Object indexObject, Object composerObject, Object changedObject) {
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeObject;
        int index = ((Number) indexObject).intValue();
        Composer composer = (Composer) composerObject;
        int changedFlags = ((Number) changedObject).intValue();
        int dirty;
        // When bits 1–2 carry no state from the caller, the scope is compared here: 4 means
        // changed, 2 means unchanged.
        if ((changedFlags & 6) == 0) {
            dirty = (((ComposerImpl) composer).changed(scope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Bits 4–5 hold the index state in the same way: 32 means changed, 16 means unchanged.
        if ((changedFlags & 0x30) == 0) {
            dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // Only 146 (0x92) passes as unchanged: scope unchanged (2), index unchanged (16), bit 0x80
        // set and bit 0 clear. Example: flags 0 with nothing changed give dirty 18, which differs
        // from 146, so the row executes.
        boolean needsCheck = (dirty & 0x93) != 146;
        int flags = dirty & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(needsCheck, flags)) {
            // The index must be within the list's bounds, or get throws.
            Map.Entry entry = (Map.Entry) this.entries.get(index);
            composerImpl.startReplaceGroup(-1288625435);
            String key = (String) entry.getKey();
            SubjectProjection value = (SubjectProjection) entry.getValue();
            AssessmentScreens.ProgressBar(key, value.getCurrent(), value.getProjected(), scale, composer, 0);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
