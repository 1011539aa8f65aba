/*
 * Keeps static ComposableLambdaHolder instances, each pairing a fixed int key with a
 * SessionScreenContent or SummaryContent function and false. Because they are static, each holder
 * is built once when the class loads, and the same instance is handed out on every use.
 */
package app.session2;

import e1.ComposableLambdaHolder;

public abstract class PlaybackLambdas {
    /**
     * Wraps SESSION_REVIEW, the "Session review" title text; SessionContentBuilder passes this
     * holder as the first Scaffold argument.
     */
    public static final ComposableLambdaHolder playbackLambdaA = new ComposableLambdaHolder(-244358103, SessionScreenContent.SESSION_REVIEW, false);
    /**
     * BACK_THREE draws the arrow-back icon with the "Back" string and the content color.
     */
    public static final ComposableLambdaHolder playbackLambdaB = new ComposableLambdaHolder(-477196407, SessionScreenContent.BACK_THREE, false);
    public static final ComposableLambdaHolder playbackLambdaC = new ComposableLambdaHolder(169000849, SummaryContent.firstRetryLabel, false);
    public static final ComposableLambdaHolder playbackLambdaD = new ComposableLambdaHolder(496610992, SummaryContent.lessonReplayLabel, false);
    public static final ComposableLambdaHolder playbackLambdaE = new ComposableLambdaHolder(-2091437872, SummaryContent.practiceLabel, false);
    public static final ComposableLambdaHolder playbackLambdaF = new ComposableLambdaHolder(-1084756625, SummaryContent.askTutorLabel, false);
    public static final ComposableLambdaHolder playbackLambdaG = new ComposableLambdaHolder(928605869, SummaryContent.reviewItem, false);
    public static final ComposableLambdaHolder playbackLambdaH = new ComposableLambdaHolder(660363561, SummaryContent.retakeSection, false);
    /**
     * SEARCH_CHECK_INS takes the fallback branch of SessionScreenContent, showing "Search
     * check-ins" with null and zero arguments elsewhere.
     */
    public static final ComposableLambdaHolder playbackLambdaI = new ComposableLambdaHolder(771324729, SessionScreenContent.SEARCH_CHECK_INS, false);
    public static final ComposableLambdaHolder playbackLambdaJ = new ComposableLambdaHolder(2103955684, SummaryContent.identifiedGapsSection, false);
    public static final ComposableLambdaHolder playbackLambdaK = new ComposableLambdaHolder(-1022867836, SummaryContent.applyAction, false);
    public static final ComposableLambdaHolder playbackLambdaL = new ComposableLambdaHolder(-1612736034, SummaryContent.cancelButton, false);
    public static final ComposableLambdaHolder playbackLambdaM = new ComposableLambdaHolder(1139790407, SummaryContent.resourcesAction, false);
}
