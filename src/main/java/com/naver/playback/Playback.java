/*
 * Represents one playback item's runtime data: an id, its source, the creation timestamp, a
 * PlaybackState and an optional list of seek positions. It is a Parcelable so it can be passed
 * between components. clone gives a copy whose seek point list is independent of the original. The
 * convenience constructors draw a random id from RandomUtils and stamp the current time.
 */
package com.naver.playback;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.playback.utils.RandomUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 플레이어가 가지고 있어야 하는 재생 데이터.
 * 개체간 Communication 을 위해 {@link Parcelable} 을 구현한다.
 *
 */
public class Playback implements Parcelable, Cloneable {

    public static final Parcelable.Creator<Playback> CREATOR = new Parcelable.Creator<Playback>() {
        @Override
        public Playback createFromParcel(Parcel source) {
            return new Playback(source);
        }

        @Override
        public Playback[] newArray(int size) {
            return new Playback[size];
        }
    };

    /**
     * Source-retained marker annotation with no members; it leaves nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Id {
    }

    private final long playbackId;
    private PlaybackSource source;
    private final long timestamp;
    private PlaybackState state;
    private ArrayList<Long> seekPoints;

    /**
     * A new playback starts in IDLE unless a state is given.
     */
    public Playback(PlaybackSource source) {
        this(RandomUtils.nextLong(), source, System.currentTimeMillis(), PlaybackState.IDLE);
    }

    public Playback(PlaybackSource source, PlaybackState state) {
        this(RandomUtils.nextLong(), source, System.currentTimeMillis(), state);
    }

    public Playback(long playbackId, PlaybackSource source, long timestamp, PlaybackState state) {
        this.playbackId = playbackId;
        this.source = source;
        this.timestamp = timestamp;
        this.state = state;
    }

    /**
     * {@link Creator#createFromParcel(Parcel)}} 에 의해 호출된다.
     *
     * @param source the {@link Parcel} source.
     */
    @SuppressWarnings("unchecked")
    private Playback(Parcel source) {
        // Fields are read in the order writeToParcel writes them: id, source, timestamp, state
        // ordinal, then a flag byte saying whether a seek list follows.
        playbackId = source.readLong();
        this.source = source.readParcelable(getClass().getClassLoader());
        timestamp = source.readLong();
        // The state is restored by enum ordinal, so reordering the PlaybackState constants changes
        // which state a parceled value decodes to.
        this.state = PlaybackState.values()[source.readInt()];
        if (source.readByte() == 1) {
            //noinspection rawtypes
            this.seekPoints = new ArrayList();
            source.readList((List) this.seekPoints, getClass().getClassLoader());
        } else {
            this.seekPoints = null;
        }
    }

    /**
     * Copies the seek points into a new list, so adding points to the clone leaves the original
     * untouched. The source reference is shared, and a null list becomes an empty one.
     */
    private Playback(Playback old) {
        this.playbackId = old.playbackId;
        this.source = old.source;
        this.timestamp = old.timestamp;
        this.state = old.state;
        this.seekPoints = new ArrayList<>();
        List<Long> oldSeekPoints = old.getSeekPoints();
        if (oldSeekPoints != null) {
            this.seekPoints.addAll(oldSeekPoints);
        }
    }

    public long getId() {
        return playbackId;
    }

    public PlaybackSource getSource() {
        return source;
    }

    public void setSource(PlaybackSource source) {
        this.source = source;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public PlaybackState getState() {
        return state;
    }

    public void setState(PlaybackState state) {
        this.state = state;
    }

    /**
     * Creates the list on the first point added; until then getSeekPoints returns null.
     */
    public void addSeekPoint(long position) {
        if (seekPoints == null) {
            seekPoints = new ArrayList<>();
        }
        seekPoints.add(position);
    }

    public List<Long> getSeekPoints() {
        return seekPoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // dest 는 전송시킬 데이터가 담겨가는 주머니라고 보면된다.
        dest.writeLong(this.playbackId);
        dest.writeParcelable(source, 0);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.state.ordinal());
        // The flag byte lets the reader tell a null list (0) from a present one, even an empty one
        // (1).
        if (seekPoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.seekPoints);
        }
    }

    @Override
    public Playback clone() {
        return new Playback(this);
    }

    @Override
    public String toString() {
        return "Playback{" +
                "id=" + playbackId +
                ", state=" + state +
                ", source=" + source +
                ", timestamp=" + timestamp +
                ", seekPoints=" + seekPoints +
                '}';
    }
}
