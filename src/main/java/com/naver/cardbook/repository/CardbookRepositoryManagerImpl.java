/*
 * Loads a card book stored under basePath on a background thread and reports the results to a
 * CardbookListener. start2 sets the shared static PathResolver.basePath and builds a file
 * container that reads paths relative to basePath. It then parses cards_a/index.xml into a
 * CardbookNavigator, hands that to the NavigationDelegator, and sends the metadata list, list-card
 * availability and card count. Every listener callback, cleanup's included, runs on a newly
 * created thread rather than on the caller's.
 */
package com.naver.cardbook.repository;

import com.naver.cardbook.api.NavigationDelegator;
import com.naver.cardbook.api.PathResolver;
import com.naver.cardbook.api.ViewContainer;
import com.naver.cardbook.api.callback.CardbookListener;
import com.naver.cardbook.loader.CardbookNavigationException;
import com.naver.cardbook.loader.CardbookNavigator;
import com.naver.cardbook.loader.Navigator;
import com.naver.epub.model.TocUri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class CardbookRepositoryManagerImpl implements CardbookRepositoryManager {

	private String basePath;

	private CardbookComponentFileContainer fileContainer;
	private CardbookListener listener;
	private Navigator		navigator	= null;

    private NavigationDelegator navigationDelegator;

    public CardbookRepositoryManagerImpl(String basePath,
			CardbookListener listener, NavigationDelegator navigationDelegator, ViewContainer viewContainer) {
        this.listener           = listener;
		this.navigationDelegator    = navigationDelegator;
		this.basePath           = basePath;
	}

    private void initFileContainer() {
        fileContainer = new CardbookComponentFileContainer() {
            @Override
            public InputStream openFile(String path) throws FileNotFoundException {
                // Paths are joined with the platform separator, so cards_a/index.xml under
                // /data/book opens /data/book/cards_a/index.xml.
                return new FileInputStream(basePath + File.separator + path);
            }
        };
    }

    /**
     * Needs initFileContainer first. The navigator is kept here for getCardCount and is also
     * shared through the delegator, which the later lookups use.
     */
    private void openNavigator() throws CardbookNavigationException, FileNotFoundException {
        navigator = new CardbookNavigator(fileContainer.openFile("cards_a/index.xml"));
        navigationDelegator.setNavigator((CardbookNavigator) navigator);
    }

    @Override
    public void start2(){

		// Loads the card index in the background and reports the result to the listener.
		Thread t1 = new Thread(new Runnable() {
			@Override
			public void run() {

                boolean    hasListCards = false;
				// A failure in any of these setup steps ends the thread with onLoadFinished(0) and
				// no other callback; success ends with onLoadFinished(1).
				try {
                    PathResolver.basePath = basePath;
                    initFileContainer();
                    openNavigator();
				} catch (Exception e) {
					e.printStackTrace();
					listener.onLoadFinished(0);
					return;
				}

                String[] metadata = TocUri.createUriArray(navigationDelegator.metadataRepository().getItems(), false);
                listener.onTocLoaded(null, metadata);
                hasListCards = navigationDelegator.getNavigator().findListCard() != null;
                listener.onListCardAvailable(hasListCards);
                listener.onCardCountLoaded(navigator.getCardCount());
                listener.onLoadFinished(1);
            }
		});

		t1.start();
	}

	@Override
	public void cleanup(){

		// Only reports onCleanup(1), from a new thread.
		Thread t1 = new Thread(new Runnable() {
			
			@Override
			public void run() {
				listener.onCleanup(1);				
			}
		});
		
		t1.start();
	}
}
