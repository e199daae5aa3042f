/*
 * Computes a curl point with a fixed offset of 20 on one axis. The other axis is either scaled by
 * the touch position (vertical) or set to twice the width.
 */
package com.naver.epub.transition;

import com.naver.epub.render.elements.CustomPoint;

public class CurlEffectConfigurationImpl implements CurlEffectConfiguration {
    public CurlEffectConfigurationImpl() {
    }

    /**
     * Scales value by how far position is from range, as a fraction of range. For example, value
     * 20, range 400 and position 100 give 20 * 300 / 400 = 15.
     */
    public static float computeScaledValue(float value, float range, float position) {
        return value * (Math.abs(range - position) / range);
    }

    @Override
    public CustomPoint computeCurlPoint(int width, int height, CustomPoint touchPoint, boolean vertical) {
        CustomPoint curlPoint = new CustomPoint();
        if (vertical) {
            curlPoint.setX(20.0F);
            // height / 2 is integer division before the cast, so a height of 801 uses range 400.
            curlPoint.setY(computeScaledValue(20.0F, (float) (height / 2), touchPoint.getY()));
        } else {
            curlPoint.setX((float) (width << 1));
            curlPoint.setY(20.0F);
        }

        return curlPoint;
    }
}
