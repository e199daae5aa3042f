/*
 * Pairs each streaming quality choice with a numeric id and a format name string, and looks
 * constants up by either. Both finders scan values() in declaration order and return null when
 * nothing matches.
 */
package com.naver.audio.track.navermusic;

import android.text.TextUtils;

public enum StreamingBitrate {

    BITRATE_AAC(0, "AAC_096"),
    BITRATE_320K(1, "MP3_320"),
    BITRATE_192K(2, "MP3_192"),
    BITRATE_128K(3, "MP3_128");

    private final int id;
    private final String name;

    StreamingBitrate(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static StreamingBitrate find(int id) {
        for (StreamingBitrate streamingBitrate : StreamingBitrate.values()) {
            if (id == streamingBitrate.getId()) {
                return streamingBitrate;
            }
        }

        return null;
    }

    /**
     * Matching is exact and case-sensitive: "MP3_192" gives BITRATE_192K, "mp3_192" or null gives
     * null.
     */
    public static StreamingBitrate findByName(String name) {
        for (StreamingBitrate streamingBitrate : StreamingBitrate.values()) {
            if (TextUtils.equals(name, streamingBitrate.getName())) {
                return streamingBitrate;
            }
        }

        return null;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
