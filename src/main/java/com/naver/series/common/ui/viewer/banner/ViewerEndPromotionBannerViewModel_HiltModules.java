package com.naver.series.common.ui.viewer.banner;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ViewerEndPromotionBannerViewModel.class)
public final class ViewerEndPromotionBannerViewModel_HiltModules {

    /**
     * Installed in the view model component; it declares no bindings of its own.
     */
    @InstallIn({ViewModelComponent.class})
    @Module
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        // Always true. The key module contributes this flag for the promotion view model in the
        // activity-retained component.
        public static boolean provideEnabled() {
            return true;
        }
    }
}
