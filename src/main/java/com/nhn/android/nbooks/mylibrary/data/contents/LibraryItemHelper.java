/*
 * Keeps one shared, filtered and sorted copy of the logged-in user's library items, plus a grouped
 * view built from that copy. Data comes from a copy of MyLibraryList. getMyList keeps the current
 * user's items, setCategoryType filters them by category and optional content id into
 * localContents, and a sort orders the result. makeGroupList then folds localContents into one
 * group per service type and content id. The delete methods edit both lists in place so they stay
 * in step without a reload, and onDestroy drops the lists and the singleton, so the next
 * getInstance call builds a helper with new empty lists.
 */
package com.nhn.android.nbooks.mylibrary.data.contents;

import android.text.TextUtils;

import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.data.MyLibraryGroupData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryCategory;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryContentSortType;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryVolumeSortType;
import com.nhn.android.nbooks.mylibrary.data.option.LibrarySort;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewOption;

import java.util.ArrayList;
import java.util.HashMap;

public class LibraryItemHelper {

	/**
	 * Created lazily by getInstance without locking, and reset to null by onDestroy.
	 */
	private static LibraryItemHelper instance;

	/**
	 * Cleared and refilled by setCategoryType on every fill, then sorted in place.
	 */
	private ArrayList<MyLibraryData> localContents = new ArrayList<MyLibraryData>();
	/**
	 * Holds one entry per service type and content id; it is rebuilt only on a full refresh with
	 * contentId -1.
	 */
	private ArrayList<MyLibraryGroupData> localGroupContents = new ArrayList<MyLibraryGroupData>();

	private LibraryItemHelper() {
	}

	public static LibraryItemHelper getInstance() {
		if (instance == null) {
			instance = new LibraryItemHelper();
		}
		return instance;
	}

	/**
	 * With -1, both lists are rebuilt using the saved category. With any other id, localContents
	 * is narrowed to that content and sorted in volume order, and the group list is left as it
	 * was.
	 */
	public void updateLocalLibrary(int contentId) {
		initialize(contentId);
	}

	/**
	 * Uses category ALL instead of the saved category but keeps the content-id filter and sorts by
	 * the content sort type; the group list is not touched.
	 */
	public void updateLocalLibraryByContentId(int contentId) {
		fillListByContentId(contentId);
	}

	public ArrayList<MyLibraryData> getList() {
		return localContents;
	}

	public ArrayList<MyLibraryGroupData> getGroupList() {
		return localGroupContents;
	}

	/**
	 * @param contentId : 수신 이벤트에 따라서 데이터 수신 단계이므로 이 단계에서부터 초기화 및 다양한 세팅값을 처리
	 */
	private void initialize(int contentId) {
		LibraryViewOption configuration = LibraryViewOption.getInstance();
		LibraryCategory category = configuration.getLibraryCategory();
		LibraryContentSortType sort = configuration.getLibraryContentSortType();

		// -1 means every content; only then are groups rebuilt, because fillGroupList reads
		// localContents, which fillList must fill first.
		if (contentId == -1) {
			fillList(category, sort, contentId);
			fillGroupList(category, sort);
		} else {
			fillList(category, sort, contentId);
		}

	}

	/**
	 * List 에 업데이트 시도하는 함수로 데이타의 연관성에 따라 이 함수가 호출되면 일단 정렬기준이 적용되었다고 판단함
	 * 
	 * @param category
	 * @param sort
	 * @param contentId
	 */
	private void fillList(LibraryCategory category, LibraryContentSortType sort, int contentId) {
		// getMyList returns an empty list rather than null when nobody is logged in, so
		// localContents ends up cleared.
		ArrayList<MyLibraryData> list = getMyList(MyLibraryList.getInstance().copyList());
		if (list != null) {
			setCategoryType(list, category, contentId);
			// A single content is ordered by the volume sort type; the full list uses the content
			// sort that was passed in.
			if (contentId != -1) {
				sort(LibraryViewOption.getInstance().getLibraryVolumeSortType());
			} else {
				sort(sort);
			}
		}
	}

