/*
 * Binding adapter that sets the text to the prefix plus the unit name, or the episode unit string
 * resource when the name is null.
 */
package com.naver.series.viewer

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.naver.series.R

@BindingAdapter("prefixText", "appendVolumeUnitName")
fun TextView.appendVolumeUnitName(prefixText: String, volumeUnitName: String?) {
    text = prefixText + (volumeUnitName ?: context.getString(R.string.volume_unit_name_episode))
}
