/*
 * Keeps the viewer's settings in memory as one Configuration object and mirrors them to the
 * private "viewer_configuration" SharedPreferences file. load() reads each preference key into a
 * Configuration.Builder. The typed getters and setters map each CONFIGURATION_TYPE to one
 * Configuration field, and they return a fallback or do nothing until load() has built that
 * object. Each setter marks the state dirty and reposts a write task 3 seconds out on a Handler,
 * so a burst of changes ends in one save(). save() writes every field back under the same keys and
 * clears the dirty flag.
 */
package old.com.nhn.android.nbooks.viewer.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.naver.series.SeriesApplication;

import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.viewer.entry.Configuration;

public class PocketViewerConfiguration {

    /**
     * Keys that select one setting. Each value is handled by at most one of the typed accessor
     * families, and a value passed to the wrong family falls through its switch.
     */
    public enum CONFIGURATION_TYPE { IS_FIRST_RUN, STRAIGHT_MODE, ORIENTATION_FIXED,
        VOLUME_KEY_USED, COMIC_ZOOM_LEVEL, COMIC_TRANSITION_TYPE, MAGAZINE_ZOOM_LEVEL,
        CATALOG_ZOOM_LEVEL, EPUB_VERSION, EPUB_ZOOM_LEVEL, EPUB_ZOOM_INDEX, EPUB_FONT_BACKGROUND_COLOR,
        EPUB_FONT_TYPE, EPUB3_FONT_TYPE, EPUB_LINE_SPACING_LEVEL, EPUB_TRANSITION_TYPE,
        EPUB_FIXED_TRANSITION_TYPE, EPUB_BRIGHTNESS_LEVEL, EPUB_HIGHLIGHT_MEMO_FIRST_RUN,
        EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL, SEARCH_SHARE_FIRST_RUN, CARDBOOK_FIRST_RUN,
        CARDVIEWER_STYLE_VERSION, EPUB3_FIXED_FIRST_RUN };

    /**
     * Created on the first getInstance() call; load() must still be called on it before any value
     * exists.
     */
    private static PocketViewerConfiguration instance = null;

    /**
     * Set by every typed setter and cleared only at the end of save(); writeTask skips saving
     * while it is false.
     */
    private boolean dirty;
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * this object, and writeTask runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Deferred write posted by scheduleSave(); it saves only when something has changed since the
     * last save().
     */
    private final Runnable writeTask = new Runnable() {
        @Override
        public void run() {
            if (checkDirty(PocketViewerConfiguration.this)) {
                save();
            }
        }
    };

    /**
     * Holds every in-memory value. It is null until load() runs, and all accessors and save()
     * treat null as not loaded.
     */
    private Configuration config;

    public static PocketViewerConfiguration getInstance() {
        if (instance == null) {
            instance = new PocketViewerConfiguration();
        }
        return instance;
    }

    private boolean isDirty() {
        return dirty;
    }

    private void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Removing any pending writeTask before posting restarts the 3000 ms delay, so a save runs
     * only after changes stop for 3 seconds. For example, setters at 0 s and 2 s lead to one save
     * near 5 s. A failure to remove is only logged, and the post still happens.
     */
    private void scheduleSave() {
        try {
            handler.removeCallbacks(writeTask);
        } catch (Exception e) {
            DebugLogger.error("viewerdev", "[PocketViewerConfiguration] setWriteConfiguration() exception : " + e.getMessage());
        }
        handler.postDelayed(writeTask, 3000L);
    }

    public PocketViewerConfiguration() {
    }
    
