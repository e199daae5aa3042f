/*
 * Album model that the Simple framework reads from XML and that moves between Android components
 * as a Parcelable, with Serializable as a second route. The Parcel constructor and writeToParcel
 * must handle the same fields in the same order. The nested ArtistList is written and read as its
 * own Parcelable, and CREATOR is the static hook the platform uses to rebuild instances.
 */
package com.naver.audio.service.music;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class Album implements Parcelable, Serializable  {
	/**
	 * albumId and albumTitle are required elements, so parsing fails when either is missing. The
	 * other fields may be absent and then stay null.
	 */
	@Element
	private int albumId;
	@Element
	private String albumTitle;

	@Element(required = false)
	private String albumImg;
	@Element(required = false)
	private String genreNameList;
	@Element(required = false)
	private String albumReleaseDate;
	@Element(required = false)
	private ArtistList artistList;

	public Album() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes: one int, four strings, then the artist
	 * list. Changing one side without the other shifts every later value.
	 */
	protected Album(Parcel in) {
		albumId = in.readInt();
		albumTitle = in.readString();
		albumImg = in.readString();
		genreNameList = in.readString();
		albumReleaseDate = in.readString();
		// Passing the ArtistList class loader lets the platform find that class while unparcelling
		// the nested object.
		artistList = in.readParcelable(ArtistList.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(albumId);
		dest.writeString(albumTitle);
		dest.writeString(albumImg);
		dest.writeString(genreNameList);
		dest.writeString(albumReleaseDate);
		dest.writeParcelable(artistList, flags);
	}

	/**
	 * Returns 0 because no file descriptors are written, so no content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Rebuilds albums through the protected Parcel constructor. newArray gives the platform typed
	 * arrays of the requested size.
	 */
	public static final Creator<Album> CREATOR = new Creator<Album>() {
		@Override
		public Album createFromParcel(Parcel in) {
			return new Album(in);
		}

		@Override
		public Album[] newArray(int size) {
			return new Album[size];
		}
	};

	public int getAlbumId() {
		return albumId;
	}

	public String getAlbumTitle() {
		return albumTitle;
	}

	public String getAlbumImg() {
		return albumImg;
	}

	public String getGenreNameList() {
		return genreNameList;
	}

	public String getAlbumReleaseDate() {
		return albumReleaseDate;
	}

	public ArtistList getArtistList() {
		return artistList;
	}

	public void setAlbumId(int albumId) {
		this.albumId = albumId;
	}

	public void setAlbumTitle(String albumTitle) {
		this.albumTitle = albumTitle;
	}

	public void setAlbumImg(String albumImg) {
		this.albumImg = albumImg;
	}

	public void setGenreNameList(String genreNameList) {
		this.genreNameList = genreNameList;
	}

	public void setAlbumReleaseDate(String albumReleaseDate) {
		this.albumReleaseDate = albumReleaseDate;
	}

	public void setArtistList(ArtistList artistList) {
		this.artistList = artistList;
	}

	@Override
	public String toString() {
		return "Album{" +
				"albumId='" + albumId + '\'' +
				", albumTitle='" + albumTitle + '\'' +
				", albumImg='" + albumImg + '\'' +
				", genreNameList='" + genreNameList + '\'' +
				", albumReleaseDate='" + albumReleaseDate + '\'' +
				", artistList=" + artistList +
				'}';
	}
}
