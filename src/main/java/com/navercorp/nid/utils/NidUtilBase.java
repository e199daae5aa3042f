/*
 * Empty abstract base class; declares only a public no-argument constructor.
 */
package com.navercorp.nid.utils;

public abstract class NidUtilBase {
   public NidUtilBase() {
   }
}
