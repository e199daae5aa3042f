/*
 * Declares the text, image and style assets a native ad exposes, on top of the single image from
 * NativeSimpleAssetProvider.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.AdStyleOption;
import com.naver.gfpsdk.ExtraImage;
import com.naver.gfpsdk.LabelOption;

/**
 * The Interface asset provider. This class is specific for an native ad.
 */
public interface NativeAssetProvider extends NativeSimpleAssetProvider {
    ExtraImage getIcon();

    /**
     * Extra images and texts are looked up by a caller-supplied key; which keys exist depends on
     * the implementation.
     */
    ExtraImage getExtraImage(@NonNull String key);
    String getExtraText(@NonNull String key);
    LabelOption getExtraTextWithOption(@NonNull String key);

    String getTitle();
    String getAdvertiserName();
    String getBody();
    String getCallToAction();
    String getSocialContext();
    String getNotice();

    /**
     * LabelOption variants of the plain text getters above.
     */
    LabelOption getTitleWithOption();
    LabelOption getBodyWithOption();
    LabelOption getCallToActionWithOption();
    LabelOption getAdvertiserNameWithOption();
    LabelOption getSocialContextWithOption();
    LabelOption getNoticeWithOption();

    AdStyleOption getAdStyleOption();
}
