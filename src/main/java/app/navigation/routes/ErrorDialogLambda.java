/*
 * Renders pieces of an error dialog as a Compose function that takes a Composer and a changed int,
 * and mode picks the piece. Mode 0 builds an action from a remembered StoreFactory and passes it
 * together with ErrorComposables.errorCrashedLambda. Modes 1 to 3 and the default each pass one
 * fixed message to la_2.b. The five static instances cover modes 0 to 4, and any mode other than 0
 * to 3 shows the secure storage message.
 */
package app.navigation.routes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.quiz.StoreFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import t0.i7_2;
import t0.la_2;

public final class ErrorDialogLambda implements Function2 {

    public final int mode;

    public static final ErrorDialogLambda belteDexClosed =
        new ErrorDialogLambda(1);

    public static final ErrorDialogLambda signInSaveFailure =
        new ErrorDialogLambda(3);

    public static final ErrorDialogLambda appCrash =
        new ErrorDialogLambda(2);

    public static final ErrorDialogLambda errorDialogStart =
        new ErrorDialogLambda(0);

    public static final ErrorDialogLambda secureStorageWarning =
        new ErrorDialogLambda(4);

    public ErrorDialogLambda(int mode){
        this.mode = mode;
    }

  @Override
  public final Object invoke(Object $composer, Object $changed) {

    final Composer composer = (Composer) $composer;
    // A changed value that is not a Number throws ClassCastException here.
    final int changed = ((Number) $changed).intValue();

    switch (this.mode) {

      case 0: {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports skipping. For example, changed 6 gives 6 & 3 = 2 and may skip, while changed 7
        // gives 3 and always runs the body.
        if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The remember lookup sits inside this replace group, and endReplaceGroup must come
            // before i7_2.q is called.
            composerImpl.startReplaceGroup(-2034596714);
            Object value = composerImpl.rememberedValue();
            Object empty = w0.l_2.a;

            // On first composition the slot equals w0.l_2.a, so a StoreFactory(19) is created and
            // stored. Later recompositions get that same object back from rememberedValue.
            if (value == empty) {
              value =
                  new StoreFactory(19);
              composerImpl.updateRememberedValue(value);
            }

            // The remembered object is cast to Function0, so StoreFactory must implement it or
            // this line throws ClassCastException.
            final Function0 it = (Function0) value;
            composerImpl.endReplaceGroup();

                i7_2.q(it, null, false, null, null, null,
                    ErrorComposables.errorCrashedLambda, composerImpl, 805306374, 510
                );

        }

        return Unit.INSTANCE;
      }

      case 1: {
        // This uses the same skip check as mode 0. Among modes 1 to 3 and the default, only the
        // message text differs.
        if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            la_2.b(
                "BelteDex closed unexpectedly", null, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142
            );

        }

        return Unit.INSTANCE;
      }

      case 2: {
        if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            la_2.b(
                "Sorry — the app hit an error last time and had to close. We've sent a diagnostic report so we can fix it.",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142
            );

        }

        return Unit.INSTANCE;
      }

      case 3: {
        if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            la_2.b(
                "Can't save your sign-in", null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142
            );

        }

        return Unit.INSTANCE;
      }

      // Reached for mode 4, which is the secureStorageWarning instance, and for any other value
      // outside 0 to 3.
      default: {
        if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            la_2.b(
                "Secure storage on this device isn't available, so you'll be asked to sign in every time you open BelteDex. Restarting the device usually fixes it."
                , null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142
            );

        }

        return Unit.INSTANCE;
      }
    }

  }

}
