/*
 * Holds the viewer's display settings: font, spacing, margins, theme, brightness, zoom, paging and
 * similar flags. A Configuration.Builder collects values through chained setters, and build()
 * passes the builder to the private constructor. That constructor copies each field across through
 * the builder's static package-level readers. The built object can still be changed through its
 * own setters, except fontName and extraStyle, which have no setter here and keep the builder's
 * value. Any setting never given to the builder arrives as 0, 0.0, false or null.
 */
package old.com.nhn.android.nbooks.viewer.entry;

public class Configuration {
	
	private int brightness;
	/**
	 * lineSpacing is an int while paragraphSpacing and letterSpacing are floats; the builder uses
	 * the same types, so no conversion happens on copy.
	 */
	private int lineSpacing;
	private int fontSizeIndex;
	private boolean autoScroll;
	private boolean useSwipe;
	private float paragraphSpacing;

	private boolean keepScreenOn;
	private boolean useTts;
	private String extraStyle;
	private int pageTransition;

	/**
	 * nightMode and themeIndex are independent fields; setting one does not change the other.
	 */
	private boolean nightMode;
	private int themeIndex;
	private int viewMode;
	/**
	 * columnCount is stored as given, including 0 when the builder never set it.
	 */
	private int columnCount;
	
	/**
	 * The four margins are plain ints copied as given; this class applies no unit or bound to
	 * them.
	 */
	private int marginLeft;
	private int marginRight;
	private int marginTop;
	private int marginBottom;

	private float fontScale;
	private float letterSpacing;
	private boolean showPageNumber;
	private String fontName;
	private float zoomLevel;
	private float brightnessLevel;
	
	/**
	 * Reads the builder only through its static accessors, so the builder's fields stay private.
	 * Each value is copied once, and later changes to the builder do not reach this object.
	 */
	private Configuration(Builder builder) {
		autoScroll = Builder.isAutoScroll(builder);
		fontSizeIndex = Builder.getFontSizeIndex(builder);
		lineSpacing = Builder.getLineSpacing(builder);
		brightness = Builder.getBrightness(builder);
		

		marginLeft = Builder.getMarginLeft(builder);
		marginRight = Builder.getMarginRight(builder);
		marginTop = Builder.getMarginTop(builder);
		marginBottom = Builder.getMarginBottom(builder);
		columnCount = Builder.getColumnCount(builder);
		letterSpacing = Builder.getLetterSpacing(builder);
		fontScale = Builder.getFontScale(builder);
		paragraphSpacing = Builder.getParagraphSpacing(builder);
		brightnessLevel = Builder.getBrightnessLevel(builder);
		zoomLevel = Builder.getZoomLevel(builder);
		
		themeIndex = Builder.getThemeIndex(builder);
		fontName = Builder.getFontName(builder);
		nightMode = Builder.isNightMode(builder);
		useSwipe = Builder.isUseSwipe(builder);
		showPageNumber = Builder.isShowPageNumber(builder);
		useTts = Builder.isUseTts(builder);
		keepScreenOn = Builder.isKeepScreenOn(builder);
		extraStyle = Builder.getExtraStyle(builder);
		pageTransition = Builder.getPageTransition(builder);
		
		viewMode = Builder.getViewMode(builder);
	}

	/**
	 * The setters below change this instance in place, with no range checks; every holder of the
	 * same Configuration sees the change.
	 */
	public void setPageTransition(int pageTransition) {
		this.pageTransition = pageTransition;
	}

	public void setFontScale(float fontScale) {
		this.fontScale = fontScale;
	}

	public void setMarginTop(int marginTop) {
		this.marginTop = marginTop;
	}

	public void setLetterSpacing(float letterSpacing) {
		this.letterSpacing = letterSpacing;
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	public void setMarginLeft(int marginLeft) {
		this.marginLeft = marginLeft;
	}

	public void setMarginRight(int marginRight) {
		this.marginRight = marginRight;
	}

	public void setNightMode(boolean nightMode) {
		this.nightMode = nightMode;
	}

	public void setThemeIndex(int themeIndex) {
		this.themeIndex = themeIndex;
	}

	public void setMarginBottom(int marginBottom) {
		this.marginBottom = marginBottom;
	}

	public void setShowPageNumber(boolean showPageNumber) {
		this.showPageNumber = showPageNumber;
	}

	public void setViewMode(int viewMode) {
		this.viewMode = viewMode;
	}

	public void setZoomLevel(float zoomLevel) {
		this.zoomLevel = zoomLevel;
	}

	public void setKeepScreenOn(boolean keepScreenOn) {
		this.keepScreenOn = keepScreenOn;
	}

	public void setAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;
	}

