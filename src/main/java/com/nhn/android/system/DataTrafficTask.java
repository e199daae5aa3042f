/*
 * Takes one traffic sample and reschedules the monitor, stopping once the monitor's handler is
 * null.
 */
package com.nhn.android.system;

class DataTrafficTask implements Runnable {

    DataTrafficMonitor monitor;

    @Override
    public void run() {
        if (monitor.handler != null) {
            DataTrafficMonitor.sampleTraffic();
            monitor.schedule();
        }
    }
}
