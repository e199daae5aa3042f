/*
 * Base class for the application that owns the app-wide Hilt singleton component and fills the
 * application's own fields from it. A component manager holds a supplier that builds the
 * component, with an ApplicationContextModule wrapping this application. onCreate injects before
 * calling the framework's onCreate.
 */
package com.naver.series;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SeriesApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set once and never cleared, so repeated calls to injectSeriesApplicationMembers inject only
   * the first time.
   */
  private boolean injected = false;

  private final ApplicationComponentManager applicationComponentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The module is given this application instance, so dependencies that ask for the
      // application context receive it.
      return DaggerSeriesApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SeriesApplication.this)).build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return applicationComponentManager;
  }

  protected void injectSeriesApplicationMembers() {
    if (!injected) {
      injected = true;
      ((SeriesApplication_GeneratedInjector)generatedComponent()).injectSeriesApplication(((SeriesApplication) UnsafeCasts.<SeriesApplication>unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are already set when the
    // framework's onCreate runs.
    injectSeriesApplicationMembers();
    super.onCreate();
  }
}
