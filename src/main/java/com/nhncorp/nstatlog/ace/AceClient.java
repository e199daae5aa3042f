/*
 * Turns log hits into HTTP GET requests for a stat server. The constructor copies device data from
 * ClientInfo, normalizes the base URL and creates a connector with 10-second timeouts. init then
 * sets up the optional cookie source, the connectivity service and the last event time stored in
 * preferences. send builds the URL and headers on the calling thread and passes an HttpGetRequest
 * to the executor.
 */
package com.nhncorp.nstatlog.ace;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.nhncorp.nstatlog.ClientInfo;
import com.nhncorp.nstatlog.CookieRepository;
import com.nhncorp.nstatlog.WebkitCookieRepository;
import com.nhncorp.nstatlog.httpclient.AndroidConnectorFactory;
import com.nhncorp.nstatlog.httpclient.ConnectionOptions;
import com.nhncorp.nstatlog.httpclient.HttpConnector;
import com.nhncorp.nstatlog.httpclient.HttpGetRequest;
import com.nhncorp.nstatlog.util.CookieUtils;
import com.nhncorp.nstatlog.util.EncodeUtils;
import com.nhncorp.nstatlog.util.ParamBuilder;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class AceClient {

	/**
	 * Captured once when the class loads, so a later change of the default locale never reaches
	 * ln.
	 */
	private final static String locale = Locale.getDefault().toString(); 
	private String appKey, deviceId, screenResolution, carrierName;
	private final String baseUrl, userAgent;
	private final HttpConnector connector;
	private ExecutorService executor;
	private ConnectivityManager connectivityManager;
	/**
	 * -1 means there was no earlier event; init replaces it with the stored value, which is also
	 * -1 if nothing was saved.
	 */
	private long lastEventTime = -1;
	private SharedPrefParamRepository paramRepository;

	private boolean cookieEnabled;
	private CookieRepository cookieRepository;

	public AceClient(Context context, String baseUrl, ClientInfo clientInfo, ExecutorService executor, boolean cookieEnabled) {

		this.baseUrl = normalizeUrl(baseUrl);
		userAgent = buildUserAgent(clientInfo);
		deviceId = clientInfo.getDeviceId();
		appKey = clientInfo.getAppKey();
		screenResolution = clientInfo.getScreenResolution();
		carrierName = clientInfo.getCarrierName();

		ConnectionOptions options = new ConnectionOptions()
			.setConnectTimeout(10*1000)
			.setReadTimeout(10*1000);

		connector = AndroidConnectorFactory.createConnector(options);
		
		this.executor = executor;
		this.cookieEnabled = cookieEnabled;

		// init is overridable; DummyAceClient overrides it with an empty body, which leaves the
		// connectivity service and the parameter repository null.
		init(context);
	}

	/**
	 * Skips null values so optional parameters drop out; the value is appended as given, so
	 * callers must encode it first.
	 */
	private void appendParam(StringBuilder builder, String name, String value) {
		if(value != null){
			builder.append("&" + name +"="+value);
		}
	}
	
	/**
	 * Writes every field as a JSON string, numbers included. For example, oid o1, pid p1, name
	 * a"b, count 2 and price 500 give
	 * {"oid":"o1","pid":"p1","name":"a\"b","cnt":"2","price":"500"}.
	 */
	private String orderFieldToJson(OrderField field) {
		return "{" +
				"\"oid\":\"" + escapeJson(field.getOid()) + "\"," +
				"\"pid\":\"" + escapeJson(field.getProductId()) + "\"," +
				"\"name\":\""+ escapeJson(field.getName()) +"\"," +
				"\"cnt\":\"" + field.getCount() + "\"," +
				"\"price\":\"" + field.getPrice() + "\"" +
			"}";
	}

	/**
	 * Backslashes are escaped before quotes, or the backslash added for each quote would itself be
	 * doubled; a null value becomes the text null.
	 */
	private String escapeJson(Object value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
	}

	private Map createHeaders() {
		Map headers = ParamBuilder.toMap(ParamBuilder.param("User-Agent", userAgent));
		headers.put("Accept", "*/*");

		if (cookieEnabled) {
			// cookieRepository is set whenever cookieEnabled is still true, because a failed setup
			// clears the flag; only the NID_SES value is forwarded.
			String cookie = cookieRepository.getCookie();
			final String NID_SES = CookieUtils.getValue(cookie, "NID_SES");
			if (NID_SES != null) {
				headers.put("Cookie", "NID_SES=" + NID_SES);
			}
		}

		return headers;
	}

	/**
	 * sn, t, app, bt, nt, sr, ln, wi and va are always written, and a null value there appears as
	 * the text null; the other parameters are left out when null.
	 */
	private String buildUrl(AceFields fe) {
		StringBuilder builder = new StringBuilder(baseUrl + "/m?");
		builder.append("sn=" + encode(fe.getServiceId()));
		builder.append("&t=" + fe.getType().getValue());
		builder.append("&app=" + encode(appKey));
		appendParam(builder, "ni", encode(deviceId));

		long nt = System.currentTimeMillis();
		long bt;
		// Reads and replaces the stored time under the lock, so concurrent sends each get a
		// distinct previous time. For example, a stored 1000 and a current 1500 yield
		// bt=1000&nt=1500 and store 1500.
		synchronized(this) {
			bt = lastEventTime;
			lastEventTime = nt;
		}
		builder.append("&bt=" + bt).append("&nt=" + nt);

		builder.append("&sr=" + encode(screenResolution));

		builder.append("&ln=" + encode(locale));

		appendParam(builder, "e_cat", encode(fe.getCategory()));
		appendParam(builder, "e_act", encode(fe.getAction()));
		appendParam(builder, "e_val", encode(fe.getValue()));

        appendParam(builder, "cp_name", encode(fe.getCampaignName()));
        appendParam(builder, "cp_src", encode(fe.getSource()));
        appendParam(builder, "cp_media", encode(fe.getMedium()));
        appendParam(builder, "order", encode(fe.getOrder()));

        boolean isWifi = isNetworkConnected();

        builder.append("&wi=" + (isWifi ? "1" : "0"));
        // The carrier name is sent only when neither Wi-Fi nor WiMAX is connected.
        if(!isWifi) {
            appendParam(builder, "np", encode(carrierName));
        }
		
		builder.append("&va=" + VersionConstants.ANDROID_VERSION);
		appendParam(builder, "vs", encode(fe.getVersion()));

		return builder.toString();
	}


	private synchronized void initCookieRepository(Context context) {
		if (!cookieEnabled) {
			return;
		}
		
		try {
			cookieRepository = new WebkitCookieRepository(baseUrl, context);
		} catch (Exception e) {
			Log.w("aceClient", "fail to init WebkitCookieRepository", e);
			cookieEnabled = false;
		}
	}
	
	/**
	 * Encodes a parameter value; null stays null.
	 * @param str
	 * @return
	 */
	private String encode(String str) {
		if (str == null) {
			return null;
		}
		return EncodeUtils.encode(str);
	}
	
	protected String normalizeUrl(String baseUrl) {
		String url = baseUrl.toLowerCase();
		
		if (!(url.startsWith("http://") || url.startsWith("https://"))) {
			baseUrl = "http://" + baseUrl;
		}
		
		return baseUrl;
	}
	
	/**
	 * Puts a comma before every element except the first; an empty array gives [].
	 */
	String toJsonArray(OrderField[] fields) {
		StringBuilder sb = new StringBuilder();
		sb.append('[');
		
		boolean started = false;
		for (OrderField field : fields) {
			if(started) {
				sb.append(',');
			}
			started = true;
			sb.append(orderFieldToJson(field));
		}
		
		return sb.append(']').toString();
	}
	
	protected String buildUserAgent(ClientInfo clientInfo) {
		return String.format("aceApps (%s; %s; %s; %s)",
				clientInfo.getOsVersion(),
				clientInfo.getDeviceModel(),
				clientInfo.getAppKey(),
				clientInfo.getAppVersion()
		);
	}
	
	public void logEvent(String serviceId, String category, String action, String label) {
		AceFields fe = new AceFields(LogType.EVENT, serviceId)
			.setCategory(category)
			.setAction(action)
			.setValue(label);
		
		send(fe);
	}

	/**
	 * Returns true only when the Wi-Fi or WiMAX connection is up; mobile data alone gives false.
	 */
	public boolean isNetworkConnected() {
		NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo wimax = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
		if (networkInfo == null && wimax == null) {
			return false;
		} else {
			if(networkInfo != null && networkInfo.isConnected()) {
				return true;
			}
			if(wimax != null && wimax.isConnected()) {
				return true;
			}
		}
		return false;
	}
	
	public void logSite(String serviceId) {
		AceFields fe = new AceFields(LogType.SITE, serviceId);
		send(fe);
	}

	/**
	 * The hit time is taken here, not when the request runs; with the factory's executor, a queued
	 * request can be dropped without notice.
	 */
	public void send(AceFields fe) {
		if (Log.isLoggable("aceClient", Log.DEBUG)) {
			Log.d("aceClient", "Start : " + fe.getType() + " Log from " + fe.getServiceId());
		}

		String url = buildUrl(fe);
		Map headers = createHeaders();
		
		HttpGetRequest request = new HttpGetRequest(url, headers, connector, "aceClient");

		executor.execute(request);
		
		if (Log.isLoggable("aceClient", Log.DEBUG)) {
			Log.d("aceClient", "Executed : " + fe.getType() + " Log from " + fe.getServiceId());
		}
	}
	
	/**
	 * Writes the current lastEventTime so the next init restores it as the previous time.
	 */
	public void saveLastEventTime() {
		if(paramRepository != null) {
			paramRepository.saveLastEventTime(lastEventTime);
			Log.d("aceClient", "saveLastEventTime : " + lastEventTime);
		} else {
			return;
		}
	}

	protected void init(Context context) {
		initCookieRepository(context);

		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		paramRepository = new SharedPrefParamRepository(context);
		lastEventTime = paramRepository.getLastEventTime();
	}
}
