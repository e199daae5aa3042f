/*
 * Registers ViewerStarterViewModel with Hilt's ViewModel lookup through two modules. KeyModule
 * adds the class key to the key set in the activity-retained component. BindsModule maps the same
 * class key to the ViewModel instance in the ViewModel component.
 */
package com.naver.series.common.ui.viewer.starter;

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
    topLevelClass = ViewerStarterViewModel.class
)
public final class ViewerStarterViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ViewerStarterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the constant true is just the value stored under it.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ViewerStarterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ViewerStarterViewModel vm);

  }
}
