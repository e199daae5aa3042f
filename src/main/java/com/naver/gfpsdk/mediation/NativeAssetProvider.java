/*
 * Source of the text and image assets of a native ad: each text asset has a plain String getter
 * and a LabelOption variant, all nullable. isBodyHandled defaults to false.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.Nullable;

import com.naver.gfpsdk.Image;
import com.naver.gfpsdk.LabelOption;

public interface NativeAssetProvider extends NativeSimpleAssetProvider {
    @Nullable
    public String getTitle();

    @Nullable
    public LabelOption getTitleWithOption();

    @Nullable
    public String getBody();

    @Nullable
    public LabelOption getBodyWithOption();

    @Nullable
    public String getCallToAction();

    @Nullable
    public LabelOption getCallToActionWithOption();

    @Nullable
    public Image getIcon();

    @Nullable
    public String getSocialContext();

    @Nullable
    public LabelOption getSocialContextWithOption();

    @Nullable
    public String getAdvertiserName();

    @Nullable
    public LabelOption getAdvertiserNameWithOption();

    @Nullable
    public String getNotice();

    @Nullable
    public LabelOption getNoticeWithOption();


    /**
     * Implementations override this to return true when they handle the body asset themselves.
     */
    default boolean isBodyHandled() {
        return false;
    }
}
