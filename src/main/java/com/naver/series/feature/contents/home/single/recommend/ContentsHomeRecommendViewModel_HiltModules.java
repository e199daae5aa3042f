/*
 * Holds the two Hilt modules that register ContentsHomeRecommendViewModel. BindsModule, in the
 * view model component, adds it to the view model map under a lazy class key. KeyModule, in the
 * activity-retained component, adds a true marker under that same key to the key set. Hilt's view
 * model factory needs both entries to recognize and build the class.
 */
package com.naver.series.feature.contents.home.single.recommend;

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
    topLevelClass = ContentsHomeRecommendViewModel.class
)
public final class ContentsHomeRecommendViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The abstract binding only upcasts the injectable view model to ViewModel, so no construction
     * logic lives here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ContentsHomeRecommendViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContentsHomeRecommendViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true, because only the presence of the key matters to the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ContentsHomeRecommendViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
