/*
 * Wires ContentsHomeBundlePurchaseViewModel into Hilt's view model lookup. BindsModule adds the
 * instance to the view model map in the ViewModelComponent. KeyModule adds the class to the key
 * set in the ActivityRetainedComponent, which lets the factory recognize the class as a Hilt view
 * model before creating it.
 */
package com.naver.series.feature.contents.home.bundle.purchase;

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

/**
 * Hilt modules generated for {@link ContentsHomeBundlePurchaseViewModel}.
 */
@OriginatingElement(
    topLevelClass = ContentsHomeBundlePurchaseViewModel.class
)
public final class ContentsHomeBundlePurchaseViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds by type into the map that the Hilt view model factory consults when this class is
     * requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ContentsHomeBundlePurchaseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContentsHomeBundlePurchaseViewModel vm);

  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ContentsHomeBundlePurchaseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns true unconditionally; membership in the key set, not the value, marks the class as
      // a Hilt view model.
      return true;
    }
  }
}
