package com.naver.series.feature.home.ranking;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = RankingViewModel.class)
public final class RankingViewModel_HiltModules {
  /**
   * Empty module installed in the ViewModel component.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always true, so the entry carries nothing beyond its key.
     */
    public static boolean provide() {
      return true;
    }
  }
}
