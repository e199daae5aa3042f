/*
 * Registers ViewerLaunchDownloadViewModel with Hilt's view-model lookup in two parts: BindsModule
 * maps the class key to the view model in the view-model component, and KeyModule adds the same
 * class key to the key set in the activity-retained component.
 */
package com.naver.series.common.download.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ViewerLaunchDownloadViewModel.class
)
public final class ViewerLaunchDownloadViewModel_HiltModules 
 {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule 
   {
    @Binds
    @IntoMap
    @LazyClassKey(ViewerLaunchDownloadViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ViewerLaunchDownloadViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule 
   {
    @Provides
    @IntoMap
    @LazyClassKey(ViewerLaunchDownloadViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters in this map entry; the value true just marks the class as present.
      return true;
    } }
}
