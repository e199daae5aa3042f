package com.naver.series.feature.viewer.common.end;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = EndViewViewModel.class
)
public final class EndViewViewModel_HiltModules {
  /**
   * provide() always returns true. Installing it in ActivityRetainedComponent marks
   * EndViewViewModel as a Hilt view model.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Holds no bindings here. It only installs into ViewModelComponent.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
