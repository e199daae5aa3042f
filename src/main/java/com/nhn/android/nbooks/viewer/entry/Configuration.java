/*
 * Holds one set of viewer settings as plain values: booleans for first-run markers, ints for modes
 * and types, floats for brightness and zoom levels, and two strings for versions. Instances come
 * only from Builder.build, which copies each of the Builder's twenty-four fields into the matching
 * field here. After that, every field can still be read and replaced through its own getter and
 * setter, so a built object is not fixed. The Builder and the built object share no state, and
 * changing one after build leaves the other as it was.
 */
package com.nhn.android.nbooks.viewer.entry;

public class Configuration {
	/**
	 * The five first-run booleans (mFirstRun, mEPubHMFirstRun, mSearchShareFirstRun,
	 * mCardbookFirstRun, mEpub3FixedFirstRun) are plain flags. Nothing here sets or clears them on
	 * its own, so callers decide when a first run is over.
	 */
	private boolean mFirstRun;
	/**
	 * Modes, types and colors are stored as raw ints. Neither the setters nor the Builder check
	 * ranges, so any int is accepted and kept as given.
	 */
	private int mStraightMode;
	private int mOrientationFixed;
	private int mVolumeKeyUsed;
	private int mEPubFontBackgroundColor;
	private int mEPubFontType;
	private int mEPub3FontType;
	private int mEPubTransitionType;
	private int mEPubFixedTransitionType;
	/**
	 * Brightness and the four zoom levels are floats. mEPubZoomIndex, an int, is kept apart from
	 * mEPubZoomLevel, and nothing here keeps the two in step.
	 */
	private float mEPubBrightnessLevel;
	private float mComicZoomLevel;
	private float mMagazineZoomLevel;
	private float mCatalogZoomLevel;
	private float mEPubZoomLevel;
	private int mEPubLineSpacingLevel;
	/**
	 * Both version strings stay null when the Builder never set them.
	 */
	private String mEPubVersion;
	private boolean mEPubHMFirstRun;
	private boolean mSearchShareFirstRun;
	/**
	 * Kept apart from mEPubBrightnessLevel; the level value is stored even while this flag is
	 * true.
	 */
	private boolean mEPubUsedSystemDefaultBrightnessLevel;
	private boolean mCardbookFirstRun;
	private boolean mEpub3FixedFirstRun;
	private String mCardViewerStyleVersion;
	private int mComicTransitionType;
	private int mEPubZoomIndex;
	
	/**
	 * Getters return the current field values, including any changes made through the setters
	 * after build.
	 */
	public boolean getFirstRun() {
		return mFirstRun;
	}
	
	public int getStraightMode() {
		return mStraightMode;
	}
	
	public int getOrientationFixed() {
		return mOrientationFixed;
	}
	
	public int getVolumeKeyUsed() {
		return mVolumeKeyUsed;
	}
	
	public int getEPubFontBackgroundColor() {
		return mEPubFontBackgroundColor;
	}
	
	public int getEPubFontType() {
		return mEPubFontType;
	}
	
	public int getEPub3FontType() {
		return mEPub3FontType;
	}
	
	public int getEPubTransitionType() {
		return mEPubTransitionType;
	}
	
	public int getEPubFixedTransitionType() {
		return mEPubFixedTransitionType;
	}
	
	public int getEPubLineSpacingLevel() {
		return mEPubLineSpacingLevel;
	}
	
	public float getEPubBrightnessLevel() {
		return mEPubBrightnessLevel;
	}
	
	public float getComicZoomLevel() {
		return mComicZoomLevel;
	}
	
	public float getMagazineZoomLevel() {
		return mMagazineZoomLevel;
	}
	
	public float getCatalogZoomLevel() {
		return mCatalogZoomLevel;
	}
	
	public float getEPubZoomLevel() {
		return mEPubZoomLevel;
	}
	
	public String getEPubVersion() {
		return mEPubVersion;
	}
	
	public boolean getEPubHMFirstRun() {
		return mEPubHMFirstRun;
	}
	
