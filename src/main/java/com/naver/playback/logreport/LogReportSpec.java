package com.naver.playback.logreport;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a log report agent needs to know about a track, carried by the PlaybackSource. A spec that
 * does not write itself to a parcel carries no fields across it.
 */
public abstract class LogReportSpec implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
