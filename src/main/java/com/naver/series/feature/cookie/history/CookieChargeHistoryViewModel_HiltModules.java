/*
 * Registers CookieChargeHistoryViewModel with Hilt's view-model support in two parts. BindsModule
 * adds the instance to the view-model component's class-keyed map of ViewModels. KeyModule adds
 * the same class key to the activity-retained component's key set.
 */
package com.naver.series.feature.cookie.history;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = CookieChargeHistoryViewModel.class
)
public final class CookieChargeHistoryViewModel_HiltModules {
  private CookieChargeHistoryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * As an abstract binding, Dagger supplies vm from the view model's own binding, and the lazy
     * class key keys the entry by class name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CookieChargeHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CookieChargeHistoryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CookieChargeHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the value is always true.
      return true;
    }
  }
}