	public boolean getSearchShareFirstRun() {
		return mSearchShareFirstRun;
	}
	
	public boolean getEPubUsedSystemDefaultBrightnessLevel() {
		return mEPubUsedSystemDefaultBrightnessLevel;
	}
	
	public boolean getCardbookFirstRun() {
		return mCardbookFirstRun;
	}
	
	public boolean getEpub3FixedFirstRun() {
		return mEpub3FixedFirstRun;
	}
	
	public String getCardViewerStyleVersion() {
		return mCardViewerStyleVersion;
	}
	
	public int getComicTransitionType() {
		return mComicTransitionType;
	}
	
	public int getEPubZoomIndex() {
		return mEPubZoomIndex;
	}
	
	/**
	 * Each setter overwrites one field and returns nothing, unlike the chainable Builder setters.
	 */
	public void setFirstRun(boolean firstRun) {
		mFirstRun = firstRun;
	}
	
	public void setStraightMode(int straightMode) {
		mStraightMode = straightMode;
	}
	
	public void setOrientationFixed(int orientationFixed) {
		mOrientationFixed = orientationFixed;
	}
	
	public void setVolumeKeyUsed(int volumeKeyUsed) {
		mVolumeKeyUsed = volumeKeyUsed;
	}
	
	public void setEPubFontBackgroundColor(int epubFontBackgroundColor) {
		mEPubFontBackgroundColor = epubFontBackgroundColor;
	}
	
	public void setEPubFontType(int epubFontType) {
		mEPubFontType = epubFontType;
	}
	
	public void setEPub3FontType(int epub3FontType) {
		mEPub3FontType = epub3FontType;
	}
	
	public void setEPubTransitionType(int epubTransitionType) {
		mEPubTransitionType = epubTransitionType;
	}
	
	public void setEPubFixedTransitionType(int epubFixedTransitionType) {
		mEPubFixedTransitionType = epubFixedTransitionType;
	}
	
	public void setEPubLineSpacingLevel(int epubLineSpacingLevel) {
		mEPubLineSpacingLevel = epubLineSpacingLevel;
	}
	
	public void setEPubBrightnessLevel(float epubBrightnessLevel) {
		mEPubBrightnessLevel = epubBrightnessLevel;
	}
	
	public void setComicZoomLevel(float comicZoomLevel) {
		mComicZoomLevel = comicZoomLevel;
	}
	
	public void setMagazineZoomLevel(float magazineZoomLevel) {
		mMagazineZoomLevel = magazineZoomLevel;
	}
	
	public void setCatalogZoomLevel(float catalogZoomLevel) {
		mCatalogZoomLevel = catalogZoomLevel;
	}
	
	public void setEPubZoomLevel(float epubZoomLevel) {
		mEPubZoomLevel = epubZoomLevel;
	}
	
	public void setEPubVersion(String epubVersion) {
		mEPubVersion = epubVersion;
	}
	
	public void setEPubHMFirstRun(boolean epubHMFirstRun) {
		mEPubHMFirstRun = epubHMFirstRun;
	}
	
	public void setSearchShareFirstRun(boolean searchShareFirstRun) {
		mSearchShareFirstRun = searchShareFirstRun;
	}
	
	/**
	 * The parameter name differs from the field name, but the value is stored unchanged.
	 */
	public void setEPubUsedSystemDefaultBrightnessLevel(boolean epubUsedSystemBrightnessLevel) {
		mEPubUsedSystemDefaultBrightnessLevel = epubUsedSystemBrightnessLevel;
	}
	
	public void setCardbookFirstRun(boolean cardbookFirstRun) {
		mCardbookFirstRun = cardbookFirstRun;
	}
	
	public void setEpub3FixedFirstRun(boolean epub3FixedFirstRun) {
		mEpub3FixedFirstRun = epub3FixedFirstRun;
	}
	
	public void setCardViewerStyleVersion(String cardViewerStyleVersion) {
		mCardViewerStyleVersion = cardViewerStyleVersion;
	}
	
