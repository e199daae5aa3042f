/*
 * Holds the live stream sequence number that the source loader requests and that the track item
 * uses for both of its ids; toString exposes it for logging.
 */
package com.naver.audio.track.lip;

import com.naver.playback.PlaybackSourceParams;

class NaverLiveSourceParams implements PlaybackSourceParams {
    private int streamSeq;

    public NaverLiveSourceParams(int streamSeq) {
        this.streamSeq = streamSeq;
    }

    public int getStreamSeq() {
        return streamSeq;
    }

    @Override
    public String toString() {
        return "NaverLiveSourceParams{" +
                "streamSeq=" + streamSeq +
                '}';
    }
}
