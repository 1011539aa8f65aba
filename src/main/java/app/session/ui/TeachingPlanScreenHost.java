/*
 * Composable wrapper that places the teaching plan content inside a surface drawn with the theme's
 * container color and an elevation value of 2. It holds the same seventeen values as
 * TeachingPlanContent and hands each one over unchanged, building a new content object on every
 * pass that is not skipped.
 */
package app.session.ui;

import app.theme.ThemeColors;
import com.beltedex.shared.model.Segment;
import com.beltedex.shared.store.TeachingPlanStore;
import com.beltedex.shared.voice.SessionView;
import app.learn.LessonPhase;
import androidx.compose.runtime.State;
import t0.q9;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class TeachingPlanScreenHost implements ea.e_2 {
    public final LessonPhase $chatState;
    public final String $conceptName;
    public final ea.a_2 $onAdvance;
    public final MutableState $onClose$delegate;
    public final MutableState $onSpeak$delegate;
    public final String $promptText;
    /**
     * Stored under the read-only State type, which is what the content's constructor expects,
     * although this constructor takes a mutable state.
     */
    public final State $pendingGoal$delegate;
    public final MutableState $plan$delegate;
    public final TeachingPlanStore.State $planState;
    public final boolean $isMuted;
    public final boolean $isRecording;
    public final String $sessionId;
    public final Segment $segment;
    /**
     * Forwarded as is; the content uses it as the segment count for the progress fraction.
     */
    public final int $segmentIndex;
    public final SessionView $sessionView;
    public final State $voiceController;
    /**
     * Becomes the content's override text for the goal bar.
     */
    public final MutableState $onRetry$delegate;

    public TeachingPlanScreenHost(MutableState plan, int segmentIndex, Segment segment, TeachingPlanStore.State planState, SessionView sessionView, MutableState onClose, ea.a_2 onAdvance, String conceptName, LessonPhase chatState, boolean isRecording, boolean isMuted, MutableState onSpeak, String sessionId, String promptText, State voiceController, MutableState pendingGoal, MutableState onRetry) {
        this.$plan$delegate = plan;
        this.$segmentIndex = segmentIndex;
        this.$segment = segment;
        this.$planState = planState;
        this.$sessionView = sessionView;
        this.$onClose$delegate = onClose;
        this.$onAdvance = onAdvance;
        this.$conceptName = conceptName;
        this.$chatState = chatState;
        this.$isRecording = isRecording;
        this.$isMuted = isMuted;
        this.$onSpeak$delegate = onSpeak;
        this.$sessionId = sessionId;
        this.$promptText = promptText;
        this.$voiceController = voiceController;
        this.$pendingGoal$delegate = pendingGoal;
        this.$onRetry$delegate = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer composerImpl;
        // When the low two bits of the changed flags equal 2 and the composer is skipping, neither
        // the surface nor its content is redrawn.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            float elevation = 2;
            long containerColor = ThemeColors.containerColor(composer);
            // Only the color and elevation are given to the surface; its modifier and shape are
            // passed as null.
            q9.a(null, null, containerColor, 0L, 0.0F, elevation, null, e1.i_2.c(-2107462349, new TeachingPlanContent(this.$plan$delegate, this.$segmentIndex, this.$segment, this.$planState, this.$sessionView, this.$onClose$delegate, this.$onAdvance, this.$conceptName, this.$chatState, this.$isRecording, this.$isMuted, this.$onSpeak$delegate, this.$sessionId, this.$promptText, this.$voiceController, this.$pendingGoal$delegate, this.$onRetry$delegate), composer), composer, 12779520, 91);
        }
        return r9.z_2.a;
    }
}