	public void setComicTransitionType(int comicTransitionType) {
		mComicTransitionType = comicTransitionType;
	}
	
	public void setEPubZoomIndex(int epubZoomIndex) {
		mEPubZoomIndex = epubZoomIndex;
	}
	
	/**
	 * Private, so Builder.build is the only way to create a Configuration. Each field is read once
	 * from the builder at this moment.
	 */
	private Configuration(Builder builder) {
		mFirstRun = builder.mFirstRun;
		mStraightMode = builder.mStraightMode;
		mOrientationFixed = builder.mOrientationFixed;
		mVolumeKeyUsed = builder.mVolumeKeyUsed;
		mEPubFontBackgroundColor = builder.mEPubFontBackgroundColor;
		mEPubFontType = builder.mEPubFontType;
		mEPub3FontType = builder.mEPub3FontType;
		mEPubTransitionType = builder.mEPubTransitionType;
		mEPubFixedTransitionType = builder.mEPubFixedTransitionType;
		mEPubBrightnessLevel = builder.mEPubBrightnessLevel;
		mComicZoomLevel = builder.mComicZoomLevel;
		mMagazineZoomLevel = builder.mMagazineZoomLevel;
		mCatalogZoomLevel = builder.mCatalogZoomLevel;
		mEPubZoomLevel = builder.mEPubZoomLevel;
		mEPubLineSpacingLevel = builder.mEPubLineSpacingLevel;
		mEPubVersion = builder.mEPubVersion;
		mEPubHMFirstRun = builder.mEPubHMFirstRun;
		mSearchShareFirstRun = builder.mSearchShareFirstRun;
		mEPubUsedSystemDefaultBrightnessLevel = builder.mEPubUsedSystemDefaultBrightnessLevel;
		mCardbookFirstRun = builder.mCardbookFirstRun;
		mEpub3FixedFirstRun = builder.mEpub3FixedFirstRun;
		mCardViewerStyleVersion = builder.mCardViewerStyleVersion;
		mComicTransitionType = builder.mComicTransitionType;
		mEPubZoomIndex = builder.mEPubZoomIndex;
	}
	
	/**
	 * Collects values through chained setters, each returning the same Builder. One Builder can be
	 * built several times, and each build gives a new Configuration holding the values set so far.
	 */
	public static class Builder {
		/**
		 * Any field whose setter is never called keeps the Java default (false, 0, 0.0f or null),
		 * and build passes that default on without complaint.
		 */
		private boolean mFirstRun;
		private int mStraightMode;
		private int mOrientationFixed;
		private int mVolumeKeyUsed;
		private int mEPubFontBackgroundColor;
		private int mEPubFontType;
		private int mEPub3FontType;
		private int mEPubTransitionType;
		private int mEPubFixedTransitionType;
		private float mEPubBrightnessLevel;
		private float mComicZoomLevel;
		private float mMagazineZoomLevel;
		private float mCatalogZoomLevel;
		private float mEPubZoomLevel;
		private int mEPubLineSpacingLevel;
		private String mEPubVersion;
		private boolean mEPubHMFirstRun;
		private boolean mSearchShareFirstRun;
		private boolean mEPubUsedSystemDefaultBrightnessLevel;
		private boolean mCardbookFirstRun;
		private boolean mEpub3FixedFirstRun;
		private String mCardViewerStyleVersion;
		private int mComicTransitionType;
		private int mEPubZoomIndex;
		
		/**
		 * Setters may be called in any order, and a repeated call for the same field keeps the
		 * last value. For example, setStraightMode(1) then setStraightMode(2) builds with 2.
		 */
		public Builder setFirstRun(boolean firstRun) {
			mFirstRun = firstRun;
			return this;
		}
		
		public Builder setStraightMode(int straightMode) {
			mStraightMode = straightMode;
			return this;
		}
		
		public Builder setOrientationFixed(int orientationFixed) {
			mOrientationFixed = orientationFixed;
			return this;
		}
		
		public Builder setVolumeKeyUsed(int volumeKeyUsed) {
			mVolumeKeyUsed = volumeKeyUsed;
			return this;
		}
		
