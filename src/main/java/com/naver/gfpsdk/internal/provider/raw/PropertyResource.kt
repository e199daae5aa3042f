/*
 * Pairs a resource key with a raw string value that can be parsed as a color.
 */
package com.naver.gfpsdk.internal.provider.raw

import com.naver.ads.util.ColorUtils

internal data class PropertyResource(override val key: String, val value: String) : Resource {
    fun toColor(): Int {
        return ColorUtils.parseColor(value)
    }
}
