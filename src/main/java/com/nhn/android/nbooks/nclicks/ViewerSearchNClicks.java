/*
 * Sends search-screen click codes through NClicks.getSingleton().requestNClick, choosing a novel
 * or an ebook code through the StringUtils service type checks. The novel check runs first, so a
 * type passing both checks gets the novel code.
 */
package com.nhn.android.nbooks.nclicks;

import com.nhn.android.nbooks.utils.StringUtils;

public class ViewerSearchNClicks {

	/**
	 * All four static methods share this shape and differ only in the suffix; types matching
	 * neither check send nothing.
	 */
	public static void editTextDelete(String serviceType) {
		String nClick = null;
		if (StringUtils.isNovelServiceType(serviceType)) {
			nClick = "nvv*r.del";
		} else if (StringUtils.isEbookServiceType(serviceType)) {
			nClick = "bov*r.del";
		}
		if (nClick != null) {
			NClicks.getSingleton().requestNClick(nClick, 0, 0);
		}
	}

	public static void search(String serviceType) {
		String nClick = null;
		if (StringUtils.isNovelServiceType(serviceType)) {
			nClick = "nvv*r.search";
		} else if (StringUtils.isEbookServiceType(serviceType)) {
			nClick = "bov*r.search";
		}
		if (nClick != null) {
			NClicks.getSingleton().requestNClick(nClick, 0, 0);
		}
	}

	public static void naverSearch(String serviceType) {
		String nClick = null;
		if (StringUtils.isNovelServiceType(serviceType)) {
			nClick = "nvv*r.nx";
		} else if (StringUtils.isEbookServiceType(serviceType)) {
			nClick = "bov*r.nx";
		}
		if (nClick != null) {
			NClicks.getSingleton().requestNClick(nClick, 0, 0);
		}
	}

	public static void listItem(String serviceType) {
		String nClick = null;
		if (StringUtils.isNovelServiceType(serviceType)) {
			nClick = "nvv*r.list";
		} else if (StringUtils.isEbookServiceType(serviceType)) {
			nClick = "bov*r.list";
		}
		if (nClick != null) {
			NClicks.getSingleton().requestNClick(nClick, 0, 0);
		}
	}
}
