/*
 * Registers FavoriteEditViewModel for lookup by class. BindsModule puts the view model into a
 * ViewModel map in the view model component under its class key. KeyModule puts a true entry under
 * the same key into a key set in the activity-retained component.
 */
package com.naver.series.feature.locker.favorite;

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
    topLevelClass = FavoriteEditViewModel.class
)
public final class FavoriteEditViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the view model itself as a map entry, keyed lazily by class so the key is a class name
     * rather than a loaded class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FavoriteEditViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteEditViewModel vm);

  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The value is always true; only the presence of the key in the set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FavoriteEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
