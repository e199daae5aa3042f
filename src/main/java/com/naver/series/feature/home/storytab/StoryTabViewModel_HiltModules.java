package com.naver.series.feature.home.storytab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = StoryTabViewModel.class
)
public final class StoryTabViewModel_HiltModules {
  /**
   * Empty module installed in ViewModelComponent. It carries the binding keyed by the view model's
   * class name.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always true. Only the key's presence matters, not the value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
