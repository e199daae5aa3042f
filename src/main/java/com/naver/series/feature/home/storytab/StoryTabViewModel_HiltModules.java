/*
 * Holds two Dagger modules that register StoryTabViewModel with Hilt's view model lookup.
 * BindsModule, installed in the view model component, puts the instance into the map keyed by its
 * class. KeyModule, installed in the activity-retained component, adds the same class key with the
 * value true to the key set.
 */
package com.naver.series.feature.home.storytab;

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
    topLevelClass = StoryTabViewModel.class
)
public final class StoryTabViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(StoryTabViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StoryTabViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(StoryTabViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed at true; what matters is that the entry exists under the class key.
      return true;
    }
  }
}
