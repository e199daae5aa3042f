/*
 * Opens a card book repository at a path by building a repository manager wired to the shared
 * listener, delegator and view container, and closes it by cleaning that manager up.
 */
package com.naver.cardbook.api;

import com.naver.cardbook.api.callback.CardbookListener;
import com.naver.cardbook.repository.CardbookRepositoryManager;
import com.naver.cardbook.repository.CardbookRepositoryManagerImpl;

public class CardbookIOImpl implements CardbookIO {

	private CardbookRepositoryManager repositoryManager;

	private NavigationDelegator navigationDelegator;

    private CardbookListener listener;

    private ViewContainer viewContainer;

    public CardbookIOImpl(CardbookListener listener, NavigationDelegator navigationDelegator, ViewContainer viewContainer) {
        this.listener = listener;
        this.navigationDelegator = navigationDelegator;
        this.viewContainer =  viewContainer;
    }

    /**
     * A null path fails without creating a manager; otherwise SUCCESS is returned once start2 has
     * been called.
     */
    @Override
    public int openRepository(String path) {
        if (path == null) {
            return CardbookConstant.CodeResultOpenClose.FAIL;
        } else {
            repositoryManager = new CardbookRepositoryManagerImpl(path, listener, navigationDelegator, viewContainer);
            repositoryManager.start2();
        }
        return CardbookConstant.CodeResultOpenClose.SUCCESS;
    }

	/**
	 * Requires a prior openRepository with a non-null path, since repositoryManager is null until
	 * then.
	 */
	@Override
	public int closeRepository() {
		repositoryManager.cleanup();
		return CardbookConstant.CodeResultOpenClose.SUCCESS;
	}

}
