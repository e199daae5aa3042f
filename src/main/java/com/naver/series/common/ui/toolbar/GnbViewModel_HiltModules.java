/*
 * Holds the two Dagger modules that register GnbViewModel with Hilt's view model support. One
 * binds the instance into a class-keyed map in the view model component. The other adds the class
 * to a key set in the activity-retained component.
 */
package com.naver.series.common.ui.toolbar;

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
    topLevelClass = GnbViewModel.class
)
public final class GnbViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(GnbViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GnbViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(GnbViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; the entry only needs to exist under the GnbViewModel key.
      return true;
    }
  }
}
