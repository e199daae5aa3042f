package com.naver.series.feature.locker.recentread;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RecentReadViewModel.class
)
public final class RecentReadViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The value carries no data. Its presence in the activity-retained map marks the class as a
     * Hilt view model.
     */
    public static boolean provide() {
      return true;
    }
  }
}
