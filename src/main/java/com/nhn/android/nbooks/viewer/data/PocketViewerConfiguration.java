/*
 * Holds the viewer settings in one shared Configuration object, loads it from the private
 * SharedPreferences file "viewer_configuration" and writes it back after changes.
 * readConfiguration must run first; until then every setter does nothing and every getter returns
 * its fallback. Each typed setter changes the in-memory value, raises the changed flag and
 * restarts a 3 second timer on mHandler. When the timer fires, mWriteConfigurationRunnable writes
 * all settings only if the flag is still raised. CONFIGURATION_TYPE picks the setting, and each
 * typed getter and setter pair handles its own subset of constants.
 */
package com.nhn.android.nbooks.viewer.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.viewer.entry.Configuration;

public class PocketViewerConfiguration {

    /**
     * Created on first getInstance; onDestroy sets it back to null, so the next getInstance builds
     * a fresh object with no Configuration loaded.
     */
    private static PocketViewerConfiguration instance;
    /**
     * Null until readConfiguration runs, which is what every accessor checks first.
     */
    private Configuration mConfiguration;
    /**
     * Raised by every typed setter and cleared after a commit; it decides whether the delayed
     * runnable writes anything.
     */
    private boolean mIsChangedConfiguration;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * this object, and the delayed write runs on that thread.
     */
    private final Handler mHandler = new Handler();

    private final Runnable mWriteConfigurationRunnable = new Runnable() {
        @Override
        public void run() {
            // A timer that fires after an explicit writeConfiguration finds the flag cleared and
            // writes nothing more.
            if (isChangedConfiguration()) {
                writeConfiguration();
            }
        }
    };

    /**
     * The new object has no Configuration until readConfiguration is called on it.
     */
    public static PocketViewerConfiguration getInstance() {
        if (instance == null) {
            instance = new PocketViewerConfiguration();
        }

        return instance;
    }

    /**
     * Rebuilds mConfiguration from the stored keys, using each getter's default for a key never
     * written, e.g. EPUB font type 1, EPUB3 font type 2 and EPUB zoom level 1.1. Calling it again
     * replaces the in-memory object, so changes not yet committed are lost and a pending write
     * then stores the values just read.
     */
    public void readConfiguration() {
        Context context = NaverBooksApplication.getContext();
        SharedPreferences pref = context.getSharedPreferences("viewer_configuration", Context.MODE_PRIVATE);
        Configuration.Builder builder = new Configuration.Builder();
        boolean isFirstRun = pref.getBoolean("is_first_run2", true);
        builder.setFirstRun(isFirstRun);
        builder.setStraightMode(pref.getInt("straight_mode", 0));
        builder.setOrientationFixed(pref.getInt("orientation_fixed", 0));
        builder.setVolumeKeyUsed(pref.getInt("volume_key_used", 0));
        builder.setEPubFontBackgroundColor(pref.getInt("epub_font_background_color", 0));
        builder.setEPubFontType(pref.getInt("epub_font_type", 1));
        builder.setEPub3FontType(pref.getInt("epub3_font_type", 2));
        builder.setEPubTransitionType(pref.getInt("epub_transition_type", 2));
        builder.setEPubFixedTransitionType(pref.getInt("epub_fixed_transition_type", 3));
        builder.setEPubLineSpacingLevel(pref.getInt("epub_line_spacing_level", 1));
        builder.setEPubBrightnessLevel(pref.getFloat("epub_brightness_level", 0.5f));

        // On the first run the system default brightness flag is forced to true whatever is
        // stored.
        if (isFirstRun) {
            builder.setEPubUsedSystemDefaultBrightnessLevel(true);
        }else{
            builder.setEPubUsedSystemDefaultBrightnessLevel(pref.getBoolean("epub_used_system_default_brightness_level", false));
        }

        // A stored NaN comic zoom is replaced by 1.0; otherwise the key is read a second time for
        // the real value.
        if (Float.isNaN(pref.getFloat("comic_zoom_level", 1.0f))) {
            builder.setComicZoomLevel(1.0f);
        } else {
            builder.setComicZoomLevel(pref.getFloat("comic_zoom_level", 1.0f));
        }

        builder.setMagazineZoomLevel(pref.getFloat("magazine_zoom_level", 1.0f));
        builder.setCatalogZoomLevel(pref.getFloat("catalog_zoom_level", 1.0f));
        builder.setEPubZoomLevel(pref.getFloat("epub_zoom_level", 1.1f));
        builder.setEPubVersion(pref.getString("epub_version", null));
        builder.setEPubHMFirstRun(pref.getBoolean("epub_highlight_memo_first_run", true));
        builder.setSearchShareFirstRun(pref.getBoolean("search_share_first_run", true));
        builder.setCardbookFirstRun(pref.getBoolean("cardbook_first_run", true));
        builder.setEpub3FixedFirstRun(pref.getBoolean("epub3_fixed_first_run", true));
        builder.setCardViewerStyleVersion(pref.getString("cardviewer_style_version", null));
        builder.setComicTransition(pref.getInt("comic_transition_type", 1));
        builder.setEPubZoomIndex(pref.getInt("epub_zoom_index", -1));

        mConfiguration = builder.build();
    }

