package com.naver.series.feature.ticket.vm;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TicketViewModel.class
)
public final class TicketViewModel_HiltModules {
  /**
   * provide() always returns true. The binding's presence in ActivityRetainedComponent is what
   * registers TicketViewModel.
   */
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Empty by design. It only marks installation in ViewModelComponent.
   */
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }
}
