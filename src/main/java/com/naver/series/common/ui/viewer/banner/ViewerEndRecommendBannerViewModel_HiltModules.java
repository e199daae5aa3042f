/*
 * Registers the recommend banner ViewModel with Hilt's ViewModel support under its class key in
 * two maps. BindsModule, in the ViewModel component, maps the class to the instance. KeyModule, in
 * the activity-retained component, adds the same key with true. Hilt's ViewModel factory checks
 * that key set to decide which classes it builds, so the two entries must name the same class.
 */
package com.naver.series.common.ui.viewer.banner;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = ViewerEndRecommendBannerViewModel.class)
public final class ViewerEndRecommendBannerViewModel_HiltModules {

    @InstallIn({ViewModelComponent.class})
    @Module
    public abstract static class BindsModule {
    // Exposes the concrete ViewModel as a plain ViewModel map value; its factory supplies the
    // instance.
    @Binds
    @IntoMap
    @LazyClassKey(ViewerEndRecommendBannerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ViewerEndRecommendBannerViewModel vm);

    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(ViewerEndRecommendBannerViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The key set only needs the key present, so the value is a constant true.
            return true;
        }
    }
}
