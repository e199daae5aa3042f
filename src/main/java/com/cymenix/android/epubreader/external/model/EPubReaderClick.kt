package com.cymenix.android.epubreader.external.model

/**
 * Area of the reader that was tapped, handed to EPubReaderContentSettingDelegate.OnClickListener.
 */
enum class EPubReaderClick {
    LEFT,
    CENTER,
    RIGHT,
}