	/**
	 * List 에 업데이트 시도하는 함수로 데이타의 연관성에 따라 이 함수가 호출되면 일단 정렬기준이 적용되었다고 판단함
	 * 
	 * @param contentId
	 */
	private void fillListByContentId(int contentId) {
		// Same flow as fillList, but with category ALL and always the content sort type.
		LibraryViewOption configuration = LibraryViewOption.getInstance();
		LibraryContentSortType sort = configuration.getLibraryContentSortType();
		ArrayList<MyLibraryData> list = getMyList(MyLibraryList.getInstance().copyList());
		if (list != null) {
			setCategoryType(list, LibraryCategory.ALL, contentId);
			sort(sort);
		}
	}

	private void fillGroupList(LibraryCategory category, LibraryContentSortType sort) {
		// Cleared first so that an empty localContents leaves an empty group list rather than
		// stale groups.
		localGroupContents.clear();
		if (localContents == null || localContents.isEmpty()) {
			return;
		}
		makeGroupList(localContents, localGroupContents);
		sortGroup(sort);
	}

	/**
	 * Appends to target without clearing it. Each group keeps its items in source order, e.g. a
	 * comic item and a novel item that share content id 7 get different keys and land in separate
	 * groups. Groups come out in HashMap order, which is unspecified, so fillGroupList sorts them
	 * afterwards.
	 */
	public static void makeGroupList(ArrayList<MyLibraryData> source, ArrayList<MyLibraryGroupData> target) {
		HashMap<String, MyLibraryGroupData.Builder> builderMap = new HashMap<String, MyLibraryGroupData.Builder>();
		for (MyLibraryData item : source) {
			String key = item.getServiceType() + item.getContentId();
			MyLibraryGroupData.Builder builder = builderMap.get(key);
			if (builder == null) {
				builder = new MyLibraryGroupData.Builder();
				builder.addMyLibraryData(item);
				builderMap.put(key, builder);
			} else {
				builder.addMyLibraryData(item);
			}
		}

		if (builderMap == null || builderMap.isEmpty()) {
			return;
		}

		for (MyLibraryGroupData.Builder item : builderMap.values()) {
			target.add(item.build());
		}
	}

	/**
	 * An item passes when contentId is -1 or equals its own id, and its service type must fit the
	 * category; EBOOK also admits the catalog and magazine types.
	 */
	private void setCategoryType(ArrayList<MyLibraryData> list, LibraryCategory category, int contentId) {
		localContents.clear();
		for (MyLibraryData data : list) {
			if (contentId == -1 || contentId == data.getContentId()) {
				switch (category) {
				case ALL:
					localContents.add(data);
					break;
				case COMIC:
					if (ServerAPIConstants.SERVICE_TYPE_COMIC.equals((data.getServiceType()))) {
						localContents.add(data);
					}
					break;
				case EBOOK:
					if (ServerAPIConstants.SERVICE_TYPE_EBOOK.equals((data.getServiceType()))
							|| ServerAPIConstants.SERVICE_TYPE_CATALOG.equals((data.getServiceType()))
							|| ServerAPIConstants.SERVICE_TYPE_MAGAZINE.equals((data.getServiceType()))) {
						localContents.add(data);
					}
					break;
				case NOVEL:
					if (ServerAPIConstants.SERVICE_TYPE_NOVEL.equals((data.getServiceType()))) {
						localContents.add(data);
					}
					break;
				}
			}
		}
	}

	public void sort(LibraryVolumeSortType sortType) {
		LibrarySort.sort(localContents, sortType);
	}

	public void sort(LibraryContentSortType sortType) {
		LibrarySort.sort(localContents, sortType);
	}

	public void sortGroup(LibraryContentSortType sortType) {
		LibrarySort.sort(localGroupContents, sortType);
	}

