package com.naver.gfpsdk

import android.content.Context

/**
 * Styling of an ad given by the ad server.
 */
interface AdStyleOption {
    /**
     * The background color for the current theme, or null when the ad sets none.
     */
    fun getBackgroundColor(context: Context): Int?
}
