/*
 * Holds the state of a suspended TtsStreamPlayer.writePaced call: the player, the audio bytes, a
 * byte index and a position are kept in these fields between suspensions.
 */
package app.tutor.ui2;

import com.beltedex.shared.util.PlatformAudioPlayer;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AudioPlayContinuation extends ContinuationImpl {
   public PlatformAudioPlayer player;
   public byte[] audioBytes;
   public int byteIndex;
   public long position;
   public Object result;
   public int resumeFlags;
   public final TtsStreamPlayer owner;

   public AudioPlayContinuation(TtsStreamPlayer owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // On resumption it keeps the result, sets the top bit of resumeFlags and re-enters
      // writePaced with null arguments and this object, so writePaced takes its inputs from these
      // fields.
      this.result = result;
      this.resumeFlags |= Integer.MIN_VALUE;
      return this.owner.writePaced(null, null, this);
   }
}
