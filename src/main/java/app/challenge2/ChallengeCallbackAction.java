package app.challenge2;

import com.beltedex.shared.model.Challenge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Invokes a callback with a stored challenge.
 */
public final class ChallengeCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Challenge challenge;

    /**
     * @param callback function invoked with the challenge
     * @param challenge challenge passed to the callback
     * @param kind variant of this action
     */
    public ChallengeCallbackAction(Function1 callback, Challenge challenge, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.challenge = challenge;
    }

    /**
     * Invokes the callback with the stored challenge.
     *
     * @return Unit
     */
    @Override
    public Object invoke() {
        // Every kind invokes the callback with the stored challenge. The callback's return value
        // is dropped and Unit is returned.
        switch (kind) {
            case 0:
                callback.invoke(challenge);
                break;
            default:
                callback.invoke(challenge);
                break;
        }
        return Unit.INSTANCE;
    }
}
