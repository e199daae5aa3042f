/*
 * Floating banner layouts; getEnum maps null or unrecognised text to UNKNOWN, which the banner
 * view draws as a text and image banner.
 */
package com.naver.android.books.v2.home.genre;

public enum FloatingBannerType {
    FULL_IMAGE,
    TEXT_IMAGE,
    UNKNOWN;

    public static FloatingBannerType getEnum(String type) {
        FloatingBannerType bannerType;

        try {
            bannerType = FloatingBannerType.valueOf(type);
        } catch (Exception e) {
            bannerType = UNKNOWN;
        }
        return bannerType;
    }
}
