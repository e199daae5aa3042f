/* Stand-in for the DalriNex DRM library, which the registry does not serve: the policy store; it keeps nothing. */
package com.dalrinex.m.policy;

import com.dalrinex.m.properties.PropertyManager;

import java.io.IOException;

/** Keeps no policy: hasPolicy is false and saving is refused. */
public class PolicyStore {
    public PolicyStore(PropertyManager properties, String userId) {
    }

    public boolean hasPolicy() { return false; }
    public Policy getPolicy() throws PolicyXmlException, IOException { return null; }
    public void deletePolicy() { }
    public void setPolicy(byte[] data) throws IOException { throw new IOException("Policy store not available"); }
    public boolean existWatermarkImageFile(Policy policy) { return false; }
    public String getWatermarkImageFilePath(Policy policy) { return ""; }
    public void setWatermarkImageFile(Policy policy) throws IOException { throw new IOException("Policy store not available"); }
}
