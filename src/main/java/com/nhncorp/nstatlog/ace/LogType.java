package com.nhncorp.nstatlog.ace;

/** Kind of a statistics entry; the value is sent as the "t" parameter. */
public enum LogType {
	SITE("site"),
	TIMING("timing"),
	EVENT("event"),
	EXCEPTION("exception"),
	CAMPAIGN("campaign"),
	ECOMMERCE("ecommerce"),
	NCLICK("nclick");

	private final String value;

	LogType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
