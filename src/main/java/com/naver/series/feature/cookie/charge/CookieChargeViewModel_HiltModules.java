/*
 * Registers CookieChargeViewModel with Hilt's view-model lookup. BindsModule adds the view model
 * to the ViewModelComponent's map under its class key. KeyModule adds the same class key, with the
 * value true, to the key set in the activity-retained component. The key set marks the class as
 * one Hilt builds, and the map supplies the instance.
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
    topLevelClass = CookieChargeViewModel.class
)
public final class CookieChargeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CookieChargeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CookieChargeViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CookieChargeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