    /**
     * Reads every stored key into a fresh Configuration, replacing what was in memory. Keys absent
     * from the file get the defaults written here, so on a first launch the epub zoom level is 1.1
     * and the epub zoom index is -1. Each key is held in a Configuration field whose name differs
     * from the key: straight_mode goes into fontSizeIndex and comic_zoom_level into fontScale. The
     * getters, the setters and save() use the same pairing.
     */
    public void load() {
        SharedPreferences pref = SeriesApplication.instance.getSharedPreferences("viewer_configuration",
                Context.MODE_PRIVATE);

        Configuration.Builder buildConfig = new Configuration.Builder();
        // Defaults to true when the key is absent. The result is kept in autoScroll and also
        // decides the system-default-brightness flag below.
        boolean isFirst = pref.getBoolean("is_first_run2", true);
        buildConfig.setAutoScroll(isFirst);
        buildConfig.setFontSizeIndex(pref.getInt("straight_mode", 0));
        buildConfig.setLineSpacing(pref.getInt("orientation_fixed", 0));
        buildConfig.setBrightness(pref.getInt("volume_key_used", 0));
        // epub font background color
        buildConfig.setMarginLeft(pref.getInt("epub_font_background_color", 0));
        // epub font type
        buildConfig.setMarginRight(pref.getInt("epub_font_type", 1));
        // epub3 font type
        buildConfig.setMarginTop(pref.getInt("epub3_font_type", 2));
        // epub transition type
        buildConfig.setMarginBottom(pref.getInt("epub_transition_type", 2));
        // epub fixed transition type
        buildConfig.setColumnCount(pref.getInt("epub_fixed_transition_type", 3));
        // epub line spacing level
        buildConfig.setThemeIndex(pref.getInt("epub_line_spacing_level", 1));
        // epub brightness level
        buildConfig.setLetterSpacing(pref.getFloat("epub_brightness_level", 0.5f));
        // on first run, the system default brightness is used
        if (isFirst) {
            // While the first-run flag is true, the stored system-default-brightness value is
            // ignored and true is used.
            buildConfig.setShowPageNumber(true);
        } else {
            buildConfig.setShowPageNumber(pref.getBoolean("epub_used_system_default_brightness_level", false));
        }

        // comic zoom level
        float fontScale = pref.getFloat("comic_zoom_level", 1f);
        // A stored NaN falls back to 1. Any other value is used as the comic zoom level, and 1 is
        // used when the key is absent.
        if (Float.isNaN(fontScale)) {
            buildConfig.setFontScale(1f);
        } else {
            buildConfig.setFontScale(pref.getFloat("comic_zoom_level", 1f));
        }

        // magazine zoom level
        buildConfig.setParagraphSpacing(pref.getFloat("magazine_zoom_level", 1f));
        // catalog zoom level
        buildConfig.setBrightnessLevel(pref.getFloat("catalog_zoom_level", 1f));
        // epub zoom level
        buildConfig.setZoomLevel(pref.getFloat("epub_zoom_level", 1.1f));

        // epub version
        buildConfig.setFontName(pref.getString("epub_version", null));

        // epub highlight memo first run
        buildConfig.setNightMode(pref.getBoolean("epub_highlight_memo_first_run", true));
        // search share first run
        buildConfig.setUseSwipe(pref.getBoolean("search_share_first_run", true));

        // cardbook first run
        buildConfig.setUseTts(pref.getBoolean("cardbook_first_run", true));

        // epub3 fixed first run
        buildConfig.setKeepScreenOn(pref.getBoolean("epub3_fixed_first_run", true));

        // cardviewer style version
        buildConfig.setExtraStyle(pref.getString("cardviewer_style_version", null));

        // comic transition type
        buildConfig.setPageTransition(pref.getInt("comic_transition_type", 1));

        // epub zoom index
        buildConfig.setViewMode(pref.getInt("epub_zoom_index", -1));

        // Changes made since the last save() and not yet written are dropped here. Because dirty
        // stays set, a still-pending writeTask then writes the reloaded values.
        config = buildConfig.build();
    }

    /**
     * Get boolean configuration info.
     */
    public boolean getBoolean(CONFIGURATION_TYPE type) {
        // Before load(), every boolean reads false.
        if (config == null) {
            return false;
        }

        boolean value = false;
        // Only the six boolean settings match; any other type returns false.
        switch (type) {
            case IS_FIRST_RUN:
                value = config.isAutoScroll();
                break;
            case EPUB_HIGHLIGHT_MEMO_FIRST_RUN:
                value = config.isNightMode();
                break;
            case SEARCH_SHARE_FIRST_RUN:
                value = config.isUseSwipe();
                break;
            case EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL:
                value = config.isShowPageNumber();
                break;
            case CARDBOOK_FIRST_RUN:
                value = config.isUseTts();
                break;
            case EPUB3_FIXED_FIRST_RUN:
                value = config.isKeepScreenOn();
                break;
        }

        return value;
    }

