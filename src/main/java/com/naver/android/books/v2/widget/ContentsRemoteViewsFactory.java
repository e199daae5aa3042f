/*
 * Builds the item list behind a home-screen widget collection. On each reload it reads library
 * volumes from the local database, groups them by title, sorts the groups with the NEW sort type
 * and keeps them in order up to the provider's displayLimit, skipping groups whose contents are
 * all invalid. Each kept group becomes a ContentsItem taken from its first volume after sorting,
 * and the provider turns items into RemoteViews. When remote loading is on, onDataSetChanged also
 * requests badge strings per service type and blocks the reloading thread while it waits for each
 * response. reloadRecentContents and getViewAt are synchronized on the factory, so getViewAt waits
 * while a rebuild, including any badge wait, is running.
 */
package com.naver.android.books.v2.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.android.volley.toolbox.DiskBasedCache;
import com.naver.android.books.v2.mylibrary.MyLibraryThumbnailImageContainer;
import com.naver.android.books.v2.mylibrary.MyLibraryThumbnailImageContainerBuilder;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.RequestHelper;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.data.MyLibraryGroupData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.EntryList;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.mylibrary.data.contents.LibraryItemHelper;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants;
import com.nhn.android.nbooks.mylibrary.data.option.LibrarySort;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.titleend.filter.AgeRestrictionChecker;

import java.util.ArrayList;

