/*
 * Registers FreeBoxViewModel with Hilt's view model lookup. KeyModule adds the class key to a key
 * set in the activity-retained component, and BindsModule maps the same key to the view model in
 * the view model component.
 */
package com.naver.series.feature.freebox;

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
    topLevelClass = FreeBoxViewModel.class
)
public final class FreeBoxViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always true; only the key's presence in the key set is used.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FreeBoxViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Stores the injected FreeBoxViewModel under its class key in the view model map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FreeBoxViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FreeBoxViewModel vm);

  }
}
