/*
 * Holds display metadata for a playback item (title, author, album, thumbnail URL and string
 * extras) and is meant to be subclassed. It is parceled by writing the whole object with Java
 * serialization. The creator reads it back with readSerializable and casts it, which restores the
 * concrete subclass.
 */
package com.naver.playback;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public abstract class MetadataSource implements Parcelable, Serializable {

    public static final Parcelable.Creator<MetadataSource> CREATOR = new Parcelable.Creator<MetadataSource>() {
        @Override
        public MetadataSource createFromParcel(Parcel source) {
            // The cast works because writeToParcel wrote this same object through
            // writeSerializable; any field a subclass adds must itself be serializable.
            return (MetadataSource) source.readSerializable();
        }

        @Override
        public MetadataSource[] newArray(int size) {
            return new MetadataSource[size];
        }
    };

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 3370002816503110149L;

    private String title;
    private String author;
    private String album;

    private String thumbnailUrl;
    private HashMap<String, String> extras;

    public MetadataSource(String title, String author, String album, String thumbnailUrl, HashMap<String, String> extras) {
        this.title = title;
        this.author = author;
        this.album = album;
        this.thumbnailUrl = thumbnailUrl;
        this.extras = extras;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getAlbum() {
        return album;
    }

    /**
     * Returns the stored map itself, as the constructor keeps the caller's map, so changes on
     * either side show up here.
     */
    public HashMap<String, String> getExtras() {
        return extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The flags argument is not used; the object's whole state goes into the parcel as one
        // serialized value.
        out.writeSerializable(this);
    }

    @Override
    public String toString() {
        return "MetadataSource{" +
                "title='" + title + '\'' +
                ", author='" + author + '\'' +
                ", album='" + album + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", extras=" + extras +
                '}';
    }
}
