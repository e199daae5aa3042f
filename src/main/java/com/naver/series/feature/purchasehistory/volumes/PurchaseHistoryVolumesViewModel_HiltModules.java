package com.naver.series.feature.purchasehistory.volumes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PurchaseHistoryVolumesViewModel.class
)
public final class PurchaseHistoryVolumesViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  /**
   * Provide() always returns true. The value acts only as a marker that this ViewModel class is
   * registered.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean Provide() {
      return true;
    }
  }
}
