package com.bisinuolan.app.frame.mvp;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Stand-in for the maker's MVP presenter base (com.bisinuolan.app.frame): the activity or fragment
 * attaches itself as view and lifecycle; the model comes from createModel().
 */
public abstract class BasePresenter<M extends IModel, V extends IView> implements IPresenter<V> {
    private M model;
    private V view;
    private LifecycleProvider lifecycleProvider;

    public void attach(V view, LifecycleProvider lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
        this.model = createModel();
    }

    protected abstract M createModel();

    public M getModel() {
        return model;
    }

    public V getView() {
        return view;
    }

    public LifecycleProvider getLifecycleProvider() {
        return lifecycleProvider;
    }
}
