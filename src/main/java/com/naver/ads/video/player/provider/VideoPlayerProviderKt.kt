/*
 * Ranks providers by package for the provider comparator: providers outside the internal package
 * get key -1 and sort first, and internal ones get 1.
 */
package com.naver.ads.video.player.provider

internal fun Any.packageName(): String {
    // A class with no package yields an empty name and counts as not internal.
    return javaClass.`package`?.name ?: ""
}

internal fun VideoPlayerProvider.packagePriority(): Int {
    return if (isInternal()) 1 else -1
}

internal fun VideoPlayerProvider.sortKey(): Int {
    return packagePriority()
}

internal fun VideoPlayerProvider.isInternal(): Boolean {
    return packageName().startsWith("com.naver.ads.internal")
}
