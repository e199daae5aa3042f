/*
 * Registers CookiePinViewModel for Hilt's view-model lookup. BindsModule binds the instance into
 * the ViewModelComponent map, keyed by its class. KeyModule puts the same class key, with the
 * value true, into the key set installed in the activity-retained component. Both entries must use
 * the same key for Hilt to match the key set to the map.
 */
package com.naver.series.feature.cookie.charge;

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
    topLevelClass = CookiePinViewModel.class
)
public final class CookiePinViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CookiePinViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CookiePinViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CookiePinViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
