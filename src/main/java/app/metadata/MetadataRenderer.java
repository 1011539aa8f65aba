/*
 * Acts as a player renderer for timed metadata. render reads samples, decodes each with the
 * decoder the factory made for the current stream, and expands wrapped entries recursively. It
 * holds at most one pending Metadata until the playback position reaches its time. Due metadata is
 * posted to a Handler on the given looper and dispatched from handleMessage, or is dispatched
 * inline when no looper was given. Dispatch merges the entries into the player's media metadata
 * and queues listener events.
 */
package app.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import app.media.Format;
import app.media.Metadata;
import app.media.MediaMetadata;
import app.media.Entry;
import app.media.MediaMetadataBuilder;

import app.assessment.ui.AssessmentScreens;

import app.media.util.ListenerSet;
import app.media.util.Assertions;
import app.media.util.Util;

import app.player.BaseRenderer;
import app.player.RendererContext;
import app.player.PlayerImpl;

import app.player.event.ListenerEvent;

import app.format.FormatHolder;

import app.media.decoder.DecoderInputBuffer;

import app.media.source.MediaPeriodId;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
    public final RendererContext rendererContext;
    public final Handler outputHandler;
    public final MetadataDecoderFactory decoderFactory;
    public final DecoderInputBuffer buffer;
    public long startPositionUs;
    public boolean inputEnded;
    public boolean outputEnded;
    public long lastSubsampleOffset;
    public AssessmentScreens decoder;
    public Metadata pendingMetadata;

    /**
     * A null looper leaves outputHandler null, so render dispatches on its own thread.
     * startPositionUs starts at the sentinel that toRendererTime rejects, until onStreamChanged
     * sets an offset.
     */
    public MetadataRenderer(RendererContext rendererContext, Looper looper) {
        super(5);
        this.rendererContext = rendererContext;
        this.outputHandler = looper == null ? null : new Handler(looper, this);
        this.decoderFactory = MetadataDecoderFactory.DEFAULT;
        this.buffer = new DecoderInputBuffer(1);
        this.startPositionUs = -9223372036854775807L;
    }

    @Override
    public String getName() {
        return "MetadataRenderer";
    }

    @Override
    public int supportsFormat(Format format) {
        // Formats the factory supports report 4 when cryptoType is 0 and 2 otherwise; unsupported
        // formats report 0.
        if (this.decoderFactory.supports(format)) {
            return BaseRenderer.create(format.cryptoType == 0 ? 4 : 2, 0, 0, 0);
        } else {
            return BaseRenderer.create(0, 0, 0, 0);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isEnded() {
        return outputEnded;
    }

    @Override
    public void onDisabled() {
        // Returns startPositionUs to the sentinel, so a stream change must come before time
        // conversion works again.
        pendingMetadata = null;
        decoder = null;
        startPositionUs = -9223372036854775807L;
    }

    @Override
    public void onPositionReset(long positionUs, boolean joining) {
        // A seek drops the pending item and reopens input and output, but keeps the decoder and
        // the start offset.
        pendingMetadata = null;
        inputEnded = false;
        outputEnded = false;
    }

    @Override
    public void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs, MediaPeriodId mediaPeriodId) {
        Format firstFormat = formats[0];
        decoder = decoderFactory.create(firstFormat);
        Metadata metadata = pendingMetadata;
        if (metadata != null) {
            // Pending times are relative to the old offset and are rebased to the new one. For
            // example, time 500 with old start 1000 and new offset 1500 gives 500 + 1000 - 1500 =
            // 0. This reads the old startPositionUs, so the assignment below must come after it.
            long updatedPresentationTimeUs = metadata.presentationTimeUs + this.startPositionUs - offsetUs;
            pendingMetadata = metadata.presentationTimeUs != updatedPresentationTimeUs
                    ? new Metadata(updatedPresentationTimeUs, metadata.entries)
                    : metadata;
        }
        this.startPositionUs = offsetUs;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        boolean metadataUpdated = true;
        while (metadataUpdated) {
            // A new sample is read only while none is pending, so at most one decoded item waits
            // at a time.
            if (!inputEnded && pendingMetadata == null) {
                buffer.clear();
                FormatHolder formatHolder = this.formatHolder;
                formatHolder.clear();
                int result = readSource(formatHolder, buffer, 0);
                // -4: a buffer was read, -5: a format was read.
                if (result == -4) {
                    // Flag 4 marks the end of the stream.
                    if (buffer.getFlag(4)) {
                        inputEnded = true;
                    } else if (buffer.timeUs >= lastResetPositionUs) {
                        buffer.subsampleOffsetUs = lastSubsampleOffset;
                        buffer.flip();
                        AssessmentScreens currentDecoder = decoder;
                        int sdkInt = Util.SDK_INT;
                        Metadata metadata = currentDecoder.decode(buffer);
                        if (metadata != null) {
                            ArrayList<Entry> entries = new ArrayList<>(metadata.entries.length);
                            // Wrapped entries are expanded through collectEntries; if no entries
                            // remain, the sample leaves nothing pending.
                            collectEntries(metadata, entries);
                            if (!entries.isEmpty()) {
                                pendingMetadata = new Metadata(toRendererTime(buffer.timeUs), entries.toArray(new Entry[0]));
                            }
                        }
                    }
                } else if (result == -5) {
                    Format format = (Format) formatHolder.format;
                    // Only the subsample offset is kept from a format read, and it applies to the
                    // buffers that follow.
                    lastSubsampleOffset = format.subsampleOffsetUs;
                }
            }

            Metadata currentPendingMetadata = pendingMetadata;
            // An item is due once its time is at or before the position in renderer time. After a
            // dispatch the loop repeats, so several due samples can go out in one call.
            if (currentPendingMetadata != null && currentPendingMetadata.presentationTimeUs <= toRendererTime(positionUs)) {
                Metadata finalMetadata = pendingMetadata;
                if (outputHandler != null) {
                    outputHandler.obtainMessage(1, finalMetadata).sendToTarget();
                } else {
                    dispatchMetadata(finalMetadata);
                }
                pendingMetadata = null;
                metadataUpdated = true;
            } else {
                metadataUpdated = false;
            }

            // Output ends only after input has ended and the last pending item has been
            // dispatched.
            if (inputEnded && pendingMetadata == null) {
                outputEnded = true;
            }
        }
    }

    public long toRendererTime(long timeUs) {
        // Neither value may be the unset sentinel. For example, time 2,000,000 with offset
        // 1,000,000 gives 1,000,000.
        Assertions.checkArgument(timeUs != -9223372036854775807L);
        Assertions.checkArgument(startPositionUs != -9223372036854775807L);
        return timeUs - startPositionUs;
    }

    public void dispatchMetadata(Metadata metadata) {
        RendererContext context = rendererContext;
        PlayerImpl playerImpl = context.player;
        MediaMetadata previousMediaMetadata = playerImpl.mediaMetadata;
        ListenerSet listenerSet = playerImpl.listeners;
        // Entries populate, in array order, a builder started from the player's current media
        // metadata.
        MediaMetadataBuilder builder = previousMediaMetadata.buildUpon();

        for (int i = 0; i < metadata.entries.length; i++) {
            metadata.entries[i].populateMediaMetadata(builder);
        }

        playerImpl.mediaMetadata = new MediaMetadata(builder);
        MediaMetadata newMediaMetadata = playerImpl.buildMediaMetadata();

        // playlistMetadata is replaced and its event queued only when the rebuilt metadata differs
        // from it. The event carrying the raw Metadata is queued every time before the flush.
        if (!newMediaMetadata.equals(playerImpl.playlistMetadata)) {
            playerImpl.playlistMetadata = newMediaMetadata;
            listenerSet.queueEvent(
                    14,
                    new ListenerEvent(context, 12));
        }

        listenerSet.queueEvent(
                28,
                new ListenerEvent(metadata, 13));

        listenerSet.flushEvents();
    }

    /**
     * This is recursive: an entry whose wrapped format the factory supports is replaced by what
     * its wrapped bytes decode to, to any depth, and other entries are added as they are. If that
     * decode returns null, the entry is dropped.
     */
    public void collectEntries(Metadata metadata, ArrayList<Entry> decodedEntries) {
        for (int i = 0; i < metadata.entries.length; i++) {
            Format wrappedMetadataFormat = metadata.entries[i].getFormat();
            if (wrappedMetadataFormat != null && decoderFactory.supports(wrappedMetadataFormat)) {
                AssessmentScreens metadataDecoder = decoderFactory.create(wrappedMetadataFormat);
                byte[] wrappedMetadataBytes = metadata.entries[i].getWrappedMetadataBytes();
                // Reuses the renderer's single input buffer, which render calls this with only
                // after its own decode has returned.
                buffer.clear();
                buffer.reserve(wrappedMetadataBytes.length);
                buffer.data.put(wrappedMetadataBytes);
                buffer.flip();

                Metadata inPlaceMetadata = metadataDecoder.decode(buffer);
                if (inPlaceMetadata != null) {
                    collectEntries(inPlaceMetadata, decodedEntries);
                }
            } else {
                decodedEntries.add(metadata.entries[i]);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only message 1, posted by render, is expected; any other what value throws.
        switch (msg.what) {
            case 1:
                dispatchMetadata((Metadata) msg.obj);
                return true;
            default:
                throw new IllegalStateException();
        }
    }
}
