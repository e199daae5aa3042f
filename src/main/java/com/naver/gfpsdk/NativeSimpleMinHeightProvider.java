package com.naver.gfpsdk;

/**
 * Final min-height provider type for native simple ad options, with no members of its own.
 */
public final class NativeSimpleMinHeightProvider implements GfpNativeSimpleAdOptions.MinHeightProvider {
}
