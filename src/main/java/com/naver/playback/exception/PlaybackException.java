/*
 * Base checked exception for playback errors, made Parcelable by writing itself into the Parcel as
 * one Serializable object and reading it back, so subclasses cross process or Bundle boundaries as
 * their own class.
 */
package com.naver.playback.exception;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PlaybackException extends Exception implements Parcelable, Serializable {

    public static final Creator<PlaybackException> CREATOR = new Creator<PlaybackException>() {
        @Override
        public PlaybackException createFromParcel(Parcel source) {
            return (PlaybackException)source.readSerializable();
        }

        @Override
        public PlaybackException[] newArray(int size) {
            return new PlaybackException[size];
        }
    };

    public PlaybackException(String msg) { super(msg); }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    /**
     * Defaults to true; neither of the shown subclasses overrides it.
     */
    public boolean shouldReportError() {
        return true;
    }
}
