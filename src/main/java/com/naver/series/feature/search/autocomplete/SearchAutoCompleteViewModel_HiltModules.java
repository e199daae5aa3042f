/*
 * Registers SearchAutoCompleteViewModel for Hilt's view-model lookup in two parts that share the
 * same lazy class key. BindsModule maps the class to the built instance in ViewModelComponent, and
 * KeyModule adds the class to the key set in ActivityRetainedComponent.
 */
package com.naver.series.feature.search.autocomplete;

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
    topLevelClass = SearchAutoCompleteViewModel.class
)
public final class SearchAutoCompleteViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SearchAutoCompleteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchAutoCompleteViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SearchAutoCompleteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is the constant true; the entry's key is what the key set records.
      return true;
    }
  }
}
