/*
 * Declares the Hilt modules for MultiPurchaseViewModel. One binds the view model into Hilt's view
 * model map, and the other adds its class to the key set used to check whether a class has a Hilt
 * binding.
 */
package com.naver.series.feature.purchase.multi.viewmodel;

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
    topLevelClass = MultiPurchaseViewModel.class
)
public final class MultiPurchaseViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The binding is scoped to ViewModelComponent, and the lazy class key lets the map be keyed by
     * class name without loading the class early.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MultiPurchaseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MultiPurchaseViewModel vm);

  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Installed in ActivityRetainedComponent; only the presence of this key matters, and the value
     * is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MultiPurchaseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
