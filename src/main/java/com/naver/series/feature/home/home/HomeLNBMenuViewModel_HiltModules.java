/*
 * Registers HomeLNBMenuViewModel for Hilt's view model lookup through two modules keyed by the
 * same class.
 */
package com.naver.series.feature.home.home;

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
    topLevelClass = HomeLNBMenuViewModel.class
)
public final class HomeLNBMenuViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent; binds the view model into the ViewModel map under its class
   * key, so a request for that class yields this instance.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(HomeLNBMenuViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeLNBMenuViewModel vm);

  }

  /**
   * Installed in ActivityRetainedComponent; adds the class to the key set with the value true,
   * marking it as available without creating it.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(HomeLNBMenuViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
