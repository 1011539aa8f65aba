/*
 * Wraps each LibraryBarActions instance in a ComposableLambdaHolder with a fixed integer key and
 * false as the third argument. All holders are built once when the class loads and are shared by
 * every caller.
 */
package app.doubts.ui;

import e1.ComposableLambdaHolder;

public abstract class LibraryComposables {
    /**
     * Reading LibraryBarActions fields here triggers that class's initialisation first, so none of
     * the wrapped bodies is null.
     */
    public static final ComposableLambdaHolder libraryTitleLambda = new ComposableLambdaHolder(1605690071, LibraryBarActions.libraryTitle, false);
    public static final ComposableLambdaHolder backLabelLambda = new ComposableLambdaHolder(-878115273, LibraryBarActions.backLabel, false);
    public static final ComposableLambdaHolder backIconLambda = new ComposableLambdaHolder(1200416499, LibraryBarActions.backIcon, false);
    public static final ComposableLambdaHolder searchBarLambda = new ComposableLambdaHolder(-961974569, LibraryBarActions.searchBar, false);
    public static final ComposableLambdaHolder searchDocumentsLambda = new ComposableLambdaHolder(-1798769512, LibraryBarActions.searchDocuments, false);
    public static final ComposableLambdaHolder allFilterLambda = new ComposableLambdaHolder(-2110311482, LibraryBarActions.allFilter, false);
    public static final ComposableLambdaHolder unfiledFilterLambda = new ComposableLambdaHolder(-802263427, LibraryBarActions.unfiledFilter, false);
    public static final ComposableLambdaHolder summariseHintLambda = new ComposableLambdaHolder(-1357420486, LibraryBarActions.summariseHint, false);
    /** The library top bar's title ("Library") and navigation icon (the back arrow), by its callers' names. */
    public static final ComposableLambdaHolder title = libraryTitleLambda;
    /**
     * This aliases backLabelLambda, the index 1 body that draws the back arrow, not
     * backIconLambda, which draws iconResource.
     */
    public static final ComposableLambdaHolder navigationIcon = backLabelLambda;
}
