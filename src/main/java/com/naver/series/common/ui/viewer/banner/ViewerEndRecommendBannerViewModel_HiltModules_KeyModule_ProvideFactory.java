/*
 * Provides the Boolean for KeyModule's key-set entry. get boxes provideEnabledValue, which returns
 * KeyModule.provide(), so the result is always true. InstanceHolder holds one shared instance that
 * is created when the holder is first used; one is enough because the factory holds no state.
 */
package com.naver.series.common.ui.viewer.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewerEndRecommendBannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    private static final class InstanceHolder {
        static final ViewerEndRecommendBannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewerEndRecommendBannerViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return Boolean.valueOf(provideEnabledValue());
    }

    public static boolean provideEnabledValue() {
        return ViewerEndRecommendBannerViewModel_HiltModules.KeyModule.provide();
    }
}
