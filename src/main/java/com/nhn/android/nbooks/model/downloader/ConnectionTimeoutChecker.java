/*
 * Lets a TimeoutMonitor watch one HttpURLConnection's connect call. connect() wraps the blocking
 * connect in start and end, and if the connect timeout passes first, the monitor thread calls
 * timeout(), which disconnects the connection.
 */
package com.nhn.android.nbooks.model.downloader;

import java.io.IOException;
import java.net.HttpURLConnection;

public class ConnectionTimeoutChecker implements TimeoutMonitoring{
	private HttpURLConnection conn;
	private TimeoutMonitor monitor;
	
	public ConnectionTimeoutChecker(final TimeoutMonitor monitor, final HttpURLConnection conn) {
		this.conn = conn;
		this.monitor = monitor;
		monitor.register(this);
	}

	public void connect() throws IOException {
		monitor.start(this);
		conn.connect();
		monitor.end(this);
	}
	

	@Override
	public long timeoutLimit() {
		return conn.getConnectTimeout();
	}

	@Override
	public void timeout() {
		try {conn.disconnect();} catch(Exception e) {}
	}

	
}
