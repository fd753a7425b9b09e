package com.bisinuolan.app.frame.base;

import com.bisinuolan.app.frame.mvp.BasePresenter;

/**
 * Stand-in for the maker's lazy fragment base (com.bisinuolan.app.frame): calls onLazyLoad the
 * first time the fragment is visible to the user, and again whenever isLazyLoaded was reset.
 */
public abstract class BaseLazyFragment<T extends BasePresenter> extends BaseFragment<T> {
    protected boolean isLazyLoaded;

    public void onLazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (!isLazyLoaded && isResumed() && getUserVisibleHint() && !isHidden()) {
            isLazyLoaded = true;
            onLazyLoad();
        }
    }
}
