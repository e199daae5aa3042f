/*
 * Contract for storing audio effect parameters: initialize with a context, load, save or clear
 * them, and report changed keys to a listener.
 */
package com.naver.playback;

import android.content.Context;

public interface AudioEffectPreferences {

    interface OnPreferenceChangeListener {
        void onChanged(AudioEffectPreferences audioEffectPreferences, String key);
    }

    void init(Context context);

    void setOnPreferenceChangeListener(OnPreferenceChangeListener listener);

    AudioEffectParams loadPreferences();

    void savePreferences(AudioEffectParams params);

    void clearPreferences();
}
