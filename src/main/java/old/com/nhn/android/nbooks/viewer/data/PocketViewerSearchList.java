/*
 * Keeps one shared store of search hits for the viewer, grouped per target link index in a TreeMap
 * so keys iterate in ascending order, along with the current query and the selected hit index.
 * addResult stores hits until 1000 have been offered; after that, isFull turns true and further
 * hits are dropped. clearResults resets the map, the counter and the selection. release empties
 * everything and drops the singleton, so the next getInstance builds a fresh store.
 */
package old.com.nhn.android.nbooks.viewer.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;

import old.com.nhn.android.nbooks.viewer.entry.PocketViewerSearch;

public class PocketViewerSearchList {

	private static PocketViewerSearchList instance;
	private TreeMap resultMap;
	private int selectedIndex = -1;
	private String query;
	private int addCount = 0;

	private PocketViewerSearchList() {
		if(resultMap==null) {
			resultMap = new TreeMap();
		}
	}

	public static PocketViewerSearchList getInstance() {
		if(instance==null) {
			instance = new PocketViewerSearchList();
		}
		return instance;
	}

	public void addResult(Integer targetLinkIndex, PocketViewerSearch result) {
		if(resultMap==null) return;
		
		// the counter keeps growing past the limit so that isFull() reports the overflow
		if(++addCount>1000) {
			return;
		}
		ArrayList resultList = (ArrayList) resultMap.get(targetLinkIndex);
		if(resultList==null) {
			resultList = new ArrayList();
			resultList.add(result);
			resultMap.put(targetLinkIndex, resultList);
		} else {
			resultList.add(result);
		}
	}

	public void clearResults() {
		if(resultMap==null) return;
		for(Object result:resultMap.values()) {
			((ArrayList) result).clear();
		}
		resultMap.clear();
		addCount = 0;
		selectedIndex = -1;
	}

	public String getQuery() {
		return query;
	}

	public TreeMap getResultMap() {
		return resultMap;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public int getResultCount() {
		if(resultMap==null) return 0;

		int result = 0;
		for(Object resultList:resultMap.values()) {
			result += ((ArrayList) resultList).size();
		}
		return result;
	}

	public boolean isFull() {
		if(addCount>1000) {
			return true;
		}
		return false;
	}

	public void release() {
		if(resultMap!=null) {
			clearResults();
			resultMap = null;
		}
		if(this.query!=null) {
			this.query = null;
		}
		if(instance!=null) {
			instance = null;
		}
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
}
