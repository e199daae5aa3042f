/*
 * Registers LockerFilterViewModel under its class key in Hilt's view model maps. BindsModule,
 * installed in ViewModelComponent, maps the key to the view model typed as ViewModel. KeyModule,
 * installed in ActivityRetainedComponent, puts the same key into the HiltViewModelMap key set with
 * the value true, so the key is listed there.
 */
package com.naver.series.feature.locker.common;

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
    topLevelClass = LockerFilterViewModel.class
)
public final class LockerFilterViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binding the concrete type as ViewModel lets a class-keyed lookup return it without the
     * caller naming LockerFilterViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LockerFilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LockerFilterViewModel vm);

  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(LockerFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
