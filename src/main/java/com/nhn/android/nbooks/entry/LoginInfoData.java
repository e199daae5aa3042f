/*
 * Bundles user, coupon and free-ticket info for a logged-in user. The public no-arg constructor
 * fills all three parts with fresh empty objects, while the Builder copies whatever was set and
 * may leave parts null. The getters cover that second case by returning a new empty object when a
 * part is null, so they never return null.
 */
package com.nhn.android.nbooks.entry;

public class LoginInfoData {
    private final UserInfo userInfo;
    private final CouponInfo couponInfo;
    private final FreeticketInfo freeticketInfo;

    public LoginInfoData() {
        this.userInfo = new UserInfo();
        this.couponInfo = new CouponInfo();
        this.freeticketInfo = new FreeticketInfo();
    }

    public UserInfo getUserInfo() {
        // Each call on a null part creates a new instance, so two calls return different objects,
        // and changes made to a returned object are not kept.
        return userInfo == null ? new UserInfo() : userInfo;
    }
    
    public CouponInfo getCouponInfo() {
        return couponInfo == null ? new CouponInfo() : couponInfo;
    }

    public FreeticketInfo getFreeticketInfo() {
        return freeticketInfo == null ? new FreeticketInfo() : freeticketInfo;
    }

    private LoginInfoData(Builder builder) {
        this.userInfo = builder.userInfo;
        this.couponInfo = builder.couponInfo;
        this.freeticketInfo = builder.freeticketInfo;
    }
    
    public static class Builder {
        private UserInfo userInfo;
        private CouponInfo couponInfo;
        private FreeticketInfo freeticketInfo;

        public Builder setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }
        
        public Builder setCouponInfo(CouponInfo couponInfo) {
            this.couponInfo = couponInfo;
            return this;
        }

        public Builder setFreeticketInfo(FreeticketInfo freeticketInfo) {
            this.freeticketInfo = freeticketInfo;
            return this;
        }
        
        public LoginInfoData build() {
            LoginInfoData loginInfoData = new LoginInfoData(this);
            return loginInfoData;
        }
    }
    
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("\n+++++++++++++ LoginInfoData +++++++++++++\n");
        
        // Uses the raw fields rather than the getters, so an unset part prints as "null" here.
        String dataStr = "[NAVERBOOKS] userInfo : " + userInfo + "\n";
        buffer.append(dataStr); 

        dataStr = "[NAVERBOOKS] couponInfo : " + couponInfo + "\n";
        buffer.append(dataStr); 
        
        dataStr = "[NAVERBOOKS] freeticketInfo : " + freeticketInfo + "\n";
        buffer.append(dataStr); 
        
        return buffer.toString();
    }
    
}
