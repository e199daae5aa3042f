/*
 * Registers RankingBridgeViewModel with Hilt's view model lookup in two parts. BindsModule maps
 * the view model under its class key inside the ViewModelComponent. KeyModule adds the same class
 * key, with the value true, to the key set held in the ActivityRetainedComponent, which records
 * which view models are registered.
 */
package com.naver.series.feature.home.ranking.bridge;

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

@OriginatingElement(topLevelClass = RankingBridgeViewModel.class)
public final class RankingBridgeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(RankingBridgeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RankingBridgeViewModel vm);

  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RankingBridgeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