	/**
	 * @return 로컬에 있는 전체 정보중에서 이용자가 로그인 되어 있을때만 내 서재 리스트가있는지 확인하고 있으면 리턴 그렇지 않으면 빈 리스트만 리턴
	 */
	public ArrayList<MyLibraryData> getMyList(ArrayList<MyLibraryData> list) {
		// Null entries are skipped, items owned by another user are dropped, and with no login the
		// result is empty.
		ArrayList<MyLibraryData> myLibraryData = new ArrayList<MyLibraryData>();
		if (list == null) {
			return myLibraryData;
		} else {
			LogInHelper singleton = LogInHelper.getInstance();
			String currentLoginId = singleton.getLoginUserId();
			if (TextUtils.isEmpty(currentLoginId)) {
				myLibraryData = new ArrayList<MyLibraryData>();
				return myLibraryData;
			} else {
				for (MyLibraryData myData : list) {
					if (myData == null) {
						continue;
					}

					String dataUserId = myData.getUserId();
					if (TextUtils.isEmpty(dataUserId)) { // 이용자 ID가 없는 자료는 현재 이용자 자료로 지정
						// An item with no user id is claimed for the current login by writing that
						// id onto the item object itself.
						myData.setUserId(currentLoginId);
						myLibraryData.add(myData);
					} else {
						if (currentLoginId.equals(dataUserId)) { // 현재 이용자 자료
							myLibraryData.add(myData);
						}
					}
				}
			}
			return myLibraryData;
		}
	}

	/**
	 * After this call, this object's lists are null, so callers must obtain a new helper through
	 * getInstance.
	 */
	public void onDestroy() {
		if (instance != null) {
			localContents.clear();
			localGroupContents.clear();
			localContents = null;
			localGroupContents = null;
			instance = null;
		}
	}

	/**
	 * 내서재 삭제에 따라 그룹과 볼륨 정보를 삭제하기 위해 있는 함수
	 * 
	 * @param deleteData - 삭제할 정보
	 */
	public void deleteLibraryItem(MyLibraryData deleteData) {
		// Removes the item from localContents by equals, then from the groups. In a group of
		// several items only that item is removed; a single-item group holding it is dropped
		// entirely. Example: the group for content 5 holds A and B; deleting A leaves B, then
		// deleting B removes the group. Each return ends the loop straight after a removal.
		if (localContents == null || localContents.isEmpty()) {
			return;
		}
		localContents.remove(deleteData);
		for (MyLibraryGroupData groupData : localGroupContents) {
			if (groupData.getContentId() == deleteData.getContentId()) {
				ArrayList<MyLibraryData> myLibraryDataList = groupData.getList();
				if(myLibraryDataList.size() > 1){
					// 이 그룹에 없으면 같은 contentId의 다음 그룹을 계속 찾는다
					for(MyLibraryData myLibraryData : myLibraryDataList ){
						if(myLibraryData.equals(deleteData)){
							myLibraryDataList.remove(deleteData);
							return;
						}
					}
				}else if (myLibraryDataList.contains(deleteData)) {
					localGroupContents.remove(groupData);
					return;
				}
			}
		}
	}

	/**
	 * 그룹 데이터를 선택했을 때 그 그룹에 속한 데이터를 모두 삭제하기 위해 만든 것.
	 * 
	 * @param deleteGroupData - 삭제하고자 하는 그룹 데이터 선택된 그룹 데이터를 갖고 있는 것들을 2차원 리스트에서 삭제
	 */
	public void deleteLibraryGroupItem(MyLibraryGroupData deleteGroupData) {
		// Removes the group, then every item in localContents with the group's content id,
		// matching on the id alone.
		if (localGroupContents == null || localGroupContents.isEmpty()) {
			return;
		}
		localGroupContents.remove(deleteGroupData);
		// Matches are collected first and removed afterwards, because removing inside a for-each
		// over localContents would throw ConcurrentModificationException.
		ArrayList<MyLibraryData> deleteDataList = new ArrayList<MyLibraryData>();
		for (MyLibraryData myLibraryData : localContents) {
			if (deleteGroupData.getContentId() == myLibraryData.getContentId()) {
				deleteDataList.add(myLibraryData);
			}
		}
		localContents.removeAll(deleteDataList);
	}

}
