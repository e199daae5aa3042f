/*
 * Registers RightContentsListViewModel with Hilt's view model lookup in two parts. KeyModule adds
 * the class as a key in the activity-retained key set. BindsModule maps that same class key to the
 * view model instance inside the view model component.
 */
package com.naver.series.feature.locker.rental;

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
    topLevelClass = RightContentsListViewModel.class
)
public final class RightContentsListViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RightContentsListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns a constant; the entry exists only to place the view model's class key in the
      // key-set map.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(RightContentsListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RightContentsListViewModel vm);

  }
}
