/*
 * Wires EntranceViewModel into Hilt's view-model lookup in two halves. One module binds the view
 * model into a class-keyed map in the view-model component. The other adds the same key to a key
 * set in the activity-retained component.
 */
package com.naver.series.home;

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
    topLevelClass = EntranceViewModel.class
)
public final class EntranceViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(EntranceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EntranceViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(EntranceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value carries no data; only the entry's key matters, marking EntranceViewModel as
      // part of the key set.
      return true;
    }
  }
}
