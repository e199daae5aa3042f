/*
 * Finds ad provider modules by reflection and records which adapter classes each one offers,
 * grouped as banner, video, native and combined. initialize must run after AdManager.init has set
 * its instance. It copies the options map and instantiates each listed ProviderConfiguration class
 * found at runtime. It collects the adapters that carry the Provider annotation and defers each
 * configuration's own initialize until the advertising id fetch ends. Lookups read the options by
 * render type or read the adapter sets, and one query merges banner, native and combined adapters.
 */
package com.naver.gfpsdk;

import android.content.Context;

import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.provider.GfpAdAdapter;
import com.naver.gfpsdk.provider.GfpCombinedAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeAdAdapter;
import com.naver.gfpsdk.provider.GfpProviderOptions;
import com.naver.gfpsdk.provider.GfpVideoAdAdapter;
import com.naver.gfpsdk.provider.Provider;
import com.naver.gfpsdk.provider.ProviderConfiguration;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Singleton class {@code AdProviderManager} manages ad-adapter.
 * Ad-adapter determines which ad-package should call(render).
 */
public final class AdProviderManager {

    private final static String LOG_TAG = AdProviderManager.class.getSimpleName();

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    static AdProviderManager instance;

    /**
     * Keyed by render type; it holds only what the last initialize passed in.
     */
    final EnumMap<RenderType, GfpProviderOptions> providerOptionsMap = new EnumMap<>(RenderType.class);
    final Set<ProviderConfiguration> providerConfigurations = new HashSet<>();

    final Set<Class<? extends GfpAdAdapter>> bannerAdapterClasses = new HashSet<>();
    final Set<Class<? extends GfpVideoAdAdapter>> videoAdapterClasses = new HashSet<>();
    final Set<Class<? extends GfpNativeAdAdapter>> nativeAdapterClasses = new HashSet<>();
    final Set<Class<? extends GfpCombinedAdAdapter>> combinedAdapterClasses = new HashSet<>();

    public static AdProviderManager getInstance() {
        if (instance == null) {
            instance = new AdProviderManager();
        }

        return instance;
    }

    AdProviderManager() {

    }

    /**
     * The configurations must be loaded before the four adapter passes, because each pass only
     * iterates providerConfigurations.
     */
    void initialize(
            Context applicationContext,
            EnumMap<RenderType, GfpProviderOptions> providerOptionsMap
    ) {
        setProviderOptionsMap(providerOptionsMap);
        setProviderConfigurations();
        setBannerAdAdapters();
        setVideoAdAdapters();
        setNativeAdAdapters();
        setCombinedAdAdapters();
        // initializeProvider runs when the id fetch ends, on the fetch thread, or at once on this
        // thread if the fetch has already ended. getInstance throws if AdManager.init has not run.
        AdManager.getInstance().setAdIdInitializedListener(() -> initializeProvider(applicationContext));
    }

    void setProviderOptionsMap(EnumMap<RenderType, GfpProviderOptions> providerOptionsMap) {
        // Replaces the options rather than merging them, so options from an earlier initialize are
        // dropped.
        this.providerOptionsMap.clear();
        this.providerOptionsMap.putAll(providerOptionsMap);
    }

    public final GfpProviderOptions findProviderOptionsByRenderType(RenderType renderType) {
        return providerOptionsMap.get(renderType);
    }

    void setProviderConfigurations() {
        // Configurations are cleared before they are reloaded, but the four adapter sets are only
        // ever added to.
        providerConfigurations.clear();

        Set<String> classNames = AvailableProviderConfiguration.getClassNamesSet();
        for (String className : classNames) {
            try {
                // Class.forName fails for a provider that is not packaged in the app; the catch
                // logs a warning and skips it, so only providers present at runtime are
                // configured. newInstance needs an accessible no-argument constructor.
                Class<?> providerConfigurationClass = Class.forName(className);
                ProviderConfiguration configuration =
                        (ProviderConfiguration) providerConfigurationClass.newInstance();

                providerConfigurations.add(configuration);

            } catch (Exception e) {
                GfpLogger.w(LOG_TAG, "Failed to instantiate a ProviderConfiguration.");
            }
        }
    }

