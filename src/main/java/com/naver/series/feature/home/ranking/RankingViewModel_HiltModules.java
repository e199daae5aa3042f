/*
 * Registers RankingViewModel with Hilt's view model lookup in two parts. BindsModule puts the view
 * model into a map keyed by its class inside the ViewModelComponent. KeyModule adds the same class
 * key with the value true to a key set in the ActivityRetainedComponent, which lists which view
 * models are registered.
 */
package com.naver.series.feature.home.ranking;

import dagger.Module;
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

@OriginatingElement(topLevelClass = RankingViewModel.class)
public final class RankingViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(RankingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RankingViewModel vm);

  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RankingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
