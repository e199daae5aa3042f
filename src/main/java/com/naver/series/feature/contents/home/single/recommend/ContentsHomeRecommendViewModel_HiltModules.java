package com.naver.series.feature.contents.home.single.recommend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ContentsHomeRecommendViewModel.class
)
public final class ContentsHomeRecommendViewModel_HiltModules {
  /**
   * Empty module installed in the view model component.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always true; only the existence of this binding matters, not its value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
