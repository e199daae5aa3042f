package com.naver.gfpsdk.internal.location;

/**
 * Abstract location base type with no fields or methods.
 */
public abstract class LocationSessionBase {
}
