/*
 * Holds one track's metadata, which reaches the object in two ways. Simple XML binds a track
 * record's child elements onto the fields. Android's Parcel mechanism copies the same fields
 * between components through writeToParcel, the Parcel constructor and CREATOR, which is the entry
 * point the platform calls. The two parcel paths share one fixed field order that must match
 * exactly, because a Parcel carries no field names. The nested artistList and album travel as
 * their own parcelables, and Java serialization also covers every non-transient field.
 */
package com.naver.audio.service.music;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class Track implements Parcelable, Serializable {
    /**
     * This is the one element without required = false, so Simple XML rejects a track record whose
     * trackId child is missing. Every other field keeps its Java default when its element is
     * absent: null, 0 or false.
     */
    @Element
    private int trackId;
    @Element(required = false)
    private String trackTitle;
    @Element(required = false)
    private ArtistList artistList;
    @Element(required = false)
    private Album album;
    @Element(required = false)
    private boolean hasLyric;
    @Element(required = false)
    private boolean isMusicianLeague;
    @Element(required = false)
    private boolean isDownload;
    @Element(required = false)
    private boolean isDRM;
    @Element(required = false)
    private int trackNumber;
    @Element(required = false)
    private int discNumber;
    @Element(required = false)
    private boolean isPlugAlbum;
    @Element(required = false)
    private String represent;
    @Element(required = false)
    private boolean isGift;
    @Element(required = false)
    private boolean hasVideo;
    /**
     * Kept as text rather than a boolean, so it is parceled with writeString and may be null.
     */
    @Element(required = false)
    private String isHqs;
    @Element(required = false)
    private boolean isFavorite;
    @Element(required = false)
    private String videoId;
    @Element(required = false)
    private String trackSeq;
    @Element(required = false)
    private boolean isAdult;
    @Element(required = false)
    private boolean isMobileDownload;
    @Element(required = false)
    private boolean isStreaming;
    @Element(required = false)
    private boolean isTopPopular;

    /**
     * No-argument constructor that Simple XML uses to build a Track reflectively before it sets
     * the annotated fields.
     */
    public Track() {
        super();
    }

    /**
     * Rebuilds a Track by reading values in exactly the order writeToParcel wrote them. Adding,
     * removing or reordering a field on one side without the other shifts every later read and
     * yields wrong values or an exception.
     */
    public Track(Parcel in) {
        trackId = in.readInt();
        trackTitle = in.readString();
        // Each nested parcelable is read with its own class's loader so the platform can resolve
        // the class name stored ahead of its data. A null written on the other side comes back as
        // null.
        artistList = in.readParcelable(ArtistList.class.getClassLoader());
        album = in.readParcelable(Album.class.getClassLoader());
        // Booleans travel as one byte and any nonzero value reads as true, so a written 1 becomes
        // true and a written 0 becomes false.
        hasLyric = in.readByte() != 0;
        isMusicianLeague = in.readByte() != 0;
        isDownload = in.readByte() != 0;
        isDRM = in.readByte() != 0;
        trackNumber = in.readInt();
        discNumber = in.readInt();
        isPlugAlbum = in.readByte() != 0;
        represent = in.readString();
        isGift = in.readByte() != 0;
        hasVideo = in.readByte() != 0;
        isHqs = in.readString();
        isFavorite = in.readByte() != 0;
        videoId = in.readString();
        trackSeq = in.readString();
        isAdult = in.readByte() != 0;
        isMobileDownload = in.readByte() != 0;
        isStreaming = in.readByte() != 0;
        isTopPopular = in.readByte() != 0;
    }

    public int getTrackId() {
        return trackId;
    }

    public void setTrackId(int trackId) {
        this.trackId = trackId;
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }

    public ArtistList getArtistList() {
        return artistList;
    }

    public void setArtistList(ArtistList artistList) {
        this.artistList = artistList;
    }

    public Album getAlbum() {
        return album;
    }

    public void setAlbum(Album album) {
        this.album = album;
    }

    public boolean isHasLyric() {
        return hasLyric;
    }

    public void setHasLyric(boolean hasLyric) {
        this.hasLyric = hasLyric;
    }

    public boolean isMusicianLeague() {
        return isMusicianLeague;
    }

    public void setMusicianLeague(boolean musicianLeague) {
        isMusicianLeague = musicianLeague;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public boolean isDRM() {
        return isDRM;
    }

    public void setDRM(boolean DRM) {
        isDRM = DRM;
    }

    public int getTrackNumber() {
        return trackNumber;
    }

    public void setTrackNumber(int trackNumber) {
        this.trackNumber = trackNumber;
    }

    public int getDiscNumber() {
        return discNumber;
    }

    public void setDiscNumber(int discNumber) {
        this.discNumber = discNumber;
    }

    public boolean isPlugAlbum() {
        return isPlugAlbum;
    }

    public void setPlugAlbum(boolean plugAlbum) {
        isPlugAlbum = plugAlbum;
    }

    public String getRepresent() {
        return represent;
    }

    public void setRepresent(String represent) {
        this.represent = represent;
    }

    public boolean isGift() {
        return isGift;
    }

    public void setGift(boolean gift) {
        isGift = gift;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public String getIsHqs() {
        return isHqs;
    }

    public void setIsHqs(String isHqs) {
        this.isHqs = isHqs;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTrackSeq() {
        return trackSeq;
    }

    public void setTrackSeq(String trackSeq) {
        this.trackSeq = trackSeq;
    }

    public boolean isAdult() {
        return isAdult;
    }

    public void setAdult(boolean adult) {
        isAdult = adult;
    }

    public boolean isMobileDownload() {
        return isMobileDownload;
    }

    public void setMobileDownload(boolean mobileDownload) {
        isMobileDownload = mobileDownload;
    }

    public boolean isStreaming() {
        return isStreaming;
    }

    public void setStreaming(boolean streaming) {
        isStreaming = streaming;
    }

    public boolean isTopPopular() {
        return isTopPopular;
    }

    public void setTopPopular(boolean topPopular) {
        isTopPopular = topPopular;
    }

    /**
     * Returns 0 because no field is a file descriptor, the only special content this bitmask
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them back. The flags value is
     * passed through so the nested parcelables see the same write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(trackId);
        dest.writeString(trackTitle);
        // writeParcelable records the object's class name before its data, which is why the reader
        // needs a class loader; a null object is written as a marker.
        dest.writeParcelable(artistList, flags);
        dest.writeParcelable(album, flags);
        // Each boolean is written as a byte: true becomes 1 and false becomes 0, so a true
        // hasLyric is read back as true.
        dest.writeByte((byte) (hasLyric ? 1 : 0));
        dest.writeByte((byte) (isMusicianLeague ? 1 : 0));
        dest.writeByte((byte) (isDownload ? 1 : 0));
        dest.writeByte((byte) (isDRM ? 1 : 0));
        dest.writeInt(trackNumber);
        dest.writeInt(discNumber);
        dest.writeByte((byte) (isPlugAlbum ? 1 : 0));
        dest.writeString(represent);
        dest.writeByte((byte) (isGift ? 1 : 0));
        dest.writeByte((byte) (hasVideo ? 1 : 0));
        dest.writeString(isHqs);
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        dest.writeString(videoId);
        dest.writeString(trackSeq);
        dest.writeByte((byte) (isAdult ? 1 : 0));
        dest.writeByte((byte) (isMobileDownload ? 1 : 0));
        dest.writeByte((byte) (isStreaming ? 1 : 0));
        dest.writeByte((byte) (isTopPopular ? 1 : 0));
    }

    /**
     * Debug text listing every field, with nested objects rendered by their own toString and null
     * fields printed as null.
     */
    @Override
    public String toString() {
        return "Track{" +
                "trackId='" + trackId + '\'' +
                ", trackTitle='" + trackTitle + '\'' +
                ", artistList=" + artistList +
                ", album=" + album +
                ", hasLyric='" + hasLyric + '\'' +
                ", isMusicianLeague='" + isMusicianLeague + '\'' +
                ", isDownload=" + isDownload +
                ", isDRM='" + isDRM + '\'' +
                ", trackNumber=" + trackNumber +
                ", discNumber=" + discNumber +
                ", isPlugAlbum='" + isPlugAlbum + '\'' +
                ", represent='" + represent + '\'' +
                ", isGift=" + isGift +
                ", hasVideo=" + hasVideo +
                ", isHqs='" + isHqs + '\'' +
                ", isFavorite=" + isFavorite +
                ", videoId='" + videoId + '\'' +
                ", trackSeq='" + trackSeq + '\'' +
                ", isAdult=" + isAdult +
                ", isMobileDownload=" + isMobileDownload +
                ", isStreaming=" + isStreaming +
                ", isTopPopular=" + isTopPopular +
                '}';
    }

    /**
     * Factory the platform looks up by this exact name to recreate Tracks from a Parcel. newArray
     * lets it allocate typed arrays; for example, size 3 gives three null slots.
     */
    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            return new Track(in);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
}
