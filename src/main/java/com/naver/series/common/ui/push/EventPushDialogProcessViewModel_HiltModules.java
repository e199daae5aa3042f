/*
 * Registers EventPushDialogProcessViewModel with Hilt's view model lookup through two Dagger
 * modules keyed on the view model class. KeyModule is installed in the activity-retained component
 * and adds the class to the set of known keys. BindsModule is installed in the view model
 * component and maps that same key to the injected instance as a ViewModel.
 */
package com.naver.series.common.ui.push;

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

@OriginatingElement(topLevelClass = EventPushDialogProcessViewModel.class)
public final class EventPushDialogProcessViewModel_HiltModules {

  public EventPushDialogProcessViewModel_HiltModules() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(EventPushDialogProcessViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key carries information; true is a fixed marker.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(EventPushDialogProcessViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventPushDialogProcessViewModel vm);

  }
}