    /**
     * Get float configuration info.
     */
    public float getFloat(CONFIGURATION_TYPE type) {
        // Before load(), and for any non-float type, the result is 0f.
        if (config == null) {
            return 0f;
        }

        float value = 0f;
        switch (type) {
            case COMIC_ZOOM_LEVEL:
                value = config.getFontScale();
                break;
            case MAGAZINE_ZOOM_LEVEL:
                value = config.getParagraphSpacing();
                break;
            case CATALOG_ZOOM_LEVEL:
                value = config.getBrightnessLevel();
                break;
            case EPUB_ZOOM_LEVEL:
                value = config.getZoomLevel();
                break;
            case EPUB_BRIGHTNESS_LEVEL:
                value = config.getLetterSpacing();
                break;
        }

        return value;
    }

    /**
     * Get integer configuration info.
     */
    public int getInt(CONFIGURATION_TYPE type) {
        // -1 is returned before load() and for non-int types, and it is also the stored default
        // for EPUB_ZOOM_INDEX, so a caller cannot tell these cases apart.
        if (config == null) {
            return -1;
        }

        int value = -1;
        switch (type) {
            case STRAIGHT_MODE:
                value = config.getFontSizeIndex();
                break;
            case ORIENTATION_FIXED:
                value = config.getLineSpacing();
                break;
            case VOLUME_KEY_USED:
                value = config.getBrightness();
                break;
            case EPUB_FONT_BACKGROUND_COLOR:
                value = config.getMarginLeft();
                break;
            case EPUB_FONT_TYPE:
                value = config.getMarginRight();
                break;
            case EPUB3_FONT_TYPE:
                value = config.getMarginTop();
                break;
            case EPUB_TRANSITION_TYPE:
                value = config.getMarginBottom();
                break;
            case EPUB_FIXED_TRANSITION_TYPE:
                value = config.getColumnCount();
                break;
            case EPUB_LINE_SPACING_LEVEL:
                value = config.getThemeIndex();
                break;
            case COMIC_TRANSITION_TYPE:
                value = config.getPageTransition();
                break;
            case EPUB_ZOOM_INDEX:
                value = config.getViewMode();
                break;
        }

        return value;
    }

    /**
     * Set boolean configuration info.
     */
    public void setBoolean(CONFIGURATION_TYPE type, boolean value) {
        // A call before load() is dropped without marking dirty or scheduling a write.
        if (config == null) {
            return;
        }

        // The state is marked dirty even when the type matches no boolean case, so a mismatched
        // type still leads to a save of unchanged values.
        setDirty(true);

        switch (type) {
            case IS_FIRST_RUN:
                config.setAutoScroll(value);
                break;
            case EPUB_HIGHLIGHT_MEMO_FIRST_RUN:
                config.setNightMode(value);
                break;
            case SEARCH_SHARE_FIRST_RUN:
                config.setUseSwipe(value);
                break;
            case EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL:
                config.setShowPageNumber(value);
                break;
            case CARDBOOK_FIRST_RUN:
                config.setUseTts(value);
                break;
            case EPUB3_FIXED_FIRST_RUN:
                config.setKeepScreenOn(value);
                break;
        }

        // Each set restarts the 3-second countdown rather than writing at once.
        scheduleSave();
    }

    /**
     * Set float configuration info.
     */
    public void setFloat(CONFIGURATION_TYPE type, float value) {
        if (config == null) {
            return;
        }

        // Like setBoolean, a non-float type changes nothing but still marks dirty and schedules a
        // save.
        setDirty(true);

        switch (type) {
            case COMIC_ZOOM_LEVEL:
                config.setFontScale(value);
                break;
            case MAGAZINE_ZOOM_LEVEL:
                config.setParagraphSpacing(value);
                break;
            case CATALOG_ZOOM_LEVEL:
                config.setBrightnessLevel(value);
                break;
            case EPUB_ZOOM_LEVEL:
                config.setZoomLevel(value);
                break;
            case EPUB_BRIGHTNESS_LEVEL:
                config.setLetterSpacing(value);
                break;
        }

        scheduleSave();
    }