	public void setParagraphSpacing(float paragraphSpacing) {
		this.paragraphSpacing = paragraphSpacing;
	}

	public void setLineSpacing(int lineSpacing) {
		this.lineSpacing = lineSpacing;
	}

	public void setUseSwipe(boolean useSwipe) {
		this.useSwipe = useSwipe;
	}

	public void setFontSizeIndex(int fontSizeIndex) {
		this.fontSizeIndex = fontSizeIndex;
	}

	public void setBrightness(int brightness) {
		this.brightness = brightness;
	}

	/**
	 * Settable only through Builder.setExtraStyle; null when the builder never set it.
	 */
	public String getExtraStyle() {
		return extraStyle;
	}

	public boolean isUseTts() {
		return useTts;
	}

	/**
	 * brightnessLevel is a float kept apart from the int brightness; the two are set and read
	 * independently, and nothing here keeps them in step.
	 */
	public float getBrightnessLevel() {
		return brightnessLevel;
	}

	public int getPageTransition() {
		return pageTransition;
	}


	/**
	 * fontScale and fontSizeIndex are separate fields with no link between them in this class.
	 */
	public float getFontScale() {
		return fontScale;
	}

	public int getMarginTop() {
		return marginTop;
	}

	public float getLetterSpacing() {
		return letterSpacing;
	}

	public int getColumnCount() {
		return columnCount;
	}

	public int getMarginLeft() {
		return marginLeft;
	}

	public int getMarginRight() {
		return marginRight;
	}

	public boolean isNightMode() {
		return nightMode;
	}

	public int getThemeIndex() {
		return themeIndex;
	}

	public int getMarginBottom() {
		return marginBottom;
	}

	public boolean isShowPageNumber() {
		return showPageNumber;
	}

	/**
	 * Settable only through Builder.setFontName; null when never set.
	 */
	public String getFontName() {
		return fontName;
	}

	public int getViewMode() {
		return viewMode;
	}

	/**
	 * Returns 0.0, not 1.0, when the builder never set a zoom level.
	 */
	public float getZoomLevel() {
		return zoomLevel;
	}

	public boolean isKeepScreenOn() {
		return keepScreenOn;
	}

	public boolean isAutoScroll() {
		return autoScroll;
	}

	public float getParagraphSpacing() {
		return paragraphSpacing;
	}

	public int getLineSpacing() {
		return lineSpacing;
	}

	public boolean isUseSwipe() {
		return useSwipe;
	}

	public int getFontSizeIndex() {
		return fontSizeIndex;
	}

	public int getBrightness() {
		return brightness;
	}

	public void setUseTts(boolean useTts) {
		this.useTts = useTts;
	}

	public void setBrightnessLevel(float brightnessLevel) {
		this.brightnessLevel = brightnessLevel;
	}

	/**
	 * Collects settings before construction. Every setter returns this so calls can chain, and
	 * build() can be called more than once, each call making an independent Configuration from the
	 * current values.
	 */
	public static class Builder {

		/**
		 * Fields start at Java defaults and there is no preset profile, so the caller must set
		 * each value it relies on.
		 */
		private int fontSizeIndex;
		private int brightness;
		private int lineSpacing;
		private boolean autoScroll;
		private float paragraphSpacing;		
		private boolean useSwipe;
		private float brightnessLevel;
		private int pageTransition;
		private boolean useTts;
		
		private boolean keepScreenOn;
		private String extraStyle;

		private int marginLeft;
		private int marginRight;
		private int marginTop;
		private int marginBottom;
		private float letterSpacing;
		private float fontScale;
		private float zoomLevel;
		private boolean showPageNumber;
		private int columnCount;
		
		private boolean nightMode;
		private int themeIndex;
		private int viewMode;
		private String fontName;
		
		public Builder() {
		}

		/**
		 * These static readers are used by the Configuration constructor; being package-private,
		 * they keep the builder's state unreadable from outside this package.
		 */
		static boolean isAutoScroll(Builder builder) {
			return builder.autoScroll;
		}

		static int getFontSizeIndex(Builder builder) {
			return builder.fontSizeIndex;
		}

		static int getLineSpacing(Builder builder) {
			return builder.lineSpacing;
		}

		static int getBrightness(Builder builder) {
			return builder.brightness;
		}
		

