package com.naver.series.feature.purchasehistory.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DetailMultiPurchaseInfoViewModel.class
)
public final class DetailMultiPurchaseInfoViewModel_HiltModules {
  /**
   * Empty module installed in ViewModelComponent.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  /**
   * Installed in ActivityRetainedComponent. provide always returns true and is exposed through
   * KeyModule_ProvideFactory.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
