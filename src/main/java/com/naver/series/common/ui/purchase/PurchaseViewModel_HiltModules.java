/*
 * Registers PurchaseViewModel with Hilt's view model lookup through two Dagger modules that both
 * use the view model class as their map key. KeyModule is installed in the activity-retained
 * component and adds the class to the set of Hilt view model keys. BindsModule is installed in the
 * view model component and maps the same key to the injected instance, typed as ViewModel.
 */
package com.naver.series.common.ui.purchase;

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

@OriginatingElement(topLevelClass = PurchaseViewModel.class)
public final class PurchaseViewModel_HiltModules {

  public PurchaseViewModel_HiltModules() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PurchaseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true is only a marker; the map key is what records the class.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PurchaseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PurchaseViewModel vm);

  }
}
