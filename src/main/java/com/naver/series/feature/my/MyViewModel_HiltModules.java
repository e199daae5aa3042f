/*
 * Registers MyViewModel with Hilt in two halves. BindsModule, in the view-model component, places
 * the MyViewModel instance into the view-model map under its class key. KeyModule, in the
 * activity-retained component, adds the same class key to the key set that marks MyViewModel as
 * Hilt-managed.
 */
package com.naver.series.feature.my;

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
    topLevelClass = MyViewModel.class
)
public final class MyViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(MyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what matters is that MyViewModel's key is present in the key
      // set.
      return true;
    }
  }
}
