/*
 * Holds a list of artists plus a separate count, parsed from XML with the list inline. When
 * parcelled, a leading presence byte lets a null list survive the trip. addArtist grows the list
 * but leaves artistCount unchanged.
 */
package com.naver.audio.service.music;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class ArtistList implements Parcelable, Serializable {

	/**
	 * Inline means the artist entries sit directly in the enclosing element, with no wrapper
	 * element around them.
	 */
	@ElementList(inline = true, required = false)
	private List<Artist> artist;
	@Element(required = false)
	private int artistCount;

	public ArtistList() {
	}

	protected ArtistList(Parcel in) {
		// A leading 0x01 means a list follows. A 0x00 restores null rather than an empty list,
		// which keeps the two cases apart.
		if (in.readByte() == 0x01) {
			artist = new ArrayList<>();
			in.readList(artist, Artist.class.getClassLoader());
		} else {
			artist = null;
		}
		artistCount = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (artist == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(artist);
		}
		dest.writeInt(artistCount);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ArtistList> CREATOR = new Creator<ArtistList>() {
		@Override
		public ArtistList createFromParcel(Parcel in) {
			return new ArtistList(in);
		}

		@Override
		public ArtistList[] newArray(int size) {
			return new ArtistList[size];
		}
	};

	/**
	 * Creates the list on first use, so adding works even when the XML had no artist entries.
	 */
	public void addArtist(Artist singleArtist) {
		if (this.artist == null)
			this.artist = new ArrayList<Artist>();
		this.artist.add(singleArtist);
	}

	public List<Artist> getArtist() {
		return artist;
	}

	public int getArtistCount() {
		return artistCount;
	}

	@Override
	public String toString() {
		return "ArtistList{" +
				"artist=" + artist +
				", artistCount=" + artistCount +
				'}';
	}
}