    /**
     * Set integer configuration info.
     */
    public void setInt(CONFIGURATION_TYPE type, int value) {
        if (config == null) {
            return;
        }

        // Like setBoolean, a non-int type changes nothing but still marks dirty and schedules a
        // save.
        setDirty(true);

        switch (type) {
            case STRAIGHT_MODE:
                config.setFontSizeIndex(value);
                break;
            case ORIENTATION_FIXED:
                config.setLineSpacing(value);
                break;
            case VOLUME_KEY_USED:
                config.setBrightness(value);
                break;
            case EPUB_FONT_BACKGROUND_COLOR:
                config.setMarginLeft(value);
                break;
            case EPUB_FONT_TYPE:
                config.setMarginRight(value);
                break;
            case EPUB3_FONT_TYPE:
                config.setMarginTop(value);
                break;
            case EPUB_TRANSITION_TYPE:
                config.setMarginBottom(value);
                break;
            case EPUB_FIXED_TRANSITION_TYPE:
                config.setColumnCount(value);
                break;
            case EPUB_LINE_SPACING_LEVEL:
                config.setThemeIndex(value);
                break;
            case COMIC_TRANSITION_TYPE:
                config.setPageTransition(value);
                break;
            case EPUB_ZOOM_INDEX:
                config.setViewMode(value);
                break;
        }

        scheduleSave();
    }

    /**
     * Apply configuration info to shared preference.
     */
    public void save() {
        // A save before load() writes nothing and leaves the dirty flag as it was.
        if (config == null) {
            return;
        }

        SharedPreferences pref = SeriesApplication.instance.getSharedPreferences("viewer_configuration",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();

        // Every field is written under the key load() reads it from, so a save() followed by
        // load() restores the same values.
        edit.putBoolean("is_first_run2", config.isAutoScroll());
        edit.putInt("straight_mode", config.getFontSizeIndex());
        edit.putInt("orientation_fixed", config.getLineSpacing());
        edit.putInt("volume_key_used", config.getBrightness());
        edit.putInt("comic_transition_type", config.getPageTransition());

        // epub font background color
        edit.putInt("epub_font_background_color", config.getMarginLeft());
        // epub font type
        edit.putInt("epub_font_type", config.getMarginRight());
        // epub3 font type
        edit.putInt("epub3_font_type", config.getMarginTop());
        edit.putInt("epub_transition_type", config.getMarginBottom());
        edit.putInt("epub_fixed_transition_type", config.getColumnCount());
        edit.putInt("epub_line_spacing_level", config.getThemeIndex());
        edit.putInt("epub_zoom_index", config.getViewMode());

        // epub brightness level
        edit.putFloat("epub_brightness_level", config.getLetterSpacing());

        edit.putFloat("comic_zoom_level", config.getFontScale());
        edit.putFloat("magazine_zoom_level", config.getParagraphSpacing());
        edit.putFloat("catalog_zoom_level", config.getBrightnessLevel());
        edit.putFloat("epub_zoom_level", config.getZoomLevel());

        // epub version
        edit.putString("epub_version", config.getFontName());

        edit.putBoolean("epub_highlight_memo_first_run", config.isNightMode());
        edit.putBoolean("search_share_first_run", config.isUseSwipe());
        // epub used system default brightness level
        edit.putBoolean("epub_used_system_default_brightness_level", config.isShowPageNumber());
        edit.putBoolean("cardbook_first_run", config.isUseTts());
        edit.putBoolean("epub3_fixed_first_run", config.isKeepScreenOn());

        // cardviewer style version
        edit.putString("cardviewer_style_version", config.getExtraStyle());

        // commit() writes synchronously on the calling thread, which is the Handler's thread when
        // writeTask triggers it. Its boolean result is ignored, and dirty is cleared whether or
        // not the write succeeded.
        edit.commit();

        setDirty(false);
    }

    /**
     * Static helper through which the anonymous writeTask reads the private dirty flag.
     */
    static boolean checkDirty(PocketViewerConfiguration conf) {
        return conf.isDirty();
    }

}
