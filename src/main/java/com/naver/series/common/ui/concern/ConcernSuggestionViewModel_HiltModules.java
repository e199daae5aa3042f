/*
 * Two Dagger modules that register ConcernSuggestionViewModel with Hilt. BindsModule, in the view
 * model component, puts the view model into a map keyed by its class. KeyModule, in the
 * activity-retained component, adds the same class key with the value true to a key set.
 */
package com.naver.series.common.ui.concern;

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
    topLevelClass = ConcernSuggestionViewModel.class
)
public final class ConcernSuggestionViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binding the concrete class under the ViewModel supertype means a lookup by its class key
     * returns it as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ConcernSuggestionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConcernSuggestionViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ConcernSuggestionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
