/*
 * Registers BridgeCollectionViewModel with Hilt's view-model lookup through two modules keyed by
 * the same class. KeyModule, in the activity-retained component, adds the class to the key set of
 * injectable view models. BindsModule, in the view-model component, maps that same key to the
 * injected instance typed as ViewModel.
 */
package com.naver.series.feature.bridge.viewmodel;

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
    topLevelClass = BridgeCollectionViewModel.class
)
public final class BridgeCollectionViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(BridgeCollectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries no meaning; the presence of the map entry under this key is what
      // marks the class.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(BridgeCollectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BridgeCollectionViewModel vm);

  }
}
