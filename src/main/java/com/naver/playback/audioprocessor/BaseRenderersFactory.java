/*
 * Builds a player's audio renderers so that every one of them runs the same processor chain,
 * supplied by a subclass. A MediaCodec renderer is always added; on a position discontinuity it
 * asks the current source proxy to invalidate its cache. Unless extensions are off, the Opus, FLAC
 * and FFmpeg renderers are then loaded by reflection when present and placed before or after it.
 */
package com.naver.playback.audioprocessor;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.util.Log;
import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.player.MediaSourceProxy;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

/**
 * AudioProcessor 를 추가로 생성 할 수 있도록 사용하는 base factory class
 *
 */
public abstract class BaseRenderersFactory extends DefaultRenderersFactory {
    private static final String tag = BaseRenderersFactory.class.getSimpleName();

    /**
     * Read from the renderer's discontinuity callback; when it is null, invalidation is simply
     * skipped.
     */
    private MediaSourceProxy sourceProxy;

    public BaseRenderersFactory(Context context) {
        super(context);
    }

    /**
     * One processor array is built per call and given to every renderer created here, so all of
     * them share the same processor instances.
     */
    @Override
    protected void buildAudioRenderers(Context context, @ExtensionRendererMode int extensionRendererMode, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, AudioSink audioSink, Handler eventHandler, AudioRendererEventListener eventListener, ArrayList<Renderer> out) {
        // ExoPlayer 2.19 hands over an audio sink; the renderer here builds its own from this
        // factory's processors instead.
        AudioProcessor[] audioProcessors = buildAudioProcessors();
        // Codecs are chosen with MediaCodecSelector.DEFAULT rather than the mediaCodecSelector
        // argument.
        out.add(new MediaCodecAudioRenderer(context, MediaCodecSelector.DEFAULT,
                eventHandler, eventListener, AudioCapabilities.getCapabilities(context), audioProcessors) {
            @Override
            protected void onPositionDiscontinuity() {
                super.onPositionDiscontinuity();
                if (sourceProxy != null) {
                    // A log line is written only when invalidateCache returns true.
                    if (sourceProxy.invalidateCache()) {
                        PlaybackLogger.w(tag, "[" + hashCode() + "] Invalidate cache due to onAudioTrackPositionDiscontinuity()");
                    }
                }
            }
        });

        if (extensionRendererMode == EXTENSION_RENDERER_MODE_OFF) {
            // Nothing to add.
            return;
        }

        // In mode ON, extensions go at out.size(), after the MediaCodec renderer; in mode PREFER
        // they go one slot earlier, ahead of it. Starting from an empty list, PREFER gives Opus 0,
        // FLAC 1, FFmpeg 2 and MediaCodec 3, while ON gives MediaCodec 0, Opus 1, FLAC 2 and
        // FFmpeg 3.
        int extensionRendererIndex = out.size();
        if (extensionRendererMode == EXTENSION_RENDERER_MODE_PREFER) {
            extensionRendererIndex--;
        }

        // Each extension needs a public (Handler, AudioRendererEventListener, AudioProcessor[])
        // constructor. A missing class is skipped, but any other reflection or construction
        // failure is rethrown as a RuntimeException and stops renderer building.
        try {
            Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.opus.LibopusAudioRenderer");
            Constructor<?> constructor = clazz.getConstructor(Handler.class, AudioRendererEventListener.class,
                    AudioProcessor[].class);
            Renderer renderer = (Renderer) constructor.newInstance(eventHandler, eventListener,
                    audioProcessors);
            // The index advances after each insert, so the next extension lands after this one and
            // the Opus, FLAC, FFmpeg order holds.
            out.add(extensionRendererIndex++, renderer);
            Log.i(tag, "Loaded LibopusAudioRenderer.");
        } catch (ClassNotFoundException e) {
            // Expected if the app was built without the extension.
        } catch (Exception e) {
            // The extension is present, but instantiation failed.
            throw new RuntimeException("Error instantiating Opus extension", e);
        }

        try {
            Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.flac.LibflacAudioRenderer");
            Constructor<?> constructor = clazz.getConstructor(Handler.class, AudioRendererEventListener.class,
                    AudioProcessor[].class);
            Renderer renderer = (Renderer) constructor.newInstance(eventHandler, eventListener,
                    audioProcessors);
            out.add(extensionRendererIndex++, renderer);
            Log.i(tag, "Loaded LibflacAudioRenderer.");
        } catch (ClassNotFoundException e) {
            // Expected if the app was built without the extension.
        } catch (Exception e) {
            // The extension is present, but instantiation failed.
            throw new RuntimeException("Error instantiating FLAC extension", e);
        }

        try {
            Class<?> clazz =
                    Class.forName("com.google.android.exoplayer2.ext.ffmpeg.FfmpegAudioRenderer");
            Constructor<?> constructor = clazz.getConstructor(Handler.class,
                    AudioRendererEventListener.class, AudioProcessor[].class);
            Renderer renderer = (Renderer) constructor.newInstance(eventHandler, eventListener,
                    audioProcessors);
            // FFmpeg is the last extension, so the index is not advanced.
            out.add(extensionRendererIndex, renderer);
            Log.i(tag, "Loaded FfmpegAudioRenderer.");
        } catch (ClassNotFoundException e) {
            // Expected if the app was built without the extension.
        } catch (Exception e) {
            // The extension is present, but instantiation failed.
            throw new RuntimeException("Error instantiating FFmpeg extension", e);
        }
    }

    /**
     * Called once per buildAudioRenderers call; the subclass decides whether to return new or
     * reused processor instances.
     */
    protected abstract AudioProcessor[] buildAudioProcessors();

    /**
     * @param sourceProxy 음원 제어 proxy
     */
    public final void setSourceProxy(MediaSourceProxy sourceProxy) {
        this.sourceProxy = sourceProxy;
    }

    public void release() {
        // override on subclass
    }

    public void stop() {
        // override on subclass
    }
}
