/*
 * Builds a SoriPlayer bound to the given SoriPlayerHost.
 */
package com.naver.audio;

public interface ISoriPlayerFactory {
    SoriPlayer build(SoriPlayerHost playerHost);
}
