/*
 * Registers ExcessDeviceManageViewModel with Hilt through two modules. One binds it into the view
 * model map, and the other marks its class in the key set.
 */
package com.naver.series.common.device;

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
    topLevelClass = ExcessDeviceManageViewModel.class
)
public final class ExcessDeviceManageViewModel_HiltModules {
  /**
   * Installed in the view model component, mapping the class key to the view model instance Hilt
   * constructs.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ExcessDeviceManageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ExcessDeviceManageViewModel vm);

  }

  /**
   * Installed in the activity-retained component; the constant true only marks the class key as
   * present.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ExcessDeviceManageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
