/*
 * Builds the card book viewer from one pager, one web view container and one shared navigation
 * delegator, and forwards each public call to the IO, navigation or renderer part. Its screen
 * switch listener reacts to pager moves: it preloads neighbours, unloads loaded and flipped pages
 * more than one slot away, reports swipes past the first or last card, and updates the current
 * card. That listener is registered only by getPageIndexFromUri, and it ignores switches until
 * openRepository has been called.
 */
package com.naver.cardbook.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;

import com.naver.cardbook.CardbookViewerLayout;
import com.naver.cardbook.api.callback.CardbookListener;
import com.naver.cardbook.api.callback.CardbookListenerImpl;
import com.naver.cardbook.api.etc.HorizontalPager;
import com.naver.cardbook.loader.Card;
import com.naver.cardbook.media.MediaStatus;

import java.util.List;

public class CardbookViewerImpl implements CardbookViewer {
    private final HorizontalPager.OnScreenSwitchListener screenSwitchListener = new HorizontalPager.OnScreenSwitchListener() {
        // Walks the list backwards so that removing by position with remove(i) does not skip
        // entries; for index 5, only slots 4, 5 and 6 stay loaded.
        private void unloadFarPages(int index) {
            List<Integer> ids = navigationDelegator.getHighlightIds();
            for (int i = ids.size() - 1; i >= 0; i--) {
                if (ids.get(i) < index - 1 || ids.get(i) > index + 1) {
                    viewContainer.setScrollPosition(ids.get(i));
                    ids.remove(i);
                }
            }
        }

        // Prunes flipped pages the same way, and also re-enables each pruned card, undoing the
        // toggle made by setPageIndex.
        private void unloadFarFlippedPages(int index) {
            List<Integer> ids = navigationDelegator.getBookmarkIds();
            for (int i = ids.size() - 1; i >= 0; i--) {
                if (ids.get(i) < index - 1 || ids.get(i) > index + 1) {
                    viewContainer.setScrollPosition(ids.get(i));
                    navigationDelegator.getNavigator().setCardEnabled(ids.get(i), true);
                    ids.remove(i);
                }
            }
        }

        // Cards that allow flipping get their front and back views built by setOrientation before
        // the listener is told about the new page.
        private void onCardSwitched(int index) {
            navigationDelegator.getNavigator().setCurrentIndex(index);
            Card current = navigationDelegator.getNavigator().current();
            boolean isEnabled = current.isAllowFlip();
            if (isEnabled) {
                viewContainer.setOrientation(index);
            }
            listener.onPageOpened(navigationDelegator.getNavigator().getCurrentPage(), navigationDelegator.getNavigator().isCardEnabled(index), isEnabled, navigationDelegator.bookmarkUrl());
        }

        @Override
        public void onScreenSwitched(int currentIndex) {

            Log.d("HorizontalPager", "onScreenSwitched: " + currentIndex);

            // openResult holds -1 from the constructor until openRepository stores its result of 1
            // or 0, so any open call lets switches through.
            if (openResult == -1) {
                return;
            }
            viewContainer.setZoomLevel(currentIndex);

            unloadFarFlippedPages(currentIndex);
            unloadFarPages(currentIndex);

            // 다음 화면에 따른 이벤트 예외 처리
            if (atFirstScreen && currentIndex == 0 && navigationDelegator.getNavigator().getCurrentPage() == currentIndex + 1
                    && pager.getMoveDirection() < 0) {
                // The edge flags are set only after a normal switch lands on the first or last
                // slot, so the first arrival there is handled as a card change. A later backward
                // switch to slot 0, while the navigator still shows that card, reports 1001 here
                // without updating the card; a forward switch on the last slot reports 1002 in the
                // same way.
                listener.onPageChanged(1001);
            } else if (atLastScreen && currentIndex == navigationDelegator.getNavigator().getCardCount() - 1 && navigationDelegator.getNavigator().getCurrentPage() == currentIndex + 1
                    && pager.getMoveDirection() > 0) {
                listener.onPageChanged(1002);
            } else {
                // A repeated switch to the same slot skips onCardSwitched but still refreshes the
                // fullscreen state.
                if (previousIndex != currentIndex) {
                    onCardSwitched(currentIndex);
                }
                previousIndex = currentIndex;
                Card current = navigationDelegator.getNavigator().current();
                listener.onFullscreenChanged(navigationDelegator.getNavigator().currentFlip(current.isEnabled()));
                if (currentIndex == 0) {
                    atFirstScreen = true;
                } else {
                    atFirstScreen = false;
                }
                if (currentIndex == navigationDelegator.getNavigator().getCardCount() - 1) {
                    atLastScreen = true;
                } else {
                    atLastScreen = false;
                }
            }

            // Cleared after every switch so the next edge check sees only the direction of the
            // next move.
            pager.clearMoveDirection();
        }

        // Skips preloading, unloading, edge checks and previousIndex, so a later onScreenSwitched
        // to the same slot runs onCardSwitched again.
        @Override
        public void onScreenSwitchedDirect(int currentIndex) {
            Log.d("HorizontalPager", "onScreenSwitchedDirect: " + currentIndex);
            onCardSwitched(currentIndex);
        }
    };

