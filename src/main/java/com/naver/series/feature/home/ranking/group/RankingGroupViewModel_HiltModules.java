package com.naver.series.feature.home.ranking.group;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RankingGroupViewModel.class
)
public final class RankingGroupViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
  }

  /**
   * provide() always returns true. Only the presence of this binding marks RankingGroupViewModel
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