public class ContentsRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    
    /**
     * Supplies both the limit used while building the list and the RemoteViews for each item.
     */
    private ContentsRemoteViewsProvider viewProvider;
    /**
     * Cleared and refilled in place on every reload; the badge callback and allDownloaded iterate
     * copies of it.
     */
    private ArrayList<ContentsItem> list;

    /**
     * Only onDataSetChanged passes this on; onCreate always loads without badges.
     */
    private boolean loadRemoteData = false;
    
    public ContentsRemoteViewsFactory(ContentsRemoteViewsProvider viewProvider, boolean loadRemoteData) {
        this.viewProvider = viewProvider;
        list = new ArrayList<ContentsItem>();
        this.loadRemoteData = loadRemoteData;
    }
    
    public void onCreate() {
        reloadRecentContents(false);
    }

    public void onDataSetChanged() {
        reloadRecentContents(loadRemoteData);
    }
    
    /**
     * Holds the factory monitor for the whole rebuild, including the badge waits, which can reach
     * about three seconds per service type.
     */
    private synchronized void reloadRecentContents(boolean refreshBage) {
        list.clear();
        
        ArrayList<MyLibraryData> volList = new ArrayList<MyLibraryData>();
        ArrayList<MyLibraryGroupData> titleList = new ArrayList<MyLibraryGroupData>();

        MyLibraryList.getInstance().loadFromDbTo(volList);
        
        LibraryItemHelper.makeGroupList(LibraryItemHelper.getInstance().getMyList(volList), titleList);
        LibrarySort.sort(titleList, LibraryOptionConstants.LibraryContentSortType.NEW);
        
        for (MyLibraryGroupData libItem : titleList) {
            // Invalid groups are skipped before the limit check, so they never use up a slot. With
            // a limit of 4, if group 2 is invalid, groups 1, 3, 4 and 5 are kept and the loop
            // breaks at group 6.
            if (libItem.isAllInvalidContents()) {
                continue;
            }
            
            if (list.size() >= viewProvider.displayLimit()) {
                break;
            }
            
            list.add(new ContentsItem(libItem));
        }
        
        // Badges are requested only when asked for and at least one item exists; COMIC is handled
        // before NOVEL, and each call blocks on its own request.
        if (refreshBage && list.size() > 0) {
            updateBadgeFor(NaverBooksServiceType.COMIC);
            updateBadgeFor(NaverBooksServiceType.NOVEL);
        }
    }
    
    /**
     * Builds one request URL with serviceType and one repeated contentsNo parameter per matching
     * item, taking at most 10. For items of types COMIC, NOVEL, COMIC, the COMIC call appends the
     * first and third content ids. Service types are compared case-insensitively with the enum's
     * toString.
     */
    private void updateBadgeFor(NaverBooksServiceType serviceType) {
        StringBuilder request = new StringBuilder();
        request.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.simpleContentList));
        request.append("?serviceType=" + serviceType);
        
        int recent10Count = 0;
        
        for (ContentsItem item : list) {
            if (item.data.getServiceType().equalsIgnoreCase(serviceType.toString())) {
                request.append("&contentsNo=" + item.contentsId);
                ++recent10Count;
                if (recent10Count >= 10) break;
            }
        }
        
        // With no item of this type, no request is sent and requestArrived is not touched.
        if (recent10Count > 0) {
            // The flag is shared by both badge calls, so it must be reset here; left true from the
            // COMIC call, the NOVEL wait would end at once.
            requestArrived = false;
            final Object requestWaiter = new Object();
            RequestHelper.requestContentList(request.toString(), new IContentListListener() {
                
                @Override
                public void onListFailed(AbstractContentListWorker worker) {
                    // A failure still signals arrival so the waiter stops early; badges keep the
                    // empty string set by the ContentsItem constructor.
                    requestArrived = true;
                    synchronized (requestWaiter) {
                        requestWaiter.notify();
                    }
                }

                @Override
                public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
                    // This local shadows the list field, which is why the field is reached through
                    // ContentsRemoteViewsFactory.this.
                    EntryList<Content> list = (EntryList<Content>)request.getResult();
                    // The copy holds the same ContentsItem objects, so badge writes reach the
                    // items the widget renders.
                    ArrayList<ContentsItem> checkList = new ArrayList<ContentsItem>(ContentsRemoteViewsFactory.this.list);
                    // An error code, a null entry list or an empty one leaves every badge
                    // unchanged, but arrival is still signalled below.
                    if (!TextUtils.isEmpty(request.errorCode) || list.entries == null || list.entries.size() <= 0) {
                    } else {
                        for (Content content : list.entries) {
                            for (ContentsItem item : checkList) {
                                // Matches on content id, and only the first matching item gets the
                                // badge; a null or empty badge string is stored as "".
                                if (content.getContentId() == item.contentsId) {
                                    item.badge = TextUtils.isEmpty(content.getBadgeString()) ? "" : content.getBadgeString();
                                    break;
                                }
                            }
                        }
                    }
                    // The flag is set before notify and rechecked in the wait loop, so a response
                    // that lands before the wait starts is not missed.
                    requestArrived = true;
                    synchronized (requestWaiter) {
                        requestWaiter.notify();
                    }
                }
            });
            
            // wait up to three seconds for the badge response
            synchronized (requestWaiter) {
                // Each pass waits at most 1000 ms, and the loop ends once the flag is true or
                // after three passes. A response at 1.5 s ends the first wait by timeout and wakes
                // the second, so the loop exits. An interruption is printed and counts as a pass.
                int waitingCounter = 0;
                while(!requestArrived){
                    if (waitingCounter >= 3) {
                        break;
                    }
                    try {
                        requestWaiter.wait(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    waitingCounter++;
                }
            }
        }
    }

    public void onDestroy() {
      
    }

    /**
     * Not synchronized, so it may return a size read while a rebuild is running.
     */
    public int getCount() {
        return list.size();        
    }
    
    public synchronized RemoteViews getViewAt(int position) {
        // A position past the end, for example after the list shrank, yields null instead of an
        // exception.
        if (position >= list.size()) return null;
        
        ContentsItem item = list.get(position);
        return viewProvider.viewsFor(item);         
    }
    
    public RemoteViews getLoadingView() {
        // Returning null makes the platform use its default loading view.
        return null;
    }

    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Every id is 0 and ids are reported as unstable.
     */
    public long getItemId(int position) {
        return 0;
    }

    public boolean hasStableIds() {
        return false;
    }
    
    /**
     * Display data copied from one volume of a title group; badge is the only field changed after
     * construction.
     */
    public static class ContentsItem {
        public String title = null;
        public String author = null;
        public String thumbnailImageUrl = null;
        public String badge = null;
        public boolean isDrmFileExist = false;
        public boolean ageRestrictionType = false;
        public boolean thumbnailEnforceVisibleYn = false;
        
        int contentsId;
        int volNo;
        MyLibraryData data;
        
        public ContentsItem(MyLibraryGroupData groupItem) {
            // Sorting a copy leaves the group's own list order as it was.
            ArrayList<MyLibraryData> list = new ArrayList<MyLibraryData>(groupItem.getList());
            LibrarySort.sort(list, LibraryOptionConstants.LibraryContentSortType.NEW);
            // The group must hold at least one volume, or get(0) throws.
            MyLibraryData libraryItem = list.get(0);
            
            title = libraryItem.getTitle();
            author = libraryItem.getDisplayAuthorName();
            contentsId = libraryItem.getContentId();
            volNo = libraryItem.getVolume();
            ageRestrictionType = new AgeRestrictionChecker(libraryItem.getAgeRestrictionType(), true).isAgeRestriction();
            // Purchase status; the service shows the real cover of an age-restricted item only
            // when this is true.
            thumbnailEnforceVisibleYn = libraryItem.isPurchased();
            // Counts as downloaded when a content file path is set; the file itself is not checked
            // here.
            isDrmFileExist = !TextUtils.isEmpty(libraryItem.getContentFilePath());
            thumbnailImageUrl = libraryItem.getThumbnailUrl();
            badge = "";
            data = libraryItem;
        }
        
        

        /**
         * Despite its name, it hands a Bitmap to the listener synchronously, exactly once,
         * possibly null. It tries the local thumbnail container first, then the Volley disk cache
         * entry's bytes, and then the Volley bitmap cache when that entry has no data. A URL
         * missing from both the container and the disk cache gives null.
         */
        public void getThumbnailPath(ContentsBitmapLoadListener bitmapLoadListener) {
            Bitmap bitmap = null;
            MyLibraryThumbnailImageContainer container = MyLibraryThumbnailImageContainerBuilder.container();
            if(container.existFile(thumbnailImageUrl)){
                bitmap = container.getLocalThumbnailImage(thumbnailImageUrl);
            } 
            else {
                if (((DiskBasedCache)VolleySingleton.getInstance().getRequestQueue().getCache()).get(thumbnailImageUrl) != null) {
                    byte[] data = ((DiskBasedCache)VolleySingleton.getInstance().getRequestQueue().getCache()).get(thumbnailImageUrl).data;
                    if (data != null) {
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    } else {
                        bitmap = VolleySingleton.getInstance().getBitmapCache().getBitmap(thumbnailImageUrl);
                    }
                }
            }
            
            bitmapLoadListener.onLoadBitmap(bitmap);
        }
        
        public MyLibraryData data() {
            return data;
        }

        public boolean isFileDownloaded() {
            return isDrmFileExist;
        }
    }
    
    public interface ContentsBitmapLoadListener {
        public void onLoadBitmap(Bitmap bitmap);
    }
    
    public interface ContentsRemoteViewsProvider {
        RemoteViews viewsFor(ContentsItem item);
        int displayLimit();
    }

    /**
     * Shared between the badge callbacks and the waiting loop; reset before each request.
     */
    private boolean requestArrived;

    /**
     * Checks a copy of the list; an empty list counts as all downloaded.
     */
    public boolean allDownloaded() {
        ArrayList<ContentsItem> checking = new ArrayList<ContentsRemoteViewsFactory.ContentsItem>(list);
        for (ContentsItem item : checking) {
            if (!item.isFileDownloaded()) return false;
        }
        
        return true;
    }
}
