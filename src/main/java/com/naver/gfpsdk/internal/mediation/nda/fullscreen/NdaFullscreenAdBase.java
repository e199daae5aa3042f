package com.naver.gfpsdk.internal.mediation.nda.fullscreen;

/**
 * Abstract fullscreen ad base type with no fields or methods.
 */
public abstract class NdaFullscreenAdBase {
}
