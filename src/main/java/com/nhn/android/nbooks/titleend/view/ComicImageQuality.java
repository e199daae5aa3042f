/*
 * Two-level quality setting for comic images: normal or high.
 */
package com.nhn.android.nbooks.titleend.view;

public enum ComicImageQuality {

    NORMAL,
    HIGH;

}
