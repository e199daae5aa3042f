package com.naver.series.feature.bridge.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BridgeCollectionViewModel.class
)
public final class BridgeCollectionViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The value is not read here; the binding itself registers BridgeCollectionViewModel as a Hilt
     * view model.
     */
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Empty, so it adds no bindings to ViewModelComponent.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
