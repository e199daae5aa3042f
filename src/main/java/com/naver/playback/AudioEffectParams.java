/*
 * Wraps a Bundle of effect settings so it can cross a Parcel: writeToParcel writes the bundle, and
 * CREATOR reads it back into a new instance.
 */
package com.naver.playback;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Audio effect settings handed between the player and the playback service. */
public class AudioEffectParams implements Parcelable {
    private final Bundle values;

    public AudioEffectParams() {
        this(new Bundle());
    }

    /**
     * Only CREATOR calls this, to wrap a bundle that was read back from a parcel.
     */
    private AudioEffectParams(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }

    public static final Creator<AudioEffectParams> CREATOR = new Creator<AudioEffectParams>() {
        @Override
        public AudioEffectParams createFromParcel(Parcel in) {
            // Reads with this class's loader so that classes stored in the bundle can be resolved.
            return new AudioEffectParams(in.readBundle(AudioEffectParams.class.getClassLoader()));
        }

        @Override
        public AudioEffectParams[] newArray(int size) {
            return new AudioEffectParams[size];
        }
    };
}
