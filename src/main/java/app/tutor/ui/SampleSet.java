/*
 * Wraps the six shared SampleComposable instances in e1.h_2 objects, each with its own fixed int
 * key and false as its third argument, for use as showcase content.
 */
package app.tutor.ui;

public abstract class SampleSet {
    public static final e1.h_2 surfaceSample = new e1.h_2(638859813, SampleComposable.SURFACE, false);
    public static final e1.h_2 panelSample = new e1.h_2(1004459854, SampleComposable.PANEL, false);
    public static final e1.h_2 tintSample = new e1.h_2(869877165, SampleComposable.TINT, false);
    public static final e1.h_2 elevatedSample = new e1.h_2(735294476, SampleComposable.ELEVATED, false);
    public static final e1.h_2 heroSample = new e1.h_2(600300429, SampleComposable.HERO, false);
    public static final e1.h_2 actionSample = new e1.h_2(-604011329, SampleComposable.ACTION, false);
}
