/*
 * Callback object that, depending on mode, either resolves a concept id from the daily brief and
 * passes it to onSubject, or forwards its three stored references to SessionScreenKt.submitNote.
 * The same three fields serve both modes, so mode alone decides how brief and topics are read.
 */
package app.plan.ui;

import app.session.ui.SessionScreenKt;
import com.beltedex.shared.model.DailyBrief;
import com.beltedex.shared.repository.WeakTopic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class BriefSubjectAction implements Function0 {
    public final int mode;
    public final Function1 onSubject;
    public final MutableState brief;
    public final MutableState topics;

    public BriefSubjectAction(Function1 onSubject, MutableState brief, MutableState topics,
            int mode) {
        this.mode = mode;
        this.onSubject = onSubject;
        this.brief = brief;
        this.topics = topics;
    }

    @Override
    public Object invoke() {
        // Mode 0 takes the brief path; every other value takes the submitNote path.
        switch (mode) {
            case 0: {
                // brief must hold a DailyBrief; a null value fails on the getFocusConceptId call.
                DailyBrief briefValue = (DailyBrief) brief.getValue();
                String id = briefValue.getFocusConceptId();
                // fall back to the first weak topic, or an empty id
                if (ma.q_2.a1(id)) {
                    List topicList = (List) topics.getValue();
                    WeakTopic topic = (WeakTopic) s9.m_2.f0(topicList);
                    // Both the topic from s9.m_2.f0 and its concept id may be null, and either
                    // case yields the empty string, so this fallback never hands null to
                    // onSubject.
                    String bestId = topic != null ? topic.getConceptId() : null;
                    id = bestId != null ? bestId : "";
                }
                onSubject.invoke(id);
                return Unit.INSTANCE;
            }
            default: {
                MutableState brief = this.brief;
                MutableState topics = this.topics;
                SessionScreenKt.submitNote(onSubject, brief, topics);
                return Unit.INSTANCE;
            }
        }
    }
}
