/*
 * Base for track descriptions whose parcel form is the whole object written through Java
 * serialization. Every field a subclass holds must therefore be serializable for writeToParcel to
 * succeed.
 */
package com.naver.playback;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public abstract class TrackItem implements Parcelable, PlaybackSourceLoaderFactory, Serializable {
    public abstract String getContentId();

    public abstract long getId();

    public abstract int getFlags();

    public abstract MetadataSource getMetadataSource();

    public abstract TimelineOptions getTimelineOptions();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Parcelable.Creator<TrackItem> CREATOR = new Parcelable.Creator<TrackItem>() {
        public TrackItem createFromParcel(Parcel source) {
            // The cast returns the concrete subclass that serialization recorded; no subclass is
            // chosen here.
            return (TrackItem) source.readSerializable();
        }

        public TrackItem[] newArray(int size) {
            return new TrackItem[size];
        }
    };
}
