/*
 * Registers TicketViewModel for Hilt's view model map through two modules sharing one lazy class
 * key. KeyModule, installed in ActivityRetainedComponent, adds a key-set entry whose value is
 * always true, so only the key's presence matters. BindsModule, installed in ViewModelComponent,
 * binds the concrete view model under that key.
 */
package com.naver.series.feature.ticket.vm;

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
    topLevelClass = TicketViewModel.class
)
public final class TicketViewModel_HiltModules {
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(TicketViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(TicketViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TicketViewModel vm);

  }
}
