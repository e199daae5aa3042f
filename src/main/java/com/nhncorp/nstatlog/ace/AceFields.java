/*
 * Mutable description of one log hit. Type and service id are fixed by the constructor, every
 * other field stays null until its setter is called, and each setter returns this so calls can
 * chain. AceClient.buildUrl maps the fields to query parameters and leaves out those still null.
 */
package com.nhncorp.nstatlog.ace;

public class AceFields {

	/**
	 * Sent as t through LogType.getValue.
	 */
	private LogType type;
	/**
	 * Sent as sn, and written even when null.
	 */
	private String serviceId;
	private String category; // E.CAT
	private String action; // E.ACT
	private String value; // E.Val
	private String campaignName; // CP.NAME
	private String source; // CP.SRC
	private String medium; // CP.MEDIA
	private String order; // order
	/**
	 * Sent as vs; JsAceClient fills it with the script library version.
	 */
	private String version;

	public AceFields(LogType type, String serviceId) {
		this.type = type;
		this.serviceId = serviceId;
	}

	public String getMedium() {
		return medium;
	}

	public String getCampaignName() {
		return campaignName;
	}

	public String getSource() {
		return source;
	}

	public String getAction() {
		return action;
	}

	public String getCategory() {
		return category;
	}

	public String getValue() {
		return value;
	}

	public String getVersion() {
		return version;
	}

	public LogType getType() {
		return type;
	}

	public String getOrder() {
		return order;
	}

	public String getServiceId() {
		return serviceId;
	}

	public AceFields setMedium(String medium) {
		this.medium = medium;
		return this;
	}

	public AceFields setCampaignName(String campaignName) {
		this.campaignName = campaignName;
		return this;
	}

	public AceFields setSource(String source) {
		this.source = source;
		return this;
	}

	public AceFields setAction(String action) {
		this.action = action;
		return this;
	}

	public AceFields setCategory(String category) {
		this.category = category;
		return this;
	}

	public AceFields setValue(String value) {
		this.value = value;
		return this;
	}

	public AceFields setVersion(String version) {
		this.version = version;
		return this;
	}

	public AceFields setOrder(String order) {
		this.order = order;
		return this;
	}
}
