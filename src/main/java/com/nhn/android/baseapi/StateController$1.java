package com.nhn.android.baseapi;

/**
 * Calls onResume on the controller when run. The controller field must be assigned beforehand.
 */
class StateController$1 implements Runnable {
   StateController controller;

   @Override
   public void run() {
      controller.onResume();
   }
}
