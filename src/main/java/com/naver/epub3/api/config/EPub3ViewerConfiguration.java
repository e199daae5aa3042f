/*
 * Holds the viewer's mutable display settings, each starting at a default and replaced through
 * plain setters, and turns a subset of them into a configuration key string. Only five settings
 * feed that key: the pagination flag, the margin's toString, the font variation's current value,
 * the color mode and the alignment mode. Night mode, spread, line space, font size level,
 * drawables and the other flags do not feed it. The page count repository is built once from the
 * Android context in the constructor and has no setter, so it stays the same instance for the life
 * of the object.
 */
package com.naver.epub3.api.config;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.render.config.FontVariation;
import com.naver.epub.render.elements.EpubColor;
import com.naver.epub3.repository.PageCountMemoryRepository;
import com.naver.epub3.repository.PageCountRepository;

public class EPub3ViewerConfiguration implements ConfigurationKeyProvider {

	/**
	 * The margin object is held by reference: setReflowMargin stores the caller's instance, so
	 * later changes made to that instance show up in the next key through its toString.
	 */
	private ReflowWebViewMargin reflowMargin = new ReflowWebViewMargin();
	private FontVariation fontVariation = new FontVariation();
	private boolean nightMode = false;
	private boolean touchEnabled = true;
	private boolean animationEnabled = true;
	private boolean twoPageSpread = true;
	private EpubColor backgroundColor = new EpubColor(0, 0, 0, 255, 255, 255);
	/**
	 * Color mode and alignment mode are free strings with "ORIGINAL" as default; no setter checks
	 * the value against a fixed set, and any string passed in goes into the key as is.
	 */
	private String colorMode = "ORIGINAL";
	private boolean paginationEnabled = true;
	private int fontSizeLevel = 0;
	private PageCountRepository pageCountRepository;
	private Drawable backgroundDrawable;
	private Drawable foregroundDrawable;
	private boolean fixedLayout;
	private String alignmentMode = "ORIGINAL";
	private String lineSpace = "ORIGINAL";
	private boolean useOEMPlayer = false;
	private int transitionType = 0;
	private boolean plainText = false;

	/**
	 * Each configuration gets its own in-memory page count repository made from the given context;
	 * fixedLayout starts false until setFixedLayout is called.
	 */
	public EPub3ViewerConfiguration(Context context) {
		this.pageCountRepository = new PageCountMemoryRepository(context);
		fixedLayout = false;
	}

    public void setReflowMargin(ReflowWebViewMargin reflowMargin) {
        this.reflowMargin = reflowMargin;
    }

    public void setFontSizeLevel(int level) {
        fontSizeLevel = level;
    }

    @Override
    public String getConfigurationKey() {
        // Always takes the detailed branch, so the key changes whenever any of the five key
        // settings changes.
        return buildConfigurationKey(true);
    }

    public EpubColor getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * With withAlignMode true the key is the five settings joined with no separators; for example
     * pagination true, colorMode "ORIGINAL" and alignmentMode "ORIGINAL" give "true" + margin text
     * + font value + "ORIGINALORIGINAL". With false it returns the constant "FKEY" whatever the
     * settings, so every configuration maps to that one key. The debug line logs the concatenated
     * settings in both branches.
     */
    public String buildConfigurationKey(boolean withAlignMode) {
        String key;
        if (withAlignMode) {
            EPubLogger.debug("EPub3ViewerConfiguration", "getCurrentConfigurationKey = " + paginationEnabled + reflowMargin.toString() + fontVariation.getCurrentValue() + colorMode + alignmentMode);
            key = paginationEnabled + reflowMargin.toString() + fontVariation.getCurrentValue() + colorMode + alignmentMode;
        } else {
            EPubLogger.debug("EPub3ViewerConfiguration", "getCurrentConfigurationKey = " + paginationEnabled + reflowMargin.toString() + fontVariation.getCurrentValue() + colorMode + alignmentMode);
            key = "FKEY";
        }

        return key;
    }

	public Drawable getBackgroundDrawable() {
		return backgroundDrawable;
	}

	public Drawable getForegroundDrawable() {
		return foregroundDrawable;
	}

	public String getAlignmentMode() {
		return alignmentMode;
	}

	public FontVariation getFontVariation() {
		return fontVariation;
	}

	public String getColorMode() {
		return colorMode;
	}

	public PageCountRepository getPageCountRepository() {
		return pageCountRepository;
	}

	public ReflowWebViewMargin getReflowMargin() {
		return reflowMargin;
	}

	/**
	 * Stored as given with no range check; it is not part of the configuration key.
	 */
	public int getFontSizeLevel() {
		return fontSizeLevel;
	}

	public boolean getNightMode() {
		return nightMode;
	}

	public boolean getTwoPageSpread() {
		return twoPageSpread;
	}

	public boolean getPaginationEnabled() {
		return paginationEnabled;
	}

	public boolean getFixedLayout() {
		return fixedLayout;
	}

	public void setBackgroundColor(EpubColor backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setTouchEnabled(boolean touchEnabled) {
		this.touchEnabled = touchEnabled;
	}

	public void setNightMode(boolean nightMode) {
		this.nightMode = nightMode;
	}

	public void setTwoPageSpread(boolean twoPageSpread) {
		this.twoPageSpread = twoPageSpread;
	}

	public void setBackgroundDrawable(Drawable backgroundDrawable) {
		this.backgroundDrawable = backgroundDrawable;
	}

	public void setForegroundDrawable(Drawable foregroundDrawable) {
		this.foregroundDrawable = foregroundDrawable;
	}

	public void setAlignmentMode(String alignmentMode) {
		this.alignmentMode = alignmentMode;
	}

	public void setFontVariation(FontVariation fontVariation) {
		this.fontVariation = fontVariation;
	}

	public void setColorMode(String colorMode) {
		this.colorMode = colorMode;
	}

	public void setPaginationEnabled(boolean paginationEnabled) {
		this.paginationEnabled = paginationEnabled;
	}

	/**
	 * Line spacing given to reflowable pages ("ORIGINAL" keeps the book's own).
	 */
	public String getLineSpace() {
		return lineSpace;
	}

	public void setLineSpace(String lineSpace) {
		this.lineSpace = lineSpace;
	}

	/**
	 * Whether pages play video with the device's own player instead of the web view's.
	 */
	public boolean useOEMPlayer() {
		return useOEMPlayer;
	}

	public void setUseOEMPlayer(boolean useOEMPlayer) {
		this.useOEMPlayer = useOEMPlayer;
	}

	/**
	 * The page-turn effect (TransitionFactory codes: 0 slide, 1 curl, 2 fade, 3 vertical slide,
	 * 4 GL curl, 5 none).
	 */
	public int getTransitionType() {
		return transitionType;
	}

	public void setTransitionType(int transitionType) {
		this.transitionType = transitionType;
	}

	/**
	 * Whether the book was opened as plain text (no DRM decryption).
	 */
	public boolean isPlainText() {
		return plainText;
	}

	public void setPlainText(boolean plainText) {
		this.plainText = plainText;
	}

	/**
	 * Only the field changes; fixedLayout is not part of the configuration key.
	 */
	public void setFixedLayout(boolean fixedLayout) {
		this.fixedLayout = fixedLayout;
	}
}
