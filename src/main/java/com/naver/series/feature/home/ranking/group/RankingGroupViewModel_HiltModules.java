/*
 * Registers RankingGroupViewModel for the Hilt ViewModel factory in two parts. BindsModule puts
 * the ViewModel into the ViewModel component's map of ViewModel bindings, and KeyModule records
 * the same class key in the activity-retained component's key set. Because both use one lazy class
 * key, a lookup by class finds both entries.
 */
package com.naver.series.feature.home.ranking.group;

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
    topLevelClass = RankingGroupViewModel.class
)
public final class RankingGroupViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
    /**
     * A binding rather than a provider method: the map value for this key is the injected
     * RankingGroupViewModel itself, exposed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RankingGroupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RankingGroupViewModel vm);

  }

  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
    /**
     * The value true only marks membership; the map key carries the information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RankingGroupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
