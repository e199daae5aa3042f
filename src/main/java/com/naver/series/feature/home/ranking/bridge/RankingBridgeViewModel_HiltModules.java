package com.naver.series.feature.home.ranking.bridge;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = RankingBridgeViewModel.class)
public final class RankingBridgeViewModel_HiltModules {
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
     * Always true, so only the key of this entry carries meaning.
     */
    public static boolean provide() {
      return true;
    }
  }
}
