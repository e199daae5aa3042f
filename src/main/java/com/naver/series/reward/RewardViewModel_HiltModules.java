/*
 * Registers RewardViewModel with Hilt's view-model lookup in two parts: a ViewModel binding keyed
 * by class in the view-model component, and a key-set entry in the activity-retained component.
 */
package com.naver.series.reward;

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
    topLevelClass = RewardViewModel.class
)
public final class RewardViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds rather than provides, so the map value is RewardViewModel itself, built by its own
     * factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RewardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RewardViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RewardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the key matters in this key set.
      return true;
    }
  }
}
