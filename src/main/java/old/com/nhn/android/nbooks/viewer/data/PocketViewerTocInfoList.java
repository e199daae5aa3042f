/*
 * Shared table-of-contents list kept in a static field, with entries deduplicated by title so that
 * adding the same title twice keeps only the first. getInfos hands out the live list; release
 * empties it and drops the singleton, after which getInstance builds a new empty list.
 */
package old.com.nhn.android.nbooks.viewer.data;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.viewer.entry.PocketViewerTocInfo;

public class PocketViewerTocInfoList {

	private static PocketViewerTocInfoList instance;
	private static ArrayList infos;

	private PocketViewerTocInfoList() {
		if(infos==null) {
			infos = new ArrayList();
		}
	}

	private boolean containsInfo(String infoTitle) {
		boolean result = false;
		if(infos==null) {
			return result;
		}

		for(Object o:infos) {
			PocketViewerTocInfo info = (PocketViewerTocInfo) o;
			if(info.title.equals(infoTitle)) {
				result = true;
				break;
			}
		}
		return result;
	}

	public static PocketViewerTocInfoList getInstance() {
		if(instance==null) {
			instance = new PocketViewerTocInfoList();
		}
		return instance;
	}

	public void addInfo(PocketViewerTocInfo info) {
		if(!containsInfo(info.title)) {
			infos.add(info);
		}
	}

	public ArrayList getInfos() {
		return infos;
	}

	public void release() {
		if(infos!=null) {
			infos.clear();
			infos = null;
		}
		if(instance!=null) {
			instance = null;
		}
	}

	public void clearInfos() {
		// Keeps the list and the singleton, unlike release.
		infos.clear();
	}
}