    /**
     * Puts every setting into the editor, commits synchronously with commit() and then clears the
     * changed flag; with no Configuration loaded it does nothing. The key strings must match those
     * in readConfiguration, or a value written under one name is read back as its default.
     */
    public void writeConfiguration() {
        if (mConfiguration != null) {
            Context context = NaverBooksApplication.getContext();
            SharedPreferences pref = context.getSharedPreferences("viewer_configuration", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("is_first_run2", mConfiguration.getFirstRun());
            editor.putInt("straight_mode", mConfiguration.getStraightMode());
            editor.putInt("orientation_fixed", mConfiguration.getOrientationFixed());
            editor.putInt("volume_key_used", mConfiguration.getVolumeKeyUsed());
            editor.putInt("comic_transition_type", mConfiguration.getComicTransitionType());
            editor.putInt("epub_font_background_color", mConfiguration.getEPubFontBackgroundColor());
            editor.putInt("epub_font_type", mConfiguration.getEPubFontType());
            editor.putInt("epub3_font_type", mConfiguration.getEPub3FontType());
            editor.putInt("epub_transition_type", mConfiguration.getEPubTransitionType());
            editor.putInt("epub_fixed_transition_type", mConfiguration.getEPubFixedTransitionType());
            editor.putInt("epub_line_spacing_level", mConfiguration.getEPubLineSpacingLevel());
            editor.putInt("epub_zoom_index", mConfiguration.getEPubZoomIndex());
            editor.putFloat("epub_brightness_level", mConfiguration.getEPubBrightnessLevel());
            editor.putFloat("comic_zoom_level", mConfiguration.getComicZoomLevel());
            editor.putFloat("magazine_zoom_level", mConfiguration.getMagazineZoomLevel());
            editor.putFloat("catalog_zoom_level", mConfiguration.getCatalogZoomLevel());
            editor.putFloat("epub_zoom_level", mConfiguration.getEPubZoomLevel());
            editor.putString("epub_version", mConfiguration.getEPubVersion());
            editor.putBoolean("epub_highlight_memo_first_run", mConfiguration.getEPubHMFirstRun());
            editor.putBoolean("search_share_first_run", mConfiguration.getSearchShareFirstRun());
            editor.putBoolean("epub_used_system_default_brightness_level", mConfiguration.getEPubUsedSystemDefaultBrightnessLevel());
            editor.putBoolean("cardbook_first_run", mConfiguration.getCardbookFirstRun());
            editor.putBoolean("epub3_fixed_first_run", mConfiguration.getEpub3FixedFirstRun());
            editor.putString("cardviewer_style_version", mConfiguration.getCardViewerStyleVersion());

            editor.commit();
            setIsChangedConfiguration(false);
        }
    }

    /**
     * Marks the configuration changed and schedules a write even for a type that is not a boolean
     * setting; then nothing changes and the scheduled write stores the same values again.
     */
    public void setBooleanConfiguration(CONFIGURATION_TYPE type, boolean value) {
        if (mConfiguration != null) {
            setIsChangedConfiguration(true);

            switch (type) {
                case IS_FIRST_RUN:
                    mConfiguration.setFirstRun(value);
                    break;
                case EPUB_HIGHLIGHT_MEMO_FIRST_RUN:
                    mConfiguration.setEPubHMFirstRun(value);
                    break;
                case SEARCH_SHARE_FIRST_RUN:
                    mConfiguration.setSearchShareFirstRun(value);
                    break;
                case EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL:
                    mConfiguration.setEPubUsedSystemDefaultBrightnessLevel(value);
                    break;
                case CARDBOOK_FIRST_RUN:
                    mConfiguration.setCardbookFirstRun(value);
                    break;
                case EPUB3_FIXED_FIRST_RUN:
                    mConfiguration.setEpub3FixedFirstRun(value);
                    break;
                default:
                    break;
            }
            setWriteConfiguration();
        }
    }

    /**
     * Returns false when no Configuration is loaded or type is not a boolean setting.
     */
    public boolean getBooleanConfiguration(CONFIGURATION_TYPE type) {
        boolean result = false;

        if (mConfiguration == null) {
            return result;
        }

        switch (type) {
            case IS_FIRST_RUN:
                result = mConfiguration.getFirstRun();
                break;
            case EPUB_HIGHLIGHT_MEMO_FIRST_RUN:
                result = mConfiguration.getEPubHMFirstRun();
                break;
            case SEARCH_SHARE_FIRST_RUN:
                result = mConfiguration.getSearchShareFirstRun();
                break;
            case EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL:
                result = mConfiguration.getEPubUsedSystemDefaultBrightnessLevel();
                break;
            case CARDBOOK_FIRST_RUN:
                result = mConfiguration.getCardbookFirstRun();
                break;
            case EPUB3_FIXED_FIRST_RUN:
                result = mConfiguration.getEpub3FixedFirstRun();
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Handles EPUB_VERSION and CARDVIEWER_STYLE_VERSION only; any other type still triggers a
     * delayed write.
     */
    public void setStringConfiguration(CONFIGURATION_TYPE type, String value) {
        if (mConfiguration != null) {
            setIsChangedConfiguration(true);

            switch (type) {
                case EPUB_VERSION:
                    mConfiguration.setEPubVersion(value);
                    break;
                case CARDVIEWER_STYLE_VERSION:
                    mConfiguration.setCardViewerStyleVersion(value);
                    break;
                default:
                    break;
            }
            setWriteConfiguration();
        }
    }

    /**
     * Returns null when no Configuration is loaded or type is not a string setting; both stored
     * strings also default to null.
     */
    public String getStringConfiguration(CONFIGURATION_TYPE type) {
        String result = null;

        if (mConfiguration == null) {
            return result;
        }

        switch (type) {
            case EPUB_VERSION:
                result = mConfiguration.getEPubVersion();
                break;
            case CARDVIEWER_STYLE_VERSION:
                result = mConfiguration.getCardViewerStyleVersion();
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Same flow as the boolean setter for the int settings; a non-int type still marks a change
     * and schedules a write.
     */
    public void setIntConfiguration(CONFIGURATION_TYPE type, int value) {
        if (mConfiguration != null) {
            setIsChangedConfiguration(true);

            switch (type) {
                case STRAIGHT_MODE:
                    mConfiguration.setStraightMode(value);
                    break;
                case ORIENTATION_FIXED:
                    mConfiguration.setOrientationFixed(value);
                    break;
                case VOLUME_KEY_USED:
                    mConfiguration.setVolumeKeyUsed(value);
                    break;
                case EPUB_FONT_BACKGROUND_COLOR:
                    mConfiguration.setEPubFontBackgroundColor(value);
                    break;
                case EPUB_FONT_TYPE:
                    mConfiguration.setEPubFontType(value);
                    break;
                case EPUB3_FONT_TYPE:
                    mConfiguration.setEPub3FontType(value);
                    break;
                case EPUB_TRANSITION_TYPE:
                    mConfiguration.setEPubTransitionType(value);
                    break;
                case EPUB_FIXED_TRANSITION_TYPE:
                    mConfiguration.setEPubFixedTransitionType(value);
                    break;
                case EPUB_LINE_SPACING_LEVEL:
                    mConfiguration.setEPubLineSpacingLevel(value);
                    break;
                case COMIC_TRANSITION_TYPE:
                    mConfiguration.setComicTransitionType(value);
                    break;
                case EPUB_ZOOM_INDEX:
                    mConfiguration.setEPubZoomIndex(value);
                default:
                    break;
            }

            setWriteConfiguration();
        }
    }

    /**
     * -1 is returned when nothing is loaded or type is not an int setting, and is also the stored
     * default for EPUB_ZOOM_INDEX, so -1 alone does not tell those cases apart.
     */
    public int getIntConfiguration(CONFIGURATION_TYPE type) {
        int result = -1;

        if (mConfiguration == null) {
            return result;
        }

        switch (type) {
            case STRAIGHT_MODE:
                result = mConfiguration.getStraightMode();
                break;
            case ORIENTATION_FIXED:
                result = mConfiguration.getOrientationFixed();
                break;
            case VOLUME_KEY_USED:
                result = mConfiguration.getVolumeKeyUsed();
                break;
            case EPUB_FONT_BACKGROUND_COLOR:
                result = mConfiguration.getEPubFontBackgroundColor();
                break;
            case EPUB_FONT_TYPE:
                result = mConfiguration.getEPubFontType();
                break;
            case EPUB3_FONT_TYPE:
                result = mConfiguration.getEPub3FontType();
                break;
            case EPUB_TRANSITION_TYPE:
                result = mConfiguration.getEPubTransitionType();
                break;
            case EPUB_FIXED_TRANSITION_TYPE:
                result = mConfiguration.getEPubFixedTransitionType();
                break;
            case EPUB_LINE_SPACING_LEVEL:
                result = mConfiguration.getEPubLineSpacingLevel();
                break;
            case COMIC_TRANSITION_TYPE:
                result = mConfiguration.getComicTransitionType();
                break;
            case EPUB_ZOOM_INDEX:
                result = mConfiguration.getEPubZoomIndex();
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Same flow as the other setters for the zoom and brightness levels.
     */
    public void setFloatConfiguration(CONFIGURATION_TYPE type, float value) {
        if (mConfiguration != null) {
            setIsChangedConfiguration(true);

            switch (type) {
                case COMIC_ZOOM_LEVEL:
                    mConfiguration.setComicZoomLevel(value);
                    break;
                case MAGAZINE_ZOOM_LEVEL:
                    mConfiguration.setMagazineZoomLevel(value);
                    break;
                case CATALOG_ZOOM_LEVEL:
                    mConfiguration.setCatalogZoomLevel(value);
                    break;
                case EPUB_ZOOM_LEVEL:
                    mConfiguration.setEPubZoomLevel(value);
                    break;
                case EPUB_BRIGHTNESS_LEVEL:
                    mConfiguration.setEPubBrightnessLevel(value);
                    break;
                default:
                    break;
            }
            setWriteConfiguration();
        }
    }

    /**
     * Returns 0 when nothing is loaded or type is not a float setting; the stored zoom levels
     * default to 1.0 or 1.1, so for them 0 can only mean the fallback.
     */
    public float getFloatConfiguration(CONFIGURATION_TYPE type) {
        float result = 0;

        if (mConfiguration == null) {
            return result;
        }

        switch (type) {
            case COMIC_ZOOM_LEVEL:
                result = mConfiguration.getComicZoomLevel();
                break;
            case MAGAZINE_ZOOM_LEVEL:
                result = mConfiguration.getMagazineZoomLevel();
                break;
            case CATALOG_ZOOM_LEVEL:
                result = mConfiguration.getCatalogZoomLevel();
                break;
            case EPUB_ZOOM_LEVEL:
                result = mConfiguration.getEPubZoomLevel();
                break;
            case EPUB_BRIGHTNESS_LEVEL:
                result = mConfiguration.getEPubBrightnessLevel();
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Cancels a pending delayed write and drops the shared instance, so a change made less than 3
     * seconds earlier is not written unless writeConfiguration is called first.
     */
    public void onDestroy() {
        if (instance != null) {
            try {
                mHandler.removeCallbacks(mWriteConfigurationRunnable);
            } catch (Exception e) {
                DebugLogger.e("dev_one", "[PocketViewerConfiguration] onDestroy() exception : " + e.getMessage());
            }

            instance = null;
        }
    }
    
    private boolean isChangedConfiguration() {
        return mIsChangedConfiguration;
    }
    
    private void setIsChangedConfiguration(boolean isCanged) {
        mIsChangedConfiguration = isCanged;
    }

    /**
     * Removing the pending runnable before posting restarts the 3000 ms delay, so changes at 0, 1
     * and 2 seconds lead to a single write at about 5 seconds.
     */
    private void setWriteConfiguration() {
        try {
            mHandler.removeCallbacks(mWriteConfigurationRunnable);
        } catch (Exception e) {
            DebugLogger.e("dev_one", "[PocketViewerConfiguration] setWriteConfiguration() exception : " + e.getMessage());
        }

        mHandler.postDelayed(mWriteConfigurationRunnable, 3000);
    }

    /**
     * Each constant belongs to exactly one typed getter and setter pair; passed to another pair it
     * changes nothing, and the setter still schedules a write.
     */
    public enum CONFIGURATION_TYPE {
        IS_FIRST_RUN, STRAIGHT_MODE, ORIENTATION_FIXED,
        VOLUME_KEY_USED, COMIC_ZOOM_LEVEL, COMIC_TRANSITION_TYPE,
        MAGAZINE_ZOOM_LEVEL, CATALOG_ZOOM_LEVEL, EPUB_VERSION, EPUB_ZOOM_LEVEL,
        EPUB_ZOOM_INDEX, EPUB_FONT_BACKGROUND_COLOR, EPUB_FONT_TYPE, EPUB3_FONT_TYPE,
        EPUB_LINE_SPACING_LEVEL, EPUB_TRANSITION_TYPE, EPUB_FIXED_TRANSITION_TYPE, EPUB_BRIGHTNESS_LEVEL,
        EPUB_HIGHLIGHT_MEMO_FIRST_RUN, EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL,
        SEARCH_SHARE_FIRST_RUN, CARDBOOK_FIRST_RUN, CARDVIEWER_STYLE_VERSION,
        EPUB3_FIXED_FIRST_RUN
    }
}
