package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.ExtraImage;

/**
 * This is the smallest asset set. NativeAssetProvider extends it with text, icon and extra assets.
 */
public interface NativeSimpleAssetProvider {
    /**
     * Returns the image of the ad.
     */
    ExtraImage getImage();
}
