/*
 * Keeps the local state of a suspended TtsStreamPlayer.drainAndPlay call: the session, the player,
 * its buffered chunks with their counters and range, retries and elapsed time, so the call can
 * carry on where it stopped.
 */
package app.tutor.ui2;

import com.beltedex.shared.util.PlatformAudioPlayer;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AudioSpeakContinuation extends ContinuationImpl {
   public Object session;
   public PlatformAudioPlayer player;
   public s9.k_2 buffer;
   public ra.b_2 cursor;
   public int chunkIndex;
   public int chunkCount;
   public int startIndex;
   public int endIndex;
   public int retries;
   public long elapsedMillis;
   public Object result;
   public int resumeFlags;
   public final TtsStreamPlayer owner;

   public AudioSpeakContinuation(TtsStreamPlayer owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Re-enters the static drainAndPlay with null, zero and 0L arguments after setting the top
      // bit of resumeFlags; the working values are the ones stored in this object's fields.
      this.result = result;
      this.resumeFlags |= Integer.MIN_VALUE;
      return TtsStreamPlayer.drainAndPlay(this.owner, null, null, 0, 0L, this);
   }
}
