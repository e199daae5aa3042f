/*
 * Registers CookieShopViewModel with Hilt's view model lookup through two modules that share one
 * lazy class key. KeyModule, installed in the activity-retained component, adds the key to the
 * HiltViewModelMap.KeySet map. BindsModule, installed in the view model component, maps the same
 * key to the CookieShopViewModel binding typed as ViewModel.
 */
package com.naver.series.feature.cookie.charge.shop;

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

@OriginatingElement(topLevelClass = CookieShopViewModel.class)
public final class CookieShopViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CookieShopViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true carries no information; only the presence of the key in the set matters.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CookieShopViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CookieShopViewModel vm);

  }
}
