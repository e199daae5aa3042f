/*
 * Registers the search result tab view model for Hilt's view model lookup: the activity-retained
 * component gets a key set entry saying the class is injectable, and the view model component gets
 * a binding from the class key to an instance.
 */
package com.naver.series.feature.search.result;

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
    topLevelClass = SearchResultTabViewModel.class
)
public final class SearchResultTabViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SearchResultTabViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set only needs the entry to exist; true is a placeholder value.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SearchResultTabViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchResultTabViewModel vm);

  }
}
