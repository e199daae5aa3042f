/*
 * Abstract base type with no members, state or behaviour.
 */
package com.nhn.android.inappwebview;

public abstract class InAppWebViewBase
{
}
