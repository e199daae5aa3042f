package com.naver.series.common.download.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ViewerLaunchDownloadViewModel.class
)
public final class ViewerLaunchDownloadViewModel_HiltModules 
 {
  /**
   * This module declares no bindings.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule 
   {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule 
   {
    /**
     * Always true, so the key module always registers this view model's key.
     */
    public static boolean isEnabled() {
      return true;
    } }
}
