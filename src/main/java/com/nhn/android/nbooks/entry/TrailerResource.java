/*
 * Holds one trailer resource as an immutable pair of strings: the resource URL and its format.
 * Callers fill them through the nested Builder by chaining the two setters, then call build, which
 * copies both values into the final fields. A value stays null if its setter was never called.
 */
package com.nhn.android.nbooks.entry;

public class TrailerResource {

    /**
     * Preview resource URL
     */
    public final String resourceURL;

    /**
     * Resource type
     */
    public final String resourceFormat;

    private TrailerResource(Builder builder) {
        resourceURL = builder.resourceURL;
        resourceFormat = builder.resourceFormat;
    }

    @Override
    public String toString() {
        String output = "+++++++++++++ TrailerContentsResource Data +++++++++++++";
        output += "\nresourceURL : " + resourceURL;
        output += "\nresourceFormat : " + resourceFormat;

        return output;
    }

    public static class Builder {
        private String resourceURL;
        private String resourceFormat;

        public Builder setResourceURL(String resourceURL) {
            this.resourceURL = resourceURL;
            return this;
        }

        public Builder setResourceFormat(String resourceFormat) {
            this.resourceFormat = resourceFormat;
            return this;
        }

        public TrailerResource build() {
            return new TrailerResource(this);
        }
    }
}
