package com.naver.series.extension.android

import android.net.Uri
import kotlin.collections.getOrNull

/**
 * For a path such as /a/b, returns a; with no segments, null.
 */
public fun Uri.firstPathSegment(): String? {
    return pathSegments?.getOrNull(0)
}
