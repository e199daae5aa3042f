/*
 * Runnable that calls onResume on its controller field when run.
 */
package com.nhn.android.baseapi;

class StateControllerResumeRunnable implements Runnable {
   StateController controller;

   @Override
   public void run() {
      controller.onResume();
   }
}
