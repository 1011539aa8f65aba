/*
 * Composable lambda that captures every argument of ArtifactVisuals.FocalArtifactImage and replays
 * that call with the composer it is given. Because the artifact, list, meta, texts, progress,
 * expansion, click callback and both flag words are all stored, the image can be recomposed from
 * these fields alone.
 */
package app.notebook.ui;

import com.beltedex.shared.model.FocalArtifact;
import ink.path.ArtifactMeta;
import java.util.List;
import androidx.compose.runtime.Composer;

public final class FocalArtifactCard implements ea.e_2 {
   public final FocalArtifact artifact;
   public final androidx.compose.ui.Modifier modifier;
   public final List items;
   public final ArtifactMeta state;
   public final String title;
   public final String subtitle;
   public final int progress;
   public final boolean expanded;
   public final ea.c_2 onClick;
   public final int flags;
   public final int changedFlags;

   public FocalArtifactCard(FocalArtifact artifact, androidx.compose.ui.Modifier modifier, List items, ArtifactMeta state, String title, String subtitle, int progress, boolean expanded, ea.c_2 onClick, int flags, int changedFlags) {
      this.artifact = artifact;
      this.modifier = modifier;
      this.items = items;
      this.state = state;
      this.title = title;
      this.subtitle = subtitle;
      this.progress = progress;
      this.expanded = expanded;
      this.onClick = onClick;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Only the stored flags get their low bit set before w0.r_2.L, so flags 4 becomes 5;
      // changedFlags is forwarded exactly as stored.
      int updatedFlags = w0.r_2.L(this.flags | 1);
      // Argument order must match FocalArtifactImage exactly, since title and subtitle are both
      // strings and would compile if swapped.
      ArtifactVisuals.FocalArtifactImage(this.artifact, this.modifier, this.items, this.state, this.title, this.subtitle, this.progress, this.expanded, this.onClick, composer, updatedFlags, this.changedFlags);
      return r9.z_2.a;
   }
}
