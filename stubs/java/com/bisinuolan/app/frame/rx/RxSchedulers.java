package com.bisinuolan.app.frame.rx;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for the maker's scheduler helper (com.bisinuolan.app.frame): work on io, results on the
 * main thread, ended with the screen's lifecycle.
 */
public class RxSchedulers {

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> applySchedulers(LifecycleProvider provider) {
        return upstream -> {
            io.reactivex.Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            return provider == null ? observable : observable.compose(provider.<T>bindToLifecycle());
        };
    }
}
