/*
 * Registers DownloadListViewModel with Hilt's view model lookup in two parts. BindsModule puts the
 * instance into the ViewModelComponent map under the class key. KeyModule adds the same class key
 * to the activity-retained key set, so the Hilt view model factory knows the class can be
 * injected. Both use one lazy class key, so they must name the same class.
 */
package com.naver.series.download.list;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = DownloadListViewModel.class
)
public final class DownloadListViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being created; Dagger only reads its nested
   * modules.
   */
  private DownloadListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DownloadListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DownloadListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DownloadListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant value carries no meaning. Only the presence of the class key in the key set
      // is read.
      return true;
    }
  }
}
