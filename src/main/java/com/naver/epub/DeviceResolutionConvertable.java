/*
 * Reports the device's width and height and converts values to and from device units.
 */
package com.naver.epub;

public interface DeviceResolutionConvertable {
    float deviceWidth();

    float deviceHeight();

    float toDevice(float value);

    float fromDevice(float value);
}
