/*
 * Artist model parsed from XML by the Simple framework and carried across Android components as a
 * Parcelable. The Parcel constructor mirrors writeToParcel field for field, and ArtistList parcels
 * its artists through this class, so both sides must change together.
 */
package com.naver.audio.service.music;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class Artist implements Parcelable, Serializable {

	/**
	 * Every field is optional. Missing elements leave the strings null, the boolean false and the
	 * counts 0.
	 */
	@Element(required = false)
	private String artistId;
	@Element(required = false)
	private String artistName;
	@Element(required = false)
	private String artistImg;
	@Element(required = false)
	private boolean isGroup;
	@Element(required = false)
	private int artistTrackCount;
	@Element(required = false)
	private int artistAlbumCount;
	@Element(required = false)
	private String shareUrl;

	public Artist() {
	}

	/**
	 * The order must match writeToParcel exactly: three strings, a byte for isGroup, two ints,
	 * then shareUrl.
	 */
	protected Artist(Parcel in) {
		artistId = in.readString();
		artistName = in.readString();
		artistImg = in.readString();
		// The flag travels as a byte, and any nonzero value reads back as true, so the 1 and 0
		// written below round-trip to true and false.
		isGroup = in.readByte() != 0;
		artistTrackCount = in.readInt();
		artistAlbumCount = in.readInt();
		shareUrl = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(artistId);
		dest.writeString(artistName);
		dest.writeString(artistImg);
		// Encodes true as 1 and false as 0 to match the readByte check in the Parcel constructor.
		dest.writeByte((byte) (isGroup ? 1 : 0));
		dest.writeInt(artistTrackCount);
		dest.writeInt(artistAlbumCount);
		dest.writeString(shareUrl);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Rebuilds artists through the protected Parcel constructor. newArray gives the platform typed
	 * arrays of the requested size.
	 */
	public static final Creator<Artist> CREATOR = new Creator<Artist>() {
		@Override
		public Artist createFromParcel(Parcel in) {
			return new Artist(in);
		}

		@Override
		public Artist[] newArray(int size) {
			return new Artist[size];
		}
	};

	public String getArtistId() {
		return artistId;
	}

	public String getArtistName() {
		return artistName;
	}

	public String getArtistImg() {
		return artistImg;
	}

	public boolean isGroup() {
		return isGroup;
	}

	public int getArtistTrackCount() {
		return artistTrackCount;
	}

	public int getArtistAlbumCount() {
		return artistAlbumCount;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setArtistId(String artistId) {
		this.artistId = artistId;
	}

	public void setArtistName(String artistName) {
		this.artistName = artistName;
	}

	public void setArtistImg(String artistImg) {
		this.artistImg = artistImg;
	}

	public void setGroup(boolean group) {
		isGroup = group;
	}

	public void setArtistTrackCount(int artistTrackCount) {
		this.artistTrackCount = artistTrackCount;
	}

	public void setArtistAlbumCount(int artistAlbumCount) {
		this.artistAlbumCount = artistAlbumCount;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	@Override
	public String toString() {
		return "Artist{" +
				"artistId='" + artistId + '\'' +
				", artistName='" + artistName + '\'' +
				", artistImg='" + artistImg + '\'' +
				", isGroup=" + isGroup +
				", artistTrackCount=" + artistTrackCount +
				", artistAlbumCount=" + artistAlbumCount +
				", shareUrl='" + shareUrl + '\'' +
				'}';
	}
}
