package com.naver.series.feature.contents.home;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the two modules that register ContentsHomeViewModel with Hilt's view model lookup.
 */
@OriginatingElement(
    topLevelClass = ContentsHomeViewModel.class
)
public final class ContentsHomeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * The value, always true, only marks this view model's key as present for the activity-retained
   * scope.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
