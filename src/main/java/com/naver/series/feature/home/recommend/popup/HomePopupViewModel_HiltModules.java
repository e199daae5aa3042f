package com.naver.series.feature.home.recommend.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = HomePopupViewModel.class)
public final class HomePopupViewModel_HiltModules {
  /**
   * Registers HomePopupViewModel's key in the activity-retained component. The provided value is
   * always true.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provideKey() {
      return true;
    }
  }

  /**
   * Empty module installed in the view model component.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
