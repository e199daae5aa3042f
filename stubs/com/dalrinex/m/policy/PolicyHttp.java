/* Stand-in for the DalriNex DRM library, which the registry does not serve: the policy server client; the server always refuses. */
package com.dalrinex.m.policy;

import com.dalrinex.m.authenticate.AuthenticatedToken;
import com.dalrinex.m.device.Device;
import com.dalrinex.m.http.HttpRequestFailException;
import com.dalrinex.m.http.NullQueryValueException;
import com.dalrinex.m.properties.PropertyManager;

/** The policy server is not reachable: every request fails. */
public class PolicyHttp {
    public PolicyHttp(String url, PropertyManager properties) {
    }

    public String getPolicyRequestQuery(AuthenticatedToken token, Device device) throws NullQueryValueException {
        if (token == null || token.getUserId() == null) throw new NullQueryValueException("userId");
        return "userId=" + token.getUserId();
    }

    public byte[] requestForBytes(AuthenticatedToken token, Device device) throws HttpRequestFailException {
        throw new HttpRequestFailException("Policy server not available");
    }
}
