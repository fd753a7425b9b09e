package com.bisinuolan.app.frame.utils.page;

/**
 * Stand-in for the maker's paging helper (com.bisinuolan.app.frame): pages count from 1; a failed
 * load of a later page steps back so that it is asked again.
 */
public abstract class Page1 implements IPage {
    public static final int PAGE_SIZE = 10;
    private int page = 1;

    public abstract void load(int page, int size);

    @Override
    public void loadPage(boolean isFirstPage) {
        page = isFirstPage ? 1 : page + 1;
        load(page, PAGE_SIZE);
    }

    @Override
    public void finishLoad(boolean success) {
        if (!success && page > 1) {
            page--;
        }
    }

    @Override
    public boolean isFirstPage() {
        return page == 1;
    }
}
