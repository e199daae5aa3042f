// Stand-in for Firebase Remote Config, which the registry does not serve: one config value, read
// as the SDK reads it (a missing value gives "", 0, 0.0 or false).
package com.google.firebase.remoteconfig;

/**
 * Each getter parses the stored string on every call, so a value that cannot be parsed throws
 * IllegalArgumentException from the getter, not when it is set.
 */
public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value == null ? FirebaseRemoteConfig.DEFAULT_VALUE_FOR_STRING : value;
    }

    public long asLong() {
        if (value == null) return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_LONG;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.");
        }
    }

    public double asDouble() {
        if (value == null) return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_DOUBLE;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.");
        }
    }

    public boolean asBoolean() {
        if (value == null) return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_BOOLEAN;
        String v = value.trim().toLowerCase();
        if (v.matches("1|true|t|yes|y|on")) return true;
        if (v.matches("0|false|f|no|n|off|")) return false;
        throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
    }
}
