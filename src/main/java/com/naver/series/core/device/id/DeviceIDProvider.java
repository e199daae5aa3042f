package com.naver.series.core.device.id;

/**
 * The device id lookup under the name older callers use; DeviceIdProvider implements it.
 * Declared in Java so Kotlin callers can read deviceID as a property or call getDeviceID().
 */
public interface DeviceIDProvider {
    String getDeviceID();

    /** The Braze device id once it is known, else null. */
    String getBrazeDeviceID();
}
