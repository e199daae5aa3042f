package com.naver.gfpsdk;

/**
 * Final max-height provider type for native simple ad options, with no members of its own.
 */
public final class NativeSimpleMaxHeightProvider implements GfpNativeSimpleAdOptions.MaxHeightProvider {
}
