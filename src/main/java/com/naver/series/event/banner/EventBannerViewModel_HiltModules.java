package com.naver.series.event.banner;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = EventBannerViewModel.class
)
public final class EventBannerViewModel_HiltModules {
    /**
     * Empty module that ties the view model to ViewModelComponent.
     */
    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }

    /**
     * Installed in ActivityRetainedComponent, which survives configuration changes of the
     * activity.
     */
    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        // Always returns true.
        public static boolean provide() {
            return true;
        }
    }
}
