/*
 * Holds the synopsis details of one title as public final fields, filled through the nested
 * Builder: callers chain setters and then call build, which copies each builder field into a new
 * item. Setters not called leave their field at 0 or null. The author list and volume-name map are
 * stored as the same references the builder held, so changes made through those references later
 * show in every item built from them. toString gives a line-per-field dump for logging.
 */
package com.nhn.android.nbooks.titleend;

import com.nhn.android.nbooks.entry.Author;

import java.util.ArrayList;
import java.util.HashMap;

public class TitleEndSynopsisItem {
	public final int contentId;
	public final int authorOtherContentsCount;
	public final int seriesCount;

	public final String title;
	public final String serviceType;

	public final String publicityPhraseContent;
	public final String tableOfContents;
	public final String aboutAuthor;

	public final ArrayList<Author> authorList;

	public final String genreName;
	public final String publishCompany;
	public final int ageRestrictionType;

	public final int authorId;

	public final HashMap<Integer, String> volumeNames;

	/**
	 * Private, so Builder.build is the only way to create an item; every field is taken as-is with
	 * no checks, so null strings and zero counts pass straight through.
	 */
	private TitleEndSynopsisItem(Builder builder) {
		contentId = builder.contentId;
		authorOtherContentsCount = builder.authorOtherContentsCount;
		seriesCount = builder.seriesCount;
		title = builder.title;
		serviceType = builder.serviceType;
		publicityPhraseContent = builder.publicityPhraseContent;
		tableOfContents = builder.tableOfContents;
		aboutAuthor = builder.aboutAuthor;
		authorList = builder.authorList;
		genreName = builder.genreName;
		publishCompany = builder.publishCompany;
		ageRestrictionType = builder.ageRestrictionType;
		authorId = builder.authorId;
		volumeNames = builder.volumeNames;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// These locals shadow the fields of the same name, which is why each right-hand side reads
		// through this.
		String title = "\ntitle : " + this.title;
		String content_id = "\ncontentId : " + this.contentId;
		String service_type = "\nserviceType : " + this.serviceType;
		String publicityPhraseContent = "\npublicityPhraseContent : " + this.publicityPhraseContent;
		String tableOfContents = "\ntableOfContents : " + this.tableOfContents;
		String aboutAuthor = "\naboutAuthor : " + this.aboutAuthor;
		String authorOtherContentsCount = "\nauthorOtherContentsCount : " + this.authorOtherContentsCount;
		String seriesCount = "\nseriesCount : " + this.seriesCount;
		String genreName = "\ngenreName : " + this.genreName;
		String publishCompany = "\npublishCompany : " + this.publishCompany;
		String ageRestrictionType = "\nageRestrictionType : " + this.ageRestrictionType;
		String authorId = "\nauthorId : " + this.authorId;

		String str = sb.append("+++++++++++++ Author Data +++++++++++++").append(title).append(content_id)
				.append(service_type).append(publicityPhraseContent).append(tableOfContents).append(aboutAuthor)
				.append(authorOtherContentsCount).append(seriesCount).append(genreName).append(publishCompany)
				.append(ageRestrictionType).append(authorId).toString();

		return str;
	}

	/**
	 * Mutable holder of the pending values; fields keep Java defaults until their setter is
	 * called.
	 */
	public static class Builder {
		private int contentId;
		private int authorOtherContentsCount;
		private int seriesCount;

		private String title;
		private String serviceType;

		private String publicityPhraseContent;
		private String tableOfContents;
		private String aboutAuthor;

		private ArrayList<Author> authorList;

		private String genreName;
		private String publishCompany;
		private int ageRestrictionType;

		private int authorId;

		private HashMap<Integer, String> volumeNames;

		/**
		 * Each setter stores its argument and returns this, so calls chain, and a later call to
		 * the same setter overrides the earlier value.
		 */
		public Builder setContentId(int contentId) {
			this.contentId = contentId;
			return this;
		}

		public Builder setAuthorOtherContentsCount(int authorOtherContentsCount) {
			this.authorOtherContentsCount = authorOtherContentsCount;
			return this;
		}

		public Builder setSeriesCount(int seriesCount) {
			this.seriesCount = seriesCount;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setServiceType(String serviceType) {
			this.serviceType = serviceType;
			return this;
		}

		public Builder setPublicityPhraseContent(String publicityPhraseContent) {
			this.publicityPhraseContent = publicityPhraseContent;
			return this;
		}

		public Builder setTableOfContents(String tableOfContents) {
			this.tableOfContents = tableOfContents;
			return this;
		}

		public Builder setAboutAuthor(String aboutAuthor) {
			this.aboutAuthor = aboutAuthor;
			return this;
		}

		/**
		 * The list is kept by reference; changing it after building changes what the built items
		 * see too.
		 */
		public Builder setAuthorList(ArrayList<Author> authorList) {
			this.authorList = authorList;
			return this;
		}

		public Builder setGenreName(String genreName) {
			this.genreName = genreName;
			return this;
		}

		public Builder setPublishCompany(String publishCompany) {
			this.publishCompany = publishCompany;
			return this;
		}

		public Builder setAgeRestrictionType(int ageRestrictionType) {
			this.ageRestrictionType = ageRestrictionType;
			return this;
		}

		public Builder setAuthorId(int authorId) {
			this.authorId = authorId;
			return this;
		}

		/**
		 * Also kept by reference, with Integer keys and String values.
		 */
		public Builder setVolumeNames(HashMap<Integer, String> volumeNames) {
			this.volumeNames = volumeNames;
			return this;
		}

		/**
		 * Creates a new item each call and leaves the builder's state as is, so one builder can be
		 * reused with a few fields changed.
		 */
		public TitleEndSynopsisItem build() {
			return new TitleEndSynopsisItem(this);
		}
	}
}