	private ViewContainer viewContainer;

	private boolean atFirstScreen = false;

	private boolean atLastScreen = false;

	private int previousIndex = -1;

	private HorizontalPager pager;

	private CardbookListener listener;

	private CardbookIO cardbookIO;

	private CardbookNavigation navigation;

	private CardbookRenderer renderer;

	private NavigationDelegator navigationDelegator = new NavigationDelegator();

	private CardbookHtmlRenderer htmlRenderer;

	private CardMoveHandler cardMoveHandler;

	private int openResult;

	public CardbookViewerImpl(Context context, CardbookViewerLayout viewer) {
        pager = new HorizontalPager(context);
        // The context must implement CardbookListener and also be an Activity, or the casts below
        // throw. The container is built first because the listener, IO, both renderers and
        // navigation all take it.
        viewContainer = new CardWebViewContainer(context, pager, navigationDelegator);
        listener = new CardbookListenerImpl((CardbookListener) context, (Activity) context, viewContainer);
		cardbookIO = new CardbookIOImpl(listener, navigationDelegator, viewContainer);
        htmlRenderer = new CardbookHtmlRenderer(pager, viewContainer, navigationDelegator, listener, viewer);
        cardMoveHandler = new CardMoveHandler(navigationDelegator, htmlRenderer);
        renderer = new CardbookRendererImpl(context, viewer, pager, htmlRenderer.getViewContainer());
		navigation = new CardbookNavigationImpl(context, navigationDelegator, cardMoveHandler, listener, viewContainer);
        openResult = -1;
	}

	/**
	 * Only called from getPageIndexFromUri, so pager switches go unhandled before the first URI
	 * lookup.
	 */
	private void registerScreenListener() {
        pager.setOnScreenSwitchListener(screenSwitchListener);
    }

	@Override
	public int getPageCount() {
		return navigation.getPageCount();
	}

	@Override
	public void setMediaStatus(MediaStatus mediaStatus) {
        renderer.setMediaStatus(mediaStatus);
	}

	@Override
	public int getTocPage(int currentPage) {
		 return navigation.getTocPage(currentPage);
	}

	@Override
	public int getPageIndexFromUri(String bookmarkUri) {

        registerScreenListener();

		int pageIndex = navigation.getPageIndexFromUri(bookmarkUri);

		return pageIndex;
	}

	@Override
	public int closeRepository() {
		return cardbookIO.closeRepository();
	}

	@Override
	public int openRepository(String filePath) {
        openResult = cardbookIO.openRepository(filePath);
        return openResult;
	}

	@Override
	public Rect getCurrentFrame() {
		return renderer.getCurrentFrame();
	}

	@Override
	public void reloadCard() {
		navigation.reloadCard();
	}

	@Override
	public void resume() {
		renderer.resume();
	}

	@Override
	public int getCurrentPage() {
		return navigation.getCurrentPage();
	}

    @Override
    public void setNavigationEnabled(boolean isFlip) {
        // Clearing the edge flags stops the next switch after a flip from being treated as a swipe
        // past the first or last card.
        atFirstScreen = false;
        atLastScreen = false;
        navigation.setNavigationEnabled(isFlip);
    }

}
