/*
 * Immutable pair of text and kind, compared by value. equals needs equal text and the same kind
 * instance, and hashCode mixes both fields, so matching jobs hash alike as map keys.
 */
package app.tutor.ui2;

public final class TtsJob {
    public final String text;
    public final TtsKind kind;

    public TtsJob(String str, TtsKind ttsKind) {
        this.text = str;
        this.kind = ttsKind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TtsJob) {
            TtsJob ttsJob = (TtsJob) obj;
            if (this.text.equals(ttsJob.text) && this.kind == ttsJob.kind) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The text hash times 961 (31 squared) plus the kind hash; for example, a text hash of 2
        // and a kind hash of 5 give 1927.
        return this.kind.hashCode() + (this.text.hashCode() * 961);
    }

    @Override
    public final String toString() {
        return "TtsJob(text=" + this.text + ", tone=null, kind=" + this.kind + ")";
    }
}
