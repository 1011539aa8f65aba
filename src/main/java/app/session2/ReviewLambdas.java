/*
 * Keeps static ComposableLambdaHolder instances, each pairing a fixed key with a
 * SessionScreenContent or SummaryContent function, built once at class load.
 */
package app.session2;

import e1.ComposableLambdaHolder;

public abstract class ReviewLambdas {
    /**
     * LESSON_REPLAY, BACK_TWO, REFRESH and AUDIO_UNAVAILABLE give the "Lesson replay" title, the
     * arrow-back icon, the accent-colored refresh icon and the warning-colored audio notice.
     */
    public static final ComposableLambdaHolder reviewLambdaA = new ComposableLambdaHolder(2048181100, SessionScreenContent.LESSON_REPLAY, false);
    public static final ComposableLambdaHolder reviewLambdaB = new ComposableLambdaHolder(116750028, SessionScreenContent.BACK_TWO, false);
    public static final ComposableLambdaHolder reviewLambdaC = new ComposableLambdaHolder(-1367311937, SessionScreenContent.REFRESH, false);
    public static final ComposableLambdaHolder reviewLambdaD = new ComposableLambdaHolder(-440459890, SummaryContent.statusSection, false);
    public static final ComposableLambdaHolder reviewLambdaE = new ComposableLambdaHolder(-639226421, SessionScreenContent.AUDIO_UNAVAILABLE, false);
    public static final ComposableLambdaHolder reviewLambdaF = new ComposableLambdaHolder(1362806446, SummaryContent.resumeTeachingLabel, false);
    public static final ComposableLambdaHolder reviewLambdaG = new ComposableLambdaHolder(-1696507419, SummaryContent.messagesButton, false);
}
