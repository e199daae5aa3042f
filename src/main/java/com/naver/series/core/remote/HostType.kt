/*
 * Lists the server environments as plain constants that carry no URLs or other data.
 */
package com.naver.series.core.remote

enum class HostType {
	DEV,
	QA,
	CBT,
	DEV_GATEWAY,
	BETA_GATEWAY,
	GATEWAY,
	STAGING_NON_GATEWAY,
	STAGING,
	ASSETS,
	DEV2;
}
