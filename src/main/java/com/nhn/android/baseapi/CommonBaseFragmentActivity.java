/*
 * Base FragmentActivity that keeps app-wide lifecycle counts and passes lifecycle events to
 * AppActiveChecker, to an optional StateController and to a key-driven mode flagged by
 * AppDetailReport.csMode. The static createCount and resumeCount are shared by all subclass
 * instances: onCreate and onDestroy move the first, and onResume and onPause move the second. The
 * background and exit checks are Runnables posted to the decor view, so they run after the current
 * lifecycle callback returns. recentActivities keeps a short trail of resumed class names. After
 * onSaveInstanceState, the fragment controller's saved flag is reset through reflection.
 */
package com.nhn.android.baseapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.nhn.android.log.Logger;
import com.nhn.android.system.AppActiveChecker;
import com.nhn.android.system.AppDetailReport;
import com.nhn.android.system.RuntimePermissions;
import com.nhn.android.system.SystemInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Stack;

public class CommonBaseFragmentActivity extends FragmentActivity {
   /**
    * Raw Stack of simple class names with the newest on top; recordActivity caps it at 12 and
    * skips a name equal to the top.
    */
   public static final Stack recentActivities = new Stack();
   /**
    * Net count of created but not yet destroyed instances across all subclasses; it is passed to
    * the startup and terminate checks.
    */
   protected static int createCount = 0;
   /**
    * Incremented in onResume and decremented in onPause, so it counts the instances currently
    * resumed.
    */
   public static int resumeCount = 0;
   /**
    * Posted from onPause or from onStop, depending on the SystemInfo flags, so it runs after that
    * callback finishes.
    */
   final Runnable backgroundCheckTask = new Runnable() {
      @Override
      public void run() {
         AppActiveChecker.checkForeground(CommonBaseFragmentActivity.this.getApplicationContext());
         CommonBaseFragmentActivity.this.onAppBackgrounded();
      }
   };
   /**
    * Posted in onDestroy after createCount is decremented, so the check sees the count without
    * this instance.
    */
   final Runnable exitCheckTask = new Runnable() {
      @Override
      public void run() {
         AppActiveChecker.checkTerminated(CommonBaseFragmentActivity.this.getApplicationContext(), CommonBaseFragmentActivity.createCount);
      }
   };
   /**
    * True from onSaveInstanceState until the next onResume or onRestoreInstanceState.
    */
   protected boolean stateSaved = false;
   protected boolean extraFlag = false;
   protected StateController stateController = null;

   public static void recordActivity(String contextClassName) {
      if (contextClassName != null) {
         Stack stack = recentActivities;
         // Consecutive resumes of the same class add one entry: resuming A, A, B stores A, B.
         if (stack.isEmpty() || !contextClassName.equals(stack.peek())) {
            stack.push(contextClassName);
            // When a push makes 13 entries, the oldest one (index 0, the bottom) is dropped so 12
            // remain.
            if (stack.size() > 12) {
               stack.remove(0);
            }
         }
      }

   }