		public Builder setEPubFontBackgroundColor(int epubFontBackgroundColor) {
			mEPubFontBackgroundColor = epubFontBackgroundColor;
			return this;
		}
		
		public Builder setEPubFontType(int epubFontType) {
			mEPubFontType = epubFontType;
			return this;
		}
		
		public Builder setEPub3FontType(int epub3FontType) {
			mEPub3FontType = epub3FontType;
			return this;
		}
		
		public Builder setEPubTransitionType(int epubTransitionType) {
			mEPubTransitionType = epubTransitionType;
			return this;
		}
		
		public Builder setEPubFixedTransitionType(int epubFixedTransitionType) {
			mEPubFixedTransitionType = epubFixedTransitionType;
			return this;
		}
		
		public Builder setEPubLineSpacingLevel(int epubLineSpacingLevel) {
			mEPubLineSpacingLevel = epubLineSpacingLevel;
			return this;
		}
		
		public Builder setEPubBrightnessLevel(float epubBrightnessLevel) {
			mEPubBrightnessLevel = epubBrightnessLevel;
			return this;
		}
		
		public Builder setComicZoomLevel(float comicZoomLevel) {
			mComicZoomLevel = comicZoomLevel;
			return this;
		}
		
		public Builder setMagazineZoomLevel(float magazineZoomLevel) {
			mMagazineZoomLevel = magazineZoomLevel;
			return this;
		}
		
		public Builder setCatalogZoomLevel(float catalogZoomLevel) {
			mCatalogZoomLevel = catalogZoomLevel;
			return this;
		}
		
		public Builder setEPubZoomLevel(float epubZoomLevel) {
			mEPubZoomLevel = epubZoomLevel;
			return this;
		}
		
		public Builder setEPubVersion(String epubVersion) {
			mEPubVersion = epubVersion;
			return this;
		}
		
		/**
		 * Takes a boxed Boolean while the field is a primitive. Passing null throws
		 * NullPointerException on unboxing, and the Builder field keeps its earlier value.
		 */
		public Builder setEPubHMFirstRun(Boolean epubHMFirstRun) {
			mEPubHMFirstRun = epubHMFirstRun;
			return this;
		}
		
		/**
		 * Same boxed Boolean parameter as setEPubHMFirstRun, with the same unboxing behaviour for
		 * null.
		 */
		public Builder setSearchShareFirstRun(Boolean searchShareFirstRun) {
			mSearchShareFirstRun = searchShareFirstRun;
			return this;
		}
		
		public Builder setEPubUsedSystemDefaultBrightnessLevel(boolean epubUsedSystemDefaultBrightnessLevel) {
			mEPubUsedSystemDefaultBrightnessLevel = epubUsedSystemDefaultBrightnessLevel;
			return this;
		}
		
		public Builder setCardbookFirstRun(boolean cardbookFirstRun) {
			mCardbookFirstRun = cardbookFirstRun;
			return this;
		}
		
		public Builder setEpub3FixedFirstRun(boolean epub3FixedFirstRun) {
			mEpub3FixedFirstRun = epub3FixedFirstRun;
			return this;
		}
		
		public Builder setCardViewerStyleVersion(String cardViewerStyleVersion) {
			mCardViewerStyleVersion = cardViewerStyleVersion;
			return this;
		}
		
		/**
		 * Named setComicTransition here but fills mComicTransitionType. The Configuration setter
		 * and getter for it are setComicTransitionType and getComicTransitionType.
		 */
		public Builder setComicTransition(int comicTransitionType) {
			mComicTransitionType = comicTransitionType;
			return this;
		}
		
		public Builder setEPubZoomIndex(int epubZoomIndex) {
			mEPubZoomIndex = epubZoomIndex;
			return this;
		}
		
		/**
		 * Each call makes a new object. For example, build, then setStraightMode(3), then build
		 * again gives two Configurations whose straight modes differ, and the first keeps its
		 * earlier value.
		 */
		public Configuration build() {
			return new Configuration(this);
		}
	}
}
