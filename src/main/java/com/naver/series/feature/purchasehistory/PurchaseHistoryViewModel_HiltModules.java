/*
 * Registers PurchaseHistoryViewModel in Hilt's view model map through two modules that share the
 * same lazy class key. One module marks the class as a known key, and the other binds the instance
 * itself.
 */
package com.naver.series.feature.purchasehistory;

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
    topLevelClass = PurchaseHistoryViewModel.class
)
public final class PurchaseHistoryViewModel_HiltModules {
  /**
   * Installed in the activity-retained component, this module only adds the class to the key set,
   * and the returned true is just a marker.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PurchaseHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Installed in the ViewModel component, where the view model itself is bound as a ViewModel
   * under its class key.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PurchaseHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PurchaseHistoryViewModel vm);

  }
}
