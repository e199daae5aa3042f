/* Stand-in for the DalriNex DRM library, which the registry does not serve: an error the library reports. */
package com.dalrinex.m.policy;

public class PolicySignatureException extends Exception {
    public PolicySignatureException() {
    }

    public PolicySignatureException(String message) {
        super(message);
    }
}
