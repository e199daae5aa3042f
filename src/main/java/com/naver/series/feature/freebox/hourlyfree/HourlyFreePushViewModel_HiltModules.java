/*
 * Declares the two Hilt modules that register HourlyFreePushViewModel. BindsModule, in the view
 * model component, adds the view model to the class-keyed map used by Hilt's view model factory.
 * KeyModule, in the activity-retained component, adds the same class key to a key set so Hilt
 * recognises this class as one it can build.
 */
package com.naver.series.feature.freebox.hourlyfree;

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
    topLevelClass = HourlyFreePushViewModel.class
)
public final class HourlyFreePushViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(HourlyFreePushViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HourlyFreePushViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(HourlyFreePushViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
