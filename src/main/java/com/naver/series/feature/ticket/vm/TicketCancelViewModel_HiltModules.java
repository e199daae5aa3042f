package com.naver.series.feature.ticket.vm;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TicketCancelViewModel.class
)
public final class TicketCancelViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent. provide() always returns true, so only the presence of
   * this binding matters, not its value.
   */
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Kept empty. It exists only to be installed in ViewModelComponent.
   */
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }
}
