package com.naver.gfpsdk.mediation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.internal.services.initialization.InitializationResponse;

/**
 * Describes one ad provider: its type, its SDK version, whether it needs initialization, and the
 * adapter class it offers for each ad format (null when it offers none).
 */
public abstract class ProviderConfiguration {

    @Nullable
    private InitializationResponse.Provider providerData = null;

    @NonNull
    public abstract ProviderType getProviderType();

    @Nullable
    public abstract String getSdkVersion();

    @NonNull
    public abstract InitializationStatus getCurrentInitializationStatus();

    @Nullable
    public abstract Class<? extends GfpBannerAdAdapter> getBannerAdAdapter();

    @Nullable
    public abstract Class<? extends GfpVideoAdAdapter> getVideoAdAdapter();

    @Nullable
    public abstract Class<? extends GfpNativeAdAdapter> getNativeAdAdapter();

    @Nullable
    public abstract Class<? extends GfpNativeSimpleAdAdapter> getNativeSimpleAdAdapter();

    @Nullable
    public abstract Class<? extends GfpCombinedAdAdapter> getCombinedAdAdapter();

    @Nullable
    public abstract Class<? extends GfpRewardedAdAdapter> getRewardedAdAdapter();

    @Nullable
    public abstract Class<? extends GfpInterstitialAdAdapter> getInterstitialAdAdapter();

    /**
     * The provider's settings from the initialization response, if any.
     */
    @Nullable
    public InitializationResponse.Provider getProviderData() {
        return providerData;
    }

    public void setProviderData(@Nullable InitializationResponse.Provider providerData) {
        this.providerData = providerData;
    }

    public abstract void initialize(@NonNull Context context, @Nullable InitializationListener initializationListener);

    /**
     * The message of the provider's last failed initialization; null unless the provider keeps one.
     */
    @Nullable
    public String getLastErrorMessage() {
        return null;
    }

    public final void initialize(@NonNull Context context) {
        initialize(context, null);
    }

    public enum InitializationStatus {
        NOT_INITIALIZE_YET,
        INITIALIZING,
        INITIALIZED,
        NOT_SUPPORT_INITIALIZATION
    }

    public interface InitializationListener {
        void onInitializationSucceeded();

        void onInitializationFailed(@NonNull String error);
    }
}
