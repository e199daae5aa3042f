/*
 * Empty abstract class; it declares no members for subclasses.
 */
package com.nhn.android.system;

public abstract class SystemInfoBase {
}
