/*
 * Keeps the roaming flag stored by NetworkStater in step with the telephony service state. For
 * service states 0 and 3 only, it compares the reported roaming flag with the stored one and
 * writes only on a change. networkStater must be assigned before callbacks arrive; any exception,
 * including one from a null field, is printed and ignored.
 */
package old.com.nhn.android.nbooks.utils;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;

class RoamingStateListener extends PhoneStateListener {
    NetworkStater networkStater;

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        super.onServiceStateChanged(serviceState);
        try {
            int state = serviceState.getState();
            if (state == 0 || state == 3) {
                boolean roaming = serviceState.getRoaming();
                if (roaming != this.networkStater.isRoamingOn()) {
                    this.networkStater.saveRoamingState(roaming);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
