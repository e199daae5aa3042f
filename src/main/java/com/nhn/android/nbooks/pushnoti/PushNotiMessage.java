/*
 * Base notification that holds only the payload version, which every subclass reads from element 0
 * through the shared Builder.setVersion.
 */
package com.nhn.android.nbooks.pushnoti;

public class PushNotiMessage {

    protected static final int PUSHNOTI_PAYLOAD_IDX_VERSION = 0;

    public final int version;

    protected PushNotiMessage(Builder builder) {
        version = builder.version;
    }

    @Override
    public String toString() {
        String message = "";
        message += "[NAVERBOOKS] version = " + version + "\n";

        // Prepending puts the header above the version line, so subclass text appended later
        // follows it.
        message = "********** PushNotiMessage **********\n" + message;

        return message;
    }

    public int getVersion() {
        return version;
    }

    public static class Builder {
        private int version;
        /**
         * Parses a decimal int; a non-numeric or null field prints the stack trace and stores 0,
         * and returning this allows chaining.
         */
        protected Builder setVersion(String payload) {
            try {
                version = Integer.valueOf(payload);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                version = 0;
            }
            return this;
        }
        public PushNotiMessage build() {
            return new PushNotiMessage(this);
        }
    }
}