    void initializeProvider(Context currentContext) {
        // Receives the application context that was passed to initialize.
        for (ProviderConfiguration providerConfiguration : providerConfigurations) {
            providerConfiguration.initialize(currentContext);
        }
    }

    void setBannerAdAdapters() {
        for (ProviderConfiguration providerConfiguration : providerConfigurations) {
            Class<? extends GfpAdAdapter> bannerAdAdapter = providerConfiguration.getBannerAdAdapter();
            // A null adapter means this configuration offers no banner adapter; the video, native
            // and combined passes do the same for their own types.
            if (bannerAdAdapter == null) {
                continue;
            }

            Provider annotation = bannerAdAdapter.getAnnotation(Provider.class);
            // Only classes with the Provider annotation are registered; the rest are logged and
            // left out.
            if (annotation != null) {
                bannerAdapterClasses.add(bannerAdAdapter);
            } else {
                GfpLogger.w(LOG_TAG, bannerAdAdapter.getSimpleName() + "(Banner adapter) has no provider annotation.");
            }
        }
    }

    void setVideoAdAdapters() {
        for (ProviderConfiguration providerConfiguration : providerConfigurations) {
            Class<? extends GfpVideoAdAdapter> videoAdAdapter = providerConfiguration.getVideoAdAdapter();
            if (videoAdAdapter == null) {
                continue;
            }

            Provider annotation = videoAdAdapter.getAnnotation(Provider.class);
            if (annotation != null) {
                videoAdapterClasses.add(providerConfiguration.getVideoAdAdapter());
            } else {
                GfpLogger.w(LOG_TAG, videoAdAdapter.getSimpleName() + "(VideoAdapter) has no provider annotation.");
            }
        }
    }

    void setNativeAdAdapters() {
        for (ProviderConfiguration providerConfiguration : providerConfigurations) {
            Class<? extends GfpNativeAdAdapter> nativeAdAdapter = providerConfiguration.getNativeAdAdapter();
            if (nativeAdAdapter == null) {
                continue;
            }

            Provider annotation = nativeAdAdapter.getAnnotation(Provider.class);
            if (annotation != null) {
                nativeAdapterClasses.add(nativeAdAdapter);
            } else {
                GfpLogger.w(LOG_TAG, nativeAdAdapter.getSimpleName() + "(NativeAdapter) has no provider annotation.");
            }
        }
    }

    void setCombinedAdAdapters() {
        for (ProviderConfiguration providerConfiguration : providerConfigurations) {
            Class<? extends GfpCombinedAdAdapter> combinedAdAdapter = providerConfiguration.getCombinedAdAdapter();
            if (combinedAdAdapter == null) {
                continue;
            }

            Provider annotation = combinedAdAdapter.getAnnotation(Provider.class);
            if (annotation != null) {
                combinedAdapterClasses.add(combinedAdAdapter);
            } else {
                GfpLogger.w(LOG_TAG, combinedAdAdapter.getSimpleName() + "(CombinedAdapter) has no provider annotation.");
            }
        }
    }

    /**
     * These getters return the internal sets themselves, not copies.
     */
    Set<Class<? extends GfpAdAdapter>> getBannerAdAdapters() {
        return bannerAdapterClasses;
    }

    Set<Class<? extends GfpVideoAdAdapter>> getVideoAdAdapters() {
        return videoAdapterClasses;
    }

    Set<Class<? extends GfpNativeAdAdapter>> getNativeAdAdapters() {
        return nativeAdapterClasses;
    }

    /**
     * Builds a new set on each call; as a HashSet it keeps a class found in more than one group
     * only once.
     */
    Set<Class<? extends GfpAdAdapter>> getBannerNativeAdAdapters() {
        Set<Class<? extends GfpAdAdapter>> bannerAndNativeAdAdapters = new HashSet<>();
        bannerAndNativeAdAdapters.addAll(bannerAdapterClasses);
        bannerAndNativeAdAdapters.addAll(nativeAdapterClasses);
        bannerAndNativeAdAdapters.addAll(combinedAdapterClasses);
        return bannerAndNativeAdAdapters;
    }
}
