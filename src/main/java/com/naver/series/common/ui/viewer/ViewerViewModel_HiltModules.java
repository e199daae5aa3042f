/*
 * Registers ViewerViewModel with Hilt's ViewModel support in two parts, both keyed by the same
 * class.
 */
package com.naver.series.common.ui.viewer;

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

@OriginatingElement(topLevelClass = ViewerViewModel.class)
public final class ViewerViewModel_HiltModules {

    /**
     * Adds the class to the activity-retained key set, so Hilt knows the ViewModel is injectable
     * before any ViewModelComponent exists.
     */
    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(ViewerViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }

    /**
     * Maps the same class key to the ViewModel instance inside ViewModelComponent, which is where
     * the ViewModel is created.
     */
    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ViewerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ViewerViewModel vm);

    }
}
