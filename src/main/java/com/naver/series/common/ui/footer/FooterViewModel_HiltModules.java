/*
 * Registers FooterViewModel with Hilt's view model lookup in two halves. BindsModule puts the
 * instance into the ViewModel map inside ViewModelComponent. KeyModule adds the class key to the
 * HiltViewModelMap key set in the activity-retained component, and the instance can only be looked
 * up when both are in place.
 */
package com.naver.series.common.ui.footer;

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
    topLevelClass = FooterViewModel.class
)
public final class FooterViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(FooterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FooterViewModel vm);

  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FooterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key counts; true just fills the Boolean slot of the key-set map.
      return true;
    }
  }
}
