/*
 * Registers EventBannerViewModel with Hilt's view model machinery in two parts, both keyed by the
 * same class.
 */
package com.naver.series.event.banner;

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

@OriginatingElement(
        topLevelClass = EventBannerViewModel.class
)
public final class EventBannerViewModel_HiltModules {
    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    // Adds the view model to the ViewModel map of the view-model component under its class key, so
    // the default factory can build it.
    @Binds
    @IntoMap
    @LazyClassKey(EventBannerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventBannerViewModel vm);

    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        // Adds the class to the key set in the activity-retained component; the value true only
        // marks membership.
        @Provides
        @IntoMap
        @LazyClassKey(EventBannerViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