   /**
    * Hook for subclasses; it runs on the main thread right after the foreground check in
    * backgroundCheckTask.
    */
   protected void onAppBackgrounded() {
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (this.stateController != null) {
         this.stateController.onActivityResult(requestCode, resultCode, data);
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Incremented before checkStartup, so the check gets a count that includes this instance.
      ++createCount;
      AppActiveChecker.checkStartup(this, createCount, true);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if (this.stateController != null) {
         this.stateController.onDestroy();
      }

      --createCount;
      // Posting runs the exit check on a later pass of the message queue instead of inside
      // onDestroy.
      this.getWindow().getDecorView().post(this.exitCheckTask);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent msg) {
      // Each key acts only while csMode is set, and the key still reaches super afterwards.
      if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
         if (AppDetailReport.csMode) {
            AppDetailReport.finishCsMode(this.getApplicationContext());
         }
      } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
         if (AppDetailReport.csMode) {
            try {
               // The toast shows only when isViewVisible returns true; any exception is printed,
               // and the key still goes on to super.
               if (AppDetailReport.isViewVisible(this.getWindow().getDecorView())) {
                  Toast.makeText(this.getApplicationContext(), "Screen shot just saved ...", Toast.LENGTH_SHORT).show();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } else if (keyCode == KeyEvent.KEYCODE_MENU && AppDetailReport.csMode) {
         Toast.makeText(this.getApplicationContext(), "C/S Reporting...", Toast.LENGTH_SHORT).show();
         AppDetailReport.sendReport(this.getApplicationContext());
      }

      return super.onKeyDown(keyCode, msg);
   }

   @Override
   public boolean onKeyUp(int keyCode, KeyEvent msg) {
      // Returning true when shouldInterceptBack says so keeps the default back
      // handling from running.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         if (this.stateController != null) {
            // A busy controller consumes the back key release before shouldInterceptBack is
            // consulted.
            if (this.stateController.isBusy()) {
               return true;
            }
         }

         if (this.shouldInterceptBack()) {
            return true;
         }
      }

      // An exception from the default key-up handling is printed, and the key is reported as
      // handled.
      try {
         return super.onKeyUp(keyCode, msg);
      } catch (Exception e) {
         e.printStackTrace();
         return true;
      }
   }

   /**
    * Subclasses override this to consume the back key release; the default lets it through.
    */
   protected boolean shouldInterceptBack() {
      return false;
   }

   @Override
   protected void onPause() {
      // Decremented before the SystemInfo check and the super call; it pairs with the increment in
      // onResume.
      --resumeCount;
      // Complements the test in onStop: when neither stop-check flag is set the check is posted
      // here, otherwise onStop posts it, so each pause and stop pair posts it once.
      if (!SystemInfo.isStopCheckPlatform() && !SystemInfo.isStopCheckDevice()) {
         this.getWindow().getDecorView().post(this.backgroundCheckTask);
      }

      super.onPause();
      if (this.stateController != null) {
         this.stateController.onPause();
      }

   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      RuntimePermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
   }

   @Override
   protected void onRestart() {
      super.onRestart();
   }

   @Override
   protected void onRestoreInstanceState(Bundle state) {
      super.onRestoreInstanceState(state);
      this.stateSaved = false;
   }

   @Override
   protected void onResume() {
      // Cleared first, so that code run by super.onResume and by the controller sees the state as
      // not saved.
      this.stateSaved = false;
      // Only the simple class name is kept, so same-named classes from different packages produce
      // the same entry.
      recordActivity(this.getClass().getSimpleName());
      ++resumeCount;
      super.onResume();
      if (this.stateController != null) {
         this.stateController.onResume();
      }

      AppActiveChecker.checkPreviousActivation(this.getApplicationContext());
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Set after super saves state; the reflective call below resets only the fragment
      // controller's flag, so stateSaved stays true.
      this.stateSaved = true;
      this.noteFragmentStateNotSaved();
   }

   @Override
   protected void onStop() {
      super.onStop();
      if (SystemInfo.isStopCheckPlatform() || SystemInfo.isStopCheckDevice()) {
         this.getWindow().getDecorView().post(this.backgroundCheckTask);
      }

   }

   // Resets the fragment controller's saved-state flag through reflection on Activity.mFragments.
   private void noteFragmentStateNotSaved() {
      try {
         // Walks up superclasses until one is named Activity; if none is, getSuperclass returns
         // null, and the resulting exception is logged.
         Class clz = this.getClass();
         do {
            clz = clz.getSuperclass();
         } while (!"Activity".equals(clz.getSimpleName()));

         // mFragments is private to the framework class, so setAccessible is needed; any lookup or
         // invoke failure is only logged.
         Field F = clz.getDeclaredField("mFragments");
         F.setAccessible(true);
         Object mFragment = F.get(this);
         Method M = mFragment.getClass().getDeclaredMethod("noteStateNotSaved");
         M.invoke(mFragment);
         Logger.debug("DLOutState", "Successful call for noteStateNotSaved!!!");
      } catch (Exception e) {
         Logger.error("DLOutState", "Exception on worka FM.noteStateNotSaved", e);
      }

   }
}
