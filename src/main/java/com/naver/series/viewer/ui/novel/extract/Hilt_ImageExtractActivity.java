/*
 * Injects ImageExtractActivity through Hilt on top of NavigationBaseActivity and sends its
 * ViewModel creation through the Hilt factory. The constructor registers a context listener, so
 * inject() runs while super.onCreate is in progress; onCreate then fetches the
 * SavedStateHandleHolder from the activity component, and onDestroy clears it. componentManager()
 * lazily builds the one ActivityComponentManager shared by injection and the holder lookup.
 */
package com.naver.series.viewer.ui.novel.extract;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.naver.series.core.ui.NavigationBaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentApplication;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ImageExtractActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {
   /**
    * Guards the first creation of componentManager; because that field is volatile, a thread
    * reading it outside the lock sees a fully built manager.
    */
   private final Object componentLock = new Object();
   private volatile ActivityComponentManager componentManager;
   /**
    * Set before the component call, so repeated calls to inject() do nothing after the first.
    */
   private boolean injected = false;
   /**
    * Stays null when the application is not a GeneratedComponentApplication, which is why
    * onDestroy checks it before clearing.
    */
   private SavedStateHandleHolder componentHelper;

   /**
    * The listener has to be added in the constructor, before onCreate dispatches the
    * context-available event, or injection would never run.
    */
   Hilt_ImageExtractActivity() {
      registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_ImageExtractActivity.this.inject();
         }
      });
   }

   private void injectOnCreate() {
      if (this.getApplication() instanceof GeneratedComponentApplication) {
         this.componentHelper = this.componentManager().getSavedStateHandleHolder();
         // A holder that is already valid keeps what it has; only an invalid one is given the
         // extras below.
         if (!this.componentHelper.isInvalid()) {
            return;
         }

         // Hand the creation extras to a holder that has not been set up yet
         this.componentHelper.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   @Override
   public final ActivityComponentManager componentManager() {
      // Double-checked locking: the unlocked read is the fast path, and the second check inside
      // the lock stops two threads from each creating a manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   /**
    * Overridable hook; componentManager() calls it at most once per activity, while holding
    * componentLock.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   /**
    * Casts the component to ImageExtractComponent to fill this activity's injected members; a
    * component lacking that interface fails with ClassCastException.
    */
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ImageExtractComponent)this.generatedComponent()).injectActivity((ImageExtractActivity)UnsafeCasts.unsafeCast(this));
      }
   }

   /**
    * Wraps the superclass factory so Hilt-aware ViewModels are built from the component, with the
    * superclass factory kept as the fallback.
    */
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.injectOnCreate();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Runs after super.onDestroy; the null check covers applications that never supplied a
      // holder.
      SavedStateHandleHolder holder = this.componentHelper;
      if (holder != null) {
         holder.clear();
      }

   }
}
