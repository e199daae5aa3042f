/*
 * Bridges page scripts to AceClient. Each method marked @JavascriptInterface becomes callable from
 * JavaScript once the object is added to a WebView. Each builds AceFields of one LogType, stamped
 * with the last library version set, and hands it to AceClient.send. The no-argument constructor
 * leaves aceClient null.
 */
package com.nhncorp.nstatlog.ace;

import android.webkit.JavascriptInterface;

public class JsAceClient {

	private AceClient aceClient;
	private String jsLibraryVersion;
	
	public JsAceClient() {
	}
	
	public JsAceClient(AceClient aceClient) {
		this.aceClient = aceClient;
	}
	
	@JavascriptInterface
	public void setJsLibraryVersion(String version) {
		// Stored for later calls only; until it is set, vs is left out of each hit.
		jsLibraryVersion = version;
	}
	
	/**
	 * Site hits carry only the service id and the version.
	 */
	@JavascriptInterface
	public void site(String serviceId) {
		AceFields fields = new AceFields(LogType.SITE, serviceId)
			.setVersion(jsLibraryVersion);
		
		aceClient.send(fields);
	}

	@JavascriptInterface
	public void timing(String serviceId, String category, String action, double value) {
		AceFields fields = new AceFields(LogType.TIMING, serviceId)
			.setCategory(category)
			.setAction(action)
			.setValue(String.valueOf(value))
			.setVersion(jsLibraryVersion);
		
		aceClient.send(fields);
	}

	@JavascriptInterface
	public void event(String serviceId, String category, String action) {
		// Passes a null value, so e_val is omitted from the hit.
		event(serviceId, category, action, null);
	}

	@JavascriptInterface
	public void event(String serviceId, String category, String action, String value) {
		AceFields fields = new AceFields(LogType.EVENT, serviceId)
			.setCategory(category)
			.setAction(action)
			.setValue(value)
			.setVersion(jsLibraryVersion);
		
		aceClient.send(fields);
	}
	
	@JavascriptInterface
	public void exception(String serviceId, String category, String action) {
		exception(serviceId, category, action, null);
	}
	
	@JavascriptInterface
	public void exception(String serviceId, String category, String action, String value) {
		AceFields fields = new AceFields(LogType.EXCEPTION, serviceId)
			.setCategory(category)
			.setAction(action)
			.setValue(value)
			.setVersion(jsLibraryVersion);
		
		aceClient.send(fields);
	}	

	@JavascriptInterface
	public void campaign(String serviceId, String name, String source, String medium) {
		campaign(serviceId, name, source, medium, null);
	}

	@JavascriptInterface
	public void campaign(String serviceId, String name, String source, String medium, String value) {
		AceFields fields = new AceFields(LogType.CAMPAIGN, serviceId)
			.setCampaignName(name)
			.setSource(source)
			.setMedium(medium)
			.setValue(value)
			.setVersion(jsLibraryVersion);
		
		aceClient.send(fields);
	}
	
	@JavascriptInterface
	public void ecommerce(String serviceId, String jsonArray) {
		AceFields fields = new AceFields(LogType.ECOMMERCE, serviceId)
			.setOrder(jsonArray)
			.setVersion(jsLibraryVersion);
		
		aceClient.send(fields);
	}

	@JavascriptInterface
	public void ecommerce(String serviceId, String oid, String productId, String productName, int count, long price) {
		OrderField field = new OrderField()
			.setOid(oid)
			.setProductId(productId)
			.setName(productName)
			.setCount(count)
			.setPrice(price);
		
		// Wraps the one product in a one-element array, for example
		// [{"oid":"o1","pid":"p","name":"n","cnt":"1","price":"100"}].
		ecommerce(serviceId, aceClient.toJsonArray(new OrderField[]{ field }));
	}

	@JavascriptInterface
	public void nClick(String serviceId, String eventCategory, String eventAction, String value) {
		// Same shape as event, but with the NCLICK type.
		AceFields fields = new AceFields(LogType.NCLICK, serviceId)
			.setCategory(eventCategory)
			.setAction(eventAction)
			.setValue(value)
			.setVersion(jsLibraryVersion);
		
		aceClient.send(fields);
	}
	
	@JavascriptInterface
	public boolean isWifiConnected() {
		// Returns true only for a connected Wi-Fi or WiMAX network.
		return aceClient.isNetworkConnected();
	}
}
