/* Stand-in for the DalriNex DRM library, which the registry does not serve: a company policy. */
package com.dalrinex.m.policy;

/** A company policy as stored; the store never holds one. */
public class Policy {
    public String getExtFiles() { return null; }
    public long getLoginTimeout() { return 0; }
    public long getRivision() { return 0; }
    public String getSignatureId() { return ""; }
    public String getSignatureVal() { return ""; }
    public byte[] getTbsPolicyDigest() { return new byte[0]; }
    public double getVersion() { return 0; }
}
