/*
 * Public loader built around one UnifiedAdApi. A BuilderBase subclass creates the UnifiedAdApi
 * from the context and AdParam. Its setters register listeners and enable banner, native or native
 * simple ads on it, and build wraps it in a GfpAdLoader. Loading, reloading with a new AdParam and
 * destroying all go to that UnifiedAdApi, passing along adCallListener.
 */
package com.naver.gfpsdk;

import android.content.Context;

public class GfpAdLoaderBase {
    final UnifiedAdApi unifiedAdApi;
    /**
     * Passed to every load and reload; it starts null and is cleared again by destroy.
     */
    GfpDedupeManager.AdCallListener adCallListener;

    GfpAdLoaderBase(UnifiedAdApi unifiedAdApi) {
        this.unifiedAdApi = unifiedAdApi;
    }

    public void destroy() {
        adCallListener = null;

        unifiedAdApi.destroy();
    }

    AdParam getAdParam() {
        return unifiedAdApi.getAdParam();
    }

    public void loadAd() {
        unifiedAdApi.loadAd(adCallListener);
    }

    public void loadAdWithParam(AdParam adParam) {
        unifiedAdApi.reloadWithParam(adParam, adCallListener);
    }

    /**
     * T is the concrete builder type, so each setter returns self() and chained calls keep the
     * subclass's own methods.
     */
    public abstract static class BuilderBase<T extends BuilderBase<T>> {
        protected final UnifiedAdApi unifiedAdApi;

        protected BuilderBase(Context context, AdParam adParam) {
            unifiedAdApi = new UnifiedAdApi(context, adParam);
        }

        /**
         * Each call wraps the same UnifiedAdApi, so loaders from repeated build calls share one
         * configuration.
         */
        public GfpAdLoader build() {
            return new GfpAdLoader(unifiedAdApi);
        }

        protected abstract T self();

        public T setAdEventListener(AdEventListener adEventListener) {
            unifiedAdApi.setAdEventListener(adEventListener);
            return self();
        }

        public T setBannerAdViewLoadedListener(final GfpBannerAd.OnBannerAdViewLoadedListener adViewLoadedListener) {
            // Uses options from a default GfpBannerAdOptions.Builder;
            // setNativeSimpleAdLoadedListener does the same with its own default options.
            return setBannerAdOptions(new GfpBannerAdOptions.Builder().build(), adViewLoadedListener);
        }

        public T setBannerAdOptions(GfpBannerAdOptions bannerAdOption,
                                              final GfpBannerAd.OnBannerAdViewLoadedListener adViewLoadedListener) {
            unifiedAdApi.enableBannerAd(bannerAdOption, adViewLoadedListener);
            return self();
        }

        public T setNativeAdOptions(GfpNativeAdOptions nativeAdOption,
                                              GfpNativeAd.OnNativeAdLoadedListener adLoadedListener) {
            unifiedAdApi.enableNativeAd(nativeAdOption, adLoadedListener);
            return self();
        }

        public T setNativeSimpleAdLoadedListener(final GfpNativeSimpleAd.OnNativeSimpleAdLoadedListener listener) {
            return setNativeSimpleAdOptions(new GfpNativeSimpleAdOptions.Builder().build(), listener);
        }

        public T setNativeSimpleAdOptions(
                GfpNativeSimpleAdOptions nativeSimpleAdOption,
                final GfpNativeSimpleAd.OnNativeSimpleAdLoadedListener adViewLoadedListener) {
            unifiedAdApi.enableNativeSimpleAd(nativeSimpleAdOption, adViewLoadedListener);
            return self();
        }

        public T setUserShowInterestListener(UserShowInterestListener listener) {
            unifiedAdApi.setUserShowInterestListener(listener);
            return self();
        }
    }
}
