/*
 * Registers EndViewViewModel with Hilt's view-model lookup in two halves: KeyModule marks the
 * class as known in the activity-retained component, and BindsModule maps the same class key to
 * the view-model instance in the view-model component.
 */
package com.naver.series.feature.viewer.common.end;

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
    topLevelClass = EndViewViewModel.class
)
public final class EndViewViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(EndViewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries no meaning; only the presence of the key in the set matters.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(EndViewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EndViewViewModel vm);

  }
}
