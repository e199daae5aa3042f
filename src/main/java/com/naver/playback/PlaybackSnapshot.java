/*
 * Captures a playback with its position, duration and optional extras Bundle so the snapshot can
 * cross process boundaries as a Parcelable. Instances come from the nested Builder, which requires
 * the playback up front, or from CREATOR when unparcelled. The parcel constructor reads the fields
 * in the same order that writeToParcel writes them.
 */
package com.naver.playback;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * PlaybackSnapshot is to represent currently playing playback info.
 */

public class PlaybackSnapshot implements Parcelable {

    /**
     * Shared snapshot over an empty PlaybackSource; its position and duration keep the builder
     * defaults of zero, and its extras stay null.
     */
    public static final PlaybackSnapshot EMPTY_PLAYBACK_SNAPSHOT = createEmptyPlaybackSnapshot();

    private Playback playback;
    private long position;
    private long duration;
    private Bundle extras;

    private PlaybackSnapshot(Builder builder) {
        this.playback = builder.playback;
        this.position = builder.position;
        this.duration = builder.duration;
        this.extras = builder.extras;
    }

    /**
     * The read order must match writeToParcel: playback, position, duration, extras. Changing one
     * side without the other misreads every field after the change.
     */
    private PlaybackSnapshot(Parcel in) {
        playback = in.readParcelable(getClass().getClassLoader());
        position = in.readLong();
        duration = in.readLong();
        extras = in.readBundle(getClass().getClassLoader());
    }

    public Playback getPlayback() {
        return playback;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public Bundle getExtras() {
        return extras;
    }

    /**
     * If their setters are never called, position and duration default to zero and extras to null.
     */
    public static class Builder {

        private final Playback playback;
        private long position;
        private long duration;
        private Bundle extras;

        public Builder(Playback playback) {
            this.playback = playback;
        }

        public Builder setPosition(long position) {
            this.position = position;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setExtras(Bundle bundle) {
            this.extras = bundle;
            return this;
        }

        public PlaybackSnapshot build() {
            return new PlaybackSnapshot(this);
        }
    }

    public static final Creator<PlaybackSnapshot> CREATOR = new Creator<PlaybackSnapshot>() {
        @Override
        public PlaybackSnapshot createFromParcel(Parcel in) {
            return new PlaybackSnapshot(in);
        }

        @Override
        public PlaybackSnapshot[] newArray(int size) {
            return new PlaybackSnapshot[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(playback, 0);
        dest.writeLong(position);
        dest.writeLong(duration);
        dest.writeBundle(extras);
    }

    /**
     * This runs during static initialization of EMPTY_PLAYBACK_SNAPSHOT, so loading this class
     * also depends on PlaybackSource.createEmptyPlaybackSource succeeding.
     */
    private static PlaybackSnapshot createEmptyPlaybackSnapshot() {
        return new Builder(new Playback(PlaybackSource.createEmptyPlaybackSource()))
                .build();
    }

    public static PlaybackSnapshot createEmptySnapshot(@NonNull Playback playback) {
        return new Builder(playback).build();
    }

    /**
     * None of this snapshot's fields are copied; the builder starts from the given playback, with
     * zero position and duration.
     */
    public Builder newBuilder(@NonNull Playback playback) {
        return new Builder(playback);
    }

    @Override
    public String toString() {
        return "PlaybackSnapshot{" +
                "playback=" + playback +
                ", position=" + position +
                ", duration=" + duration +
                ", extras=" + extras +
                '}';
    }
}
