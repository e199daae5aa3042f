/*
 * Registers RecentReadViewModel with Hilt in two parts. BindsModule puts the ViewModel into the
 * ViewModelComponent map used to create it. KeyModule adds an entry under the same class key to
 * the ActivityRetainedComponent key set, marking the class as one Hilt may create.
 */
package com.naver.series.feature.locker.recentread;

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
    topLevelClass = RecentReadViewModel.class
)
public final class RecentReadViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the ViewModel under its class key; RecentReadViewModel_Factory supplies its
     * constructor arguments.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RecentReadViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecentReadViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RecentReadViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
