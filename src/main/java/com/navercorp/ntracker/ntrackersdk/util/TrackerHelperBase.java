/*
 * Empty abstract base class; declares only a public no-argument constructor.
 */
package com.navercorp.ntracker.ntrackersdk.util;

public abstract class TrackerHelperBase {
   public TrackerHelperBase() {
   }
}
