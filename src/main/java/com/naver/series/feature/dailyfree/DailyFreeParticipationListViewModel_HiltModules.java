/*
 * Registers DailyFreeParticipationListViewModel with Hilt's view model lookup through two modules.
 * BindsModule adds the view model to the ViewModelComponent map, keyed by its class. KeyModule
 * adds the same lazy class key to the ActivityRetainedComponent key set, which is how Hilt
 * recognizes the class as one it builds.
 */
package com.naver.series.feature.dailyfree;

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

@OriginatingElement(
    topLevelClass = DailyFreeParticipationListViewModel.class
)
public final class DailyFreeParticipationListViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(DailyFreeParticipationListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DailyFreeParticipationListViewModel vm);

  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(DailyFreeParticipationListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks presence; the class key is what matters.
      return true;
    }
  }
}
