/*
 * Registers FreeBoxTabViewModel with Hilt's view model lookup in two parts. KeyModule puts the
 * class key into a key set in the activity-retained component, which marks the class as
 * injectable. BindsModule maps that same key to the view model instance in the view model
 * component.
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
    topLevelClass = FreeBoxTabViewModel.class
)
public final class FreeBoxTabViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The value is always true; only the presence of the FreeBoxTabViewModel key in the key set
     * matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FreeBoxTabViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The bound value is whatever the injected FreeBoxTabViewModel factory produces, stored under
     * its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FreeBoxTabViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FreeBoxTabViewModel vm);

  }
}
