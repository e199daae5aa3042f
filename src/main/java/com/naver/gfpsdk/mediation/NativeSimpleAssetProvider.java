package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.AdStyleOption;
import com.naver.gfpsdk.Image;
import com.naver.gfpsdk.LabelOption;

/**
 * The assets every native ad offers besides its main media: extra texts and images by key, and
 * the ad's style.
 */
public interface NativeSimpleAssetProvider {
    @Nullable
    String getExtraText(@NonNull String key);

    @Nullable
    LabelOption getExtraTextWithOption(@NonNull String key);

    @Nullable
    Image getExtraImage(@NonNull String key);

    @Nullable
    Image getImage();

    @Nullable
    AdStyleOption getAdStyleOption();
}
