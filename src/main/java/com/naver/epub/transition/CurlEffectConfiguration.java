/*
 * Contract for computing a curl control point from view size, touch point and orientation.
 */
package com.naver.epub.transition;

import com.naver.epub.render.elements.CustomPoint;

public interface CurlEffectConfiguration {
    CustomPoint computeCurlPoint(int width, int height, CustomPoint touchPoint, boolean vertical);
}
