package com.naver.series.feature.purchase.multi.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the two modules that register MultiPurchaseCheckoutViewModel with the Hilt view model
 * lookup.
 */
@OriginatingElement(
    topLevelClass = MultiPurchaseCheckoutViewModel.class
)
public final class MultiPurchaseCheckoutViewModel_HiltModules {
  /**
   * Empty module in ViewModelComponent.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Only the presence of this entry matters. The value is always true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
