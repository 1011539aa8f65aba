/*
 * Runs one of three navigation jobs on a NavController as a two-argument suspend lambda, and mode
 * picks the job. invoke builds a fresh copy through create and runs invokeSuspend on it at once
 * with Unit. No branch suspends, so each run completes within that call. Modes 0 and 1 go to fixed
 * routes. Mode 2 drains two pending values held in static fields of ScreenComposables and turns
 * each one into a route.
 */
package app.navigation.routes;

import app.review.ReviewComponents;
import app.ui.compose2.ScreenComposables;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import android.net.Uri;

public final class DeepLinkCoroutine extends SuspendLambda implements ea.e_2 {
   public final NavController navigator;
   public final int mode;

   public DeepLinkCoroutine(NavController navigator, Continuation completion, int mode) {
      super(2, completion);
      this.mode = mode;
      this.navigator = navigator;
   }

   /**
    * value is ignored. Each copy keeps this navigator and mode and only takes the new completion,
    * so a copy repeats the same job.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch (this.mode) {
         case 0:
            return new DeepLinkCoroutine(this.navigator, completion, 0);
         case 1:
            return new DeepLinkCoroutine(this.navigator, completion, 1);
         default:
            return new DeepLinkCoroutine(this.navigator, completion, 2);
      }
   }

   @Override
   public final Object invoke(Object o1, Object o2) {
      switch (this.mode) {
         case 0:
            return ((DeepLinkCoroutine)
                    this.create(o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((DeepLinkCoroutine)
                    this.create(o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((DeepLinkCoroutine)
                    this.create(o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
      }
   }


   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.mode) {

         case 0: {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Every branch passes result to ReviewComponents.throwIfFailed before it issues any
            // route.
            ReviewComponents.throwIfFailed(result);
            this.navigator.navigate("today", new NavRouteBuilder(5));
            return Unit.INSTANCE;
         }

         case 1: {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ReviewComponents.throwIfFailed(result);
            this.navigator.navigate("plan_schedule", new NavRouteBuilder(19));
            return Unit.INSTANCE;
         }

         default: {

            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ReviewComponents.throwIfFailed(result);
            // The pending reset token is used only when it is non-null and ma.q_2.a1 returns false
            // for it.
            String pwToken = ScreenComposables.cachedSubtitle;
            String safeToken;
            if (pwToken != null) {
               safeToken = !ma.q_2.a1(pwToken) ? pwToken : null;
            } else {
               safeToken = null;
            }

            if (safeToken != null) {
               // The static is cleared before the route call, so a later run of this branch does
               // not issue the same reset route again.
               ScreenComposables.cachedSubtitle = null;
               p6.f0_2.m(this.navigator, "reset_password?token=" + safeToken, null, 6);
            }

            // This is checked independently of the token, so one run can issue both routes, with
            // the reset route first.
            String verifyEmail = ScreenComposables.cachedLabel;
            String safeEmail;
            if (verifyEmail != null) {
               safeEmail = !ma.q_2.a1(verifyEmail) ? verifyEmail : null;
            } else {
               safeEmail = null;
            }

            if (safeEmail != null) {
               ScreenComposables.cachedLabel = null;
               p6.f0_2.m(this.navigator, "verify_email?email=" + Uri.encode(safeEmail), null, 6);
            }

            return Unit.INSTANCE;
         }
      }

   }

}
