/*
 * Registers EventLNBMenuViewModel with Hilt in two parts. BindsModule maps its class key to the
 * instance in the view model component, and KeyModule adds the same key to the key set in the
 * activity-retained component.
 */
package com.naver.series.event;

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
    topLevelClass = EventLNBMenuViewModel.class
)
public final class EventLNBMenuViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(EventLNBMenuViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventLNBMenuViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(EventLNBMenuViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // What matters is that the key is present; true is the fixed value stored for it.
      return true;
    }
  }
}
