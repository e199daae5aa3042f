package com.naver.series.feature.home.recommend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RecommendHomeViewModel.class
)
public final class RecommendHomeViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
  }

  /**
   * provide() always returns true. Only the presence of this binding marks RecommendHomeViewModel
   * as a Hilt view model.
   */
  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
