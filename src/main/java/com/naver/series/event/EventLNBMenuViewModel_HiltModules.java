package com.naver.series.event;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = EventLNBMenuViewModel.class
)
public final class EventLNBMenuViewModel_HiltModules {
  /**
   * Left empty, so it contributes no bindings of its own.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * This is always true, so the view model key is always registered.
     */
    public static boolean isEnabled() {
      return true;
    }
  }
}
