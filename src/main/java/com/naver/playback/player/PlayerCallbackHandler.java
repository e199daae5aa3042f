/*
 * Delivers player events to one PlaybackEventListener on the thread of the Looper given at
 * construction. A player posts a Message whose what is one of the MSG_ codes and whose obj is the
 * matching holder class; handleMessage unpacks the holder and calls the listener method for that
 * event. Messages are dropped while no listener is set, and the listener is read at handling time,
 * so replacing it also affects messages already queued.
 */
package com.naver.playback.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.naver.playback.exception.PlaybackException;

import java.util.HashMap;

public class PlayerCallbackHandler extends Handler {
    /**
     * Codes chain from 1, giving 1 to 5 for prepared, state changed, error, metadata changed and
     * released; each must stay distinct for the switch in handleMessage.
     */
    public static final int MSG_ON_PREPARED = 1;
    public static final int MSG_STATE_CHANGED = MSG_ON_PREPARED + 1;
    public static final int MSG_ON_ERROR = MSG_STATE_CHANGED + 1;
    public static final int MSG_ON_METADATA_CHANGED = MSG_ON_ERROR + 1;
    public static final int MSG_ON_RELEASED = MSG_ON_METADATA_CHANGED + 1;

    private PlaybackEventListener eventListener;

    /**
     * Holder for MSG_ON_PREPARED; the handler passes its player to onPrepared.
     */
    public static class AudioPlayerPreparedMsg {
        private final AudioPlayer audioPlayer;

        public AudioPlayerPreparedMsg(AudioPlayer audioPlayer) {
            this.audioPlayer = audioPlayer;
        }

        AudioPlayer getAudioPlayer() {
            return audioPlayer;
        }
    }

    /**
     * Holder for MSG_STATE_CHANGED, carrying the player and the new state passed to
     * onPlaybackStateChanged.
     */
    public static class AudioPlayerStateChangedMsg {
        private final AudioPlayerState state;
        private final AudioPlayer audioPlayer;

        public AudioPlayerStateChangedMsg(AudioPlayer audioPlayer, AudioPlayerState state) {
            this.audioPlayer = audioPlayer;
            this.state = state;
        }

        AudioPlayerState getState() {
            return state;
        }
    }

    /**
     * Holder for MSG_ON_ERROR; the exception goes to onError along with the player.
     */
    public static class AudioPlayerErrorMsg {
        private final PlaybackException error;
        private final AudioPlayer audioPlayer;

        public AudioPlayerErrorMsg(AudioPlayer audioPlayer, PlaybackException error) {
            this.audioPlayer = audioPlayer;
            this.error = error;
        }

        PlaybackException getError() {
            return error;
        }
    }

    /**
     * Holder for MSG_ON_METADATA_CHANGED; the map is stored by reference and handed to onMetadata
     * as is.
     */
    public static class AudioPlayerMetadataChangedMsg {
        private final HashMap<String, String> metadata;
        private final AudioPlayer audioPlayer;

        public AudioPlayerMetadataChangedMsg(AudioPlayer audioPlayer, HashMap<String, String> metadata) {
            this.audioPlayer = audioPlayer;
            this.metadata = metadata;
        }

        public AudioPlayer getAudioPlayer() {
            return audioPlayer;
        }

        public HashMap<String, String> getMetadata() {
            return metadata;
        }
    }

    /**
     * Holder for MSG_ON_RELEASED, forwarded to onReleased.
     */
    public static class AudioPlayerReleasedMsg {
        private final AudioPlayer audioPlayer;

        public AudioPlayerReleasedMsg(AudioPlayer audioPlayer) {
            this.audioPlayer = audioPlayer;
        }

        public AudioPlayer getAudioPlayer() {
            return audioPlayer;
        }
    }

    public interface PlaybackEventListener {
        void onPlaybackStateChanged(AudioPlayer audioPlayer, AudioPlayerState playerState);
        void onPrepared(AudioPlayer audioPlayer);
        void onError(AudioPlayer audioPlayer, PlaybackException error);
        void onMetadata(AudioPlayer audioPlayer, HashMap<String, String> metadata);
        void onReleased(AudioPlayer audioPlayer);
    }

    /**
     * Listener callbacks run on this looper's thread; pass the main looper to receive them on the
     * UI thread.
     */
    public PlayerCallbackHandler(Looper looper) {
        super(looper);
    }

    public void setEventListener(PlaybackEventListener listener) {
        eventListener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (eventListener == null) {
            return;
        }

        // Each case casts obj to the holder for its code, so a message posted with a mismatched
        // obj throws ClassCastException here, while a null obj is skipped. Unknown codes fall to
        // default and are ignored.
        switch (msg.what) {
            case MSG_ON_PREPARED: {
                AudioPlayerPreparedMsg message = (AudioPlayerPreparedMsg) msg.obj;
                if (message != null) {
                    eventListener.onPrepared(message.getAudioPlayer());
                }
                break;
            }

            case MSG_ON_ERROR: {
                AudioPlayerErrorMsg message = (AudioPlayerErrorMsg) msg.obj;
                if (message != null) {
                    eventListener.onError(message.audioPlayer, message.getError());
                }
                break;
            }

            case MSG_STATE_CHANGED: {
                AudioPlayerStateChangedMsg playerMsg = (AudioPlayerStateChangedMsg) msg.obj;
                if (playerMsg != null) {
                    eventListener.onPlaybackStateChanged(playerMsg.audioPlayer, playerMsg.getState());
                }
                break;
            }

            case MSG_ON_METADATA_CHANGED: {
                AudioPlayerMetadataChangedMsg message = (AudioPlayerMetadataChangedMsg)msg.obj;
                if (message != null) {
                    eventListener.onMetadata(message.audioPlayer, message.getMetadata());
                }
                break;
            }

            case MSG_ON_RELEASED: {
                AudioPlayerReleasedMsg message = (AudioPlayerReleasedMsg)msg.obj;
                if (message != null) {
                    eventListener.onReleased(message.getAudioPlayer());
                }
                break;
            }

            default:
                break;
        }
    }
}
