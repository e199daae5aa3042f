/*
 * Offers only a banner adapter class and reports that initialization is not supported. The native,
 * video and combined adapter getters all return null, so callers must null-check each adapter
 * getter before using its result.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

/**
 * GFP과 연동하기 위한 NDA 배너 Adapter 등록을 제공한다.
 */
public final class NdaBannerProviderConfiguration implements ProviderConfiguration {

    @NonNull
    @Override
    public final InitializationStatus getCurrentInitializationStatus() {
        return InitializationStatus.NOT_SUPPORT_INITIALIZATION;
    }

    @Override
    public final Class<? extends GfpNativeAdAdapter> getNativeAdAdapter() {
        return null;
    }

    @Override
    public final Class<? extends GfpVideoAdAdapter> getVideoAdAdapter() {
        return null;
    }

    @Override
    public final Class<? extends GfpBannerAdAdapter> getBannerAdAdapter() {
        return NdaBannerAdapter.class;
    }

    @Override
    public final Class<? extends GfpCombinedAdAdapter> getCombinedAdAdapter() {
        return null;
    }
}
