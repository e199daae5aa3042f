/*
 * Registers LockerViewModel with Hilt's ViewModel maps under the lazy class key. KeyModule, in the
 * activity-retained component, adds the class to the key set. BindsModule, in the ViewModel
 * component, binds the instance into the ViewModel map. Hilt's ViewModel factory needs both
 * entries to find and build the ViewModel.
 */
package com.naver.series.feature.locker;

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
    topLevelClass = LockerViewModel.class
)
public final class LockerViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(LockerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the value is a constant true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Maps the LockerViewModel class key to the injected instance, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LockerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LockerViewModel vm);

  }
}
