package com.naver.series.feature.locker.common;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = LockerFilterViewModel.class
)
public final class LockerFilterViewModel_HiltModules {
  /**
   * Empty module that declares no bindings of its own.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true. It reads no state and takes no input.
     */
    public static boolean provide() {
      return true;
    }
  }
}