		/**
		 * Each setter overwrites the previous value, so the last call before build() wins.
		 */
		public Builder setAutoScroll(boolean value) {
			autoScroll = value;
			return this;
		}

		public Builder setFontSizeIndex(int value) {
			fontSizeIndex = value;
			return this;
		}

		public Builder setLineSpacing(int value) {
			lineSpacing = value;
			return this;
		}

		public Builder setBrightness(int value) {
			brightness = value;
			return this;
		}

		static int getColumnCount(Builder builder) {
			return builder.columnCount;
		}

		static boolean isNightMode(Builder builder) {
			return builder.nightMode;
		}

		static int getThemeIndex(Builder builder) {
			return builder.themeIndex;
		}

		public Builder setColumnCount(int value) {
			columnCount = value;
			return this;
		}

		/**
		 * Takes a boxed Boolean; passing null throws NullPointerException when it is unboxed into
		 * the primitive field.
		 */
		public Builder setNightMode(Boolean value) {
			nightMode = value;
			return this;
		}

		public Builder setThemeIndex(int value) {
			themeIndex = value;
			return this;
		}

		static int getMarginLeft(Builder builder) {
			return builder.marginLeft;
		}

		static int getMarginRight(Builder builder) {
			return builder.marginRight;
		}

		static int getMarginTop(Builder builder) {
			return builder.marginTop;
		}

		static int getMarginBottom(Builder builder) {
			return builder.marginBottom;
		}

		static float getLetterSpacing(Builder builder) {
			return builder.letterSpacing;
		}

		static float getFontScale(Builder builder) {
			return builder.fontScale;
		}

		static boolean isShowPageNumber(Builder builder) {
			return builder.showPageNumber;
		}

		static String getFontName(Builder builder) {
			return builder.fontName;
		}

		public Builder setMarginLeft(int value) {
			marginLeft = value;
			return this;
		}

		public Builder setMarginRight(int value) {
			marginRight = value;
			return this;
		}

		public Builder setMarginTop(int value) {
			marginTop = value;
			return this;
		}

		public Builder setMarginBottom(int value) {
			marginBottom = value;
			return this;
		}

		public Builder setLetterSpacing(float value) {
			letterSpacing = value;
			return this;
		}

		public Builder setFontScale(float value) {
			fontScale = value;
			return this;
		}

		public Builder setShowPageNumber(boolean value) {
			showPageNumber = value;
			return this;
		}

		public Builder setFontName(String value) {
			fontName = value;
			return this;
		}

		static float getParagraphSpacing(Builder builder) {
			return builder.paragraphSpacing;
		}

		static float getBrightnessLevel(Builder builder) {
			return builder.brightnessLevel;
		}

		static boolean isUseTts(Builder builder) {
			return builder.useTts;
		}

		public Builder setParagraphSpacing(float value) {
			paragraphSpacing = value;
			return this;
		}

		public Builder setBrightnessLevel(float value) {
			brightnessLevel = value;
			return this;
		}

		public Builder setUseTts(boolean value) {
			useTts = value;
			return this;
		}
		
		
		static int getPageTransition(Builder builder) {
			return builder.pageTransition;
		}
		
		static String getExtraStyle(Builder builder) {
			return builder.extraStyle;
		}
		public Builder setPageTransition(int value) {
			pageTransition = value;
			return this;
		}
		public Builder setExtraStyle(String value) {
			extraStyle = value;
			return this;
		}

		static float getZoomLevel(Builder builder) {
			return builder.zoomLevel;
		}

		static boolean isKeepScreenOn(Builder builder) {
			return builder.keepScreenOn;
		}

		static int getViewMode(Builder builder) {
			return builder.viewMode;
		}

		public Builder setZoomLevel(float value) {
			zoomLevel = value;
			return this;
		}

		public Builder setKeepScreenOn(boolean value) {
			keepScreenOn = value;
			return this;
		}

		public Builder setViewMode(int value) {
			viewMode = value;
			return this;
		}

		static boolean isUseSwipe(Builder builder) {
			return builder.useSwipe;
		}

		/**
		 * Like setNightMode, takes a boxed Boolean, so a null argument throws NullPointerException
		 * on unboxing.
		 */
		public Builder setUseSwipe( Boolean value) {
			useSwipe = value;
			return this;
		}

		/**
		 * Creates a new Configuration on each call. The builder keeps its values, so it can serve
		 * as a template for several configurations.
		 */
		public Configuration build() {
			return new Configuration(this);
		}

	}

}
