/*
 * Carries two user values, an adult-check flag and a device hash string, in an immutable object
 * built through the nested Builder. An unset flag is false and an unset hash is null, and toString
 * dumps both on separate lines.
 */
package com.nhn.android.nbooks.entry;

public class UserData {

    public final boolean isAdultCheck;
    public final String deviceHash;

    private UserData(Builder builder) {
        isAdultCheck = builder.isAdultCheck;
        deviceHash = builder.deviceHash;
    }

    @Override
    public String toString() {
        String output = "+++++++++++++ UserData +++++++++++++";
        output += "\nisAdultCheck : " + isAdultCheck;
        output += "\ndeviceHash : " + deviceHash;

        return output;
    }

    public static class Builder {
        private boolean isAdultCheck;
        private String deviceHash;

        public Builder setAdultCheck(boolean isAdultCheck) {
            this.isAdultCheck = isAdultCheck;
            return this;
        }

        public Builder setDeviceHash(String deviceHash) {
            this.deviceHash = deviceHash;
            return this;
        }

        public UserData build() {
            return new UserData(this);
        }
    }
}
