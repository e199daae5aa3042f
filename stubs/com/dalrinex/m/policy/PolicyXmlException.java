/* Stand-in for the DalriNex DRM library, which the registry does not serve: an error the library reports. */
package com.dalrinex.m.policy;

public class PolicyXmlException extends Exception {
    public PolicyXmlException() {
    }

    public PolicyXmlException(String message) {
        super(message);
    }
}
