/*
 * Registers DetailMultiPurchaseInfoViewModel with Hilt's view model support through two modules
 * that must use the same class key. BindsModule puts the instance into the view model map of the
 * ViewModelComponent. KeyModule adds the class to the key set held at activity-retained scope.
 */
package com.naver.series.feature.purchasehistory.detail;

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
    topLevelClass = DetailMultiPurchaseInfoViewModel.class
)
public final class DetailMultiPurchaseInfoViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    /**
     * Binds the view model under its class key so the Hilt view model factory can create it by
     * class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DetailMultiPurchaseInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DetailMultiPurchaseInfoViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The value is always true; only the presence of the key in the set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DetailMultiPurchaseInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
