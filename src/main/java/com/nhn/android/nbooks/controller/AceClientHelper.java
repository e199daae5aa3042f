/*
 * Lazily created singleton that builds an analytics client through StatLogClientFactory, registers
 * it as the global Ace instance and hands it out. getAceClient returns null until init has run;
 * calling init again replaces the client.
 */
package com.nhn.android.nbooks.controller;

import android.content.Context;

import com.nhn.android.nbooks.constants.NaverBooksBuild;
import com.nhncorp.nstatlog.StatLogClientFactory;
import com.nhncorp.nstatlog.ace.Ace;
import com.nhncorp.nstatlog.ace.AceClient;

public class AceClientHelper {

	private final static String APP_NAME = "ACE_APP_NAME_PLACEHOLDER";

	private static AceClientHelper aceClientHelper;

	private AceClient aceClient;

	public static synchronized AceClientHelper getInstance() {
		if (aceClientHelper == null) {
			aceClientHelper = new AceClientHelper();
		}
		return aceClientHelper;
	}

	private AceClientHelper() {
	}

	/** ACE 분석을 위한 초기화 과정을 수행한다. */
	public void init(Context context) {
		StatLogClientFactory statLogClientFactory = new StatLogClientFactory(
				context, APP_NAME);

		aceClient = statLogClientFactory.createAceClient(getAceHostName());
		Ace.setInstance(aceClient);
	}

	private static String getAceHostName() {
		String hostname = "";

		// Both staging types and the gateway type use the first host name; every other HOST_TYPE
		// falls to the alpha-prefixed one.
		switch (NaverBooksBuild.HOST_TYPE) {
		case STAGING_NON_GATEWAY:
		case STAGING:
		case GATEWAY:
			hostname = "ace.stats.example";
			break;
		default:
			hostname = "alpha-ace.stats.example";
			break;
		}

		return hostname;
	}

	public AceClient getAceClient() {
		return aceClient;
	}
}
