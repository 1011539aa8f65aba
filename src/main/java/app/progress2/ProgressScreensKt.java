package app.progress2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.MarkEmailReadKt;
import androidx.compose.material.icons.filled.PhotoCameraKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.progress.FlatConcept;
import app.progress.NextStepItem;
import com.beltedex.shared.model.ProgressConcept;
import com.beltedex.shared.model.ProgressSubject;
import com.beltedex.shared.model.ProgressTopic;
import com.beltedex.shared.model.ProgressTreeResponse;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The progress screens' file in the compiled form that its callers use: the icons that the screens share (and
 * two icon caches that callers fill themselves), and the progress tree's parts, each handed on to its composable
 * in ProgressParts.kt (the screen itself to {@link ProgressScreens#progressStateContent}).
 */
public final class ProgressScreensKt {
    /** The exit icon, built by its first caller and kept for the next. */
    public static ImageVector exitToAppIcon;
    /** An icon that a lesson's caller builds once and keeps here. */
    public static ImageVector iconCacheV;

    private ProgressScreensKt() {
    }

    public static ImageVector closeIcon() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    public static ImageVector refreshIcon() {
        return RefreshKt.getRefresh(Icons.Filled.INSTANCE);
    }

    public static ImageVector searchIcon() {
        return SearchKt.getSearch(Icons.Filled.INSTANCE);
    }

    public static ImageVector checkCircleIcon() {
        return CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE);
    }

    public static ImageVector arrowBackIcon() {
        return ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    }

    public static ImageVector photoCameraIcon() {
        return PhotoCameraKt.getPhotoCamera(Icons.Filled.INSTANCE);
    }

    public static ImageVector getMarkEmailReadIcon() {
        return MarkEmailReadKt.getMarkEmailRead(Icons.Filled.INSTANCE);
    }

    public static void progressScreen(ProgressTreeUiState state, Function0 onBack, Function0 onRetry, Function0 onPlan,
            Function0 onRecommendations, Function3 onPractice, Function0 onSettings, Composer composer, int changed) {
        ProgressScreens.INSTANCE.progressStateContent(state, onBack, onRetry, onPlan, onRecommendations, onPractice,
                onSettings, composer, changed);
    }

    public static void countLabel(String text, long background, long color, Composer composer, int changed) {
        ProgressPartsKt.countLabel(text, background, color, composer, changed);
    }

    public static void expandChevron(boolean expanded, boolean small, Composer composer, int changed, int defaults) {
        ProgressPartsKt.expandChevron(expanded, small, composer, changed, defaults);
    }

    public static void weightBars(List levels, float height, Composer composer, int changed) {
        ProgressPartsKt.weightBars(levels, height, composer, changed);
    }

    public static void conceptChips(List levels, Composer composer, int changed) {
        ProgressPartsKt.conceptChips(levels, composer, changed);
    }

    public static void scoreBadge(String label, int count, long color, Modifier modifier, Composer composer, int changed) {
        ProgressPartsKt.scoreBadge(label, count, color, modifier, composer, changed);
    }

    /** The caption in the argument order of its one caller (the changed word first, the composer last). */
    public static void captionText(int changed, long color, String text, Composer composer) {
        ProgressPartsKt.captionText(text, color, composer, changed);
    }

    public static void subjectCard(ProgressSubject subject, boolean expanded, Set expandedTopics, Set expandedConcepts,
            Function0 onToggleExpand, Function1 onToggleTopic, Function1 onToggleConcept, Function3 onOpen,
            Composer composer, int changed) {
        ProgressTreePartsKt.subjectCard(subject, expanded, expandedTopics, expandedConcepts, onToggleExpand,
                onToggleTopic, onToggleConcept, onOpen, composer, changed);
    }

    public static void topicRow(ProgressTopic topic, boolean expanded, Set expandedConcepts, Function0 onToggle,
            Function1 onToggleConcept, Function3 onOpen, Composer composer, int changed) {
        ProgressTreePartsKt.topicRow(topic, expanded, expandedConcepts, onToggle, onToggleConcept, onOpen, composer, changed);
    }

    public static void conceptRow(ProgressConcept concept, boolean expanded, Function0 onToggle, Function3 onOpen,
            Composer composer, int changed) {
        ProgressTreePartsKt.conceptRow(concept, expanded, onToggle, onOpen, composer, changed);
    }

    public static void gapRow(FlatConcept gap, Function3 onOpen, Composer composer, int changed) {
        ProgressTreePartsKt.gapRow(gap, onOpen, composer, changed);
    }

    public static void gapRow(ProgressConcept concept, Function3 onOpen, Composer composer, int changed) {
        ProgressTreePartsKt.gapRow(concept, onOpen, composer, changed);
    }

    public static void recommendationRow(int rank, NextStepItem item, Function3 onOpen, Composer composer, int changed) {
        ProgressTreePartsKt.recommendationRow(rank, item, onOpen, composer, changed);
    }

    public static void iconHeader(ImageVector icon, String title, String subtitle, Composer composer, int changed) {
        ProgressTreePartsKt.iconHeader(icon, title, subtitle, composer, changed);
    }

    public static void overallSection(ProgressTreeResponse tree, List concepts, int practiced, Composer composer, int changed) {
        ProgressTreePartsKt.overallSection(tree, concepts, practiced, composer, changed);
    }

    public static void treeContent(ProgressTreeResponse tree, Function0 onPlan, Function3 onOpen, Composer composer, int changed) {
        ProgressTreePartsKt.treeContent(tree, onPlan, onOpen, composer, changed);
    }

    public static void recommendationsSection(ProgressTreeResponse tree, Function0 onSeeAll, Function3 onOpen,
            Composer composer, int changed) {
        ProgressTreePartsKt.recommendationsSection(tree, onSeeAll, onOpen, composer, changed);
    }
}
