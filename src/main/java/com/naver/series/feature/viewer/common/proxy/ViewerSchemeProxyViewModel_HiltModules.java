package com.naver.series.feature.viewer.common.proxy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ViewerSchemeProxyViewModel.class
)
public final class ViewerSchemeProxyViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, so anything bound here follows each view model's scope.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * This always returns true. The value only marks the view model class as keyed in the
     * activity-retained component.
     */
    public static boolean provide() {
      return true;
    }
  }
}
