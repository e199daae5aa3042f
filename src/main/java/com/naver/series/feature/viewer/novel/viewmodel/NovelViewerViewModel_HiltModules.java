/*
 * Registers NovelViewerViewModel with Hilt through two modules. One module supplies the ViewModel
 * itself at ViewModel scope; the other marks its class as a known Hilt ViewModel at
 * activity-retained scope. Both use the same lazy class key.
 */
package com.naver.series.feature.viewer.novel.viewmodel;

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
    topLevelClass = NovelViewerViewModel.class
)
public final class NovelViewerViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    /**
     * Adds the ViewModel to Hilt's ViewModel map under its class key, letting Hilt's ViewModel
     * factory find its constructor binding when that class is requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NovelViewerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NovelViewerViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Puts the class key into Hilt's key set; the value is always true and only the key's presence
     * carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NovelViewerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
