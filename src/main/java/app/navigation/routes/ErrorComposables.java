/*
 * Holds seven static e1.h_2 values. Each is built from an int key, a Function2 composable from
 * ErrorDialogLambda or ComposeLambdas, and false. Go by the wrapped lambda, not the field name:
 * errorDefaultLambda wraps secureStorageWarning and errorSignInLambda wraps belteDexClosed.
 */
package app.navigation.routes;

public abstract class ErrorComposables {

    public static final e1.h_2 errorDefaultLambda =
        new e1.h_2(1944352070, ErrorDialogLambda.secureStorageWarning, false);

    public static final e1.h_2 errorSignInLambda =
        new e1.h_2(-1476865040, ErrorDialogLambda.belteDexClosed, false);

    public static final e1.h_2 errorStorageLambda =
        new e1.h_2(903142606, ComposeLambdas.gotItButton, false);

    public static final e1.h_2 errorClosedLambda =
        new e1.h_2(-811578764, ErrorDialogLambda.errorDialogStart, false);

    public static final e1.h_2 errorSaveLambda =
        new e1.h_2(504297039, ErrorDialogLambda.appCrash, false);

    public static final e1.h_2 errorRestartLambda =
        new e1.h_2(718106279, ErrorDialogLambda.signInSaveFailure, false);

    /**
     * This is the value that ErrorDialogLambda mode 0 passes to i7_2.q.
     */
    public static final e1.h_2 errorCrashedLambda =
        new e1.h_2(713269207, ComposeLambdas.okButton, false);

}
