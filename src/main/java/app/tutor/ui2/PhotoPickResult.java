/*
 * Handles the Boolean answer to a permission request. When it is true, it makes a content uri for
 * a new .jpg, stores it in selectedUri and launches onPicked with it; when false, nothing changes.
 * Kind 0 gets the uri from TutorChatUi.createPhotoUri, and the other kind builds it inline from a
 * temp file.
 */
package app.tutor.ui2;

import android.content.Context;
import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.core.content.FileProvider;

import java.io.File;

import androidx.compose.runtime.MutableState;

public final class PhotoPickResult implements ea.c_2 {
   public final int kind;
   public final Context context;
   public final ManagedActivityResultLauncher onPicked;
   public final MutableState selectedUri;

   public PhotoPickResult(Context context, ManagedActivityResultLauncher onPicked, MutableState selectedUri, int kind) {
      this.kind = kind;
      this.context = context;
      this.onPicked = onPicked;
      this.selectedUri = selectedUri;
   }

   @Override
   public final Object invoke(Object granted) {
      switch (this.kind) {
      case 0:
         if ((Boolean) granted) {
            Uri uri = TutorChatUi.createPhotoUri(this.context);
            // The uri is stored even when null, replacing any earlier one; launch follows only a
            // non-null uri.
            this.selectedUri.setValue(uri);
            if (uri != null) {
               this.onPicked.launch(uri);
            }
         }
         return r9.z_2.a;
      default: {
         Context context = this.context;
         if ((Boolean) granted) {
            Uri uri = null;
            try {
               File cacheDir = context.getCacheDir();
               // The name carries the current milliseconds, and createTempFile adds its own unique
               // part before .jpg, so repeated requests get distinct files in the cache directory.
               File file = File.createTempFile("askq_" + System.currentTimeMillis() + "_", ".jpg", cacheDir);
               // The authority is the package name plus ".fileprovider"; getUriForFile throws when
               // no matching provider path is configured, and the catch below then leaves uri
               // null.
               uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (Exception e) {
               // Without a temp file the uri stays null and no photo is taken.
            }
            this.selectedUri.setValue(uri);
            if (uri != null) {
               this.onPicked.launch(uri);
            }
         }
         return r9.z_2.a;
      }
      }
   }
}
