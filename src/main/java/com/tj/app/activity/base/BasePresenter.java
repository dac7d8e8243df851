/*
 * Keeps the attached view, which is null after detachView, and registers itself on the shared bus
 * so subclass @Subscribe methods get events while registered.
 */
package com.tj.app.activity.base;

import com.tj.app.bus.BusHolder;

/**
 * 抽象的BasePresenter
 */
public abstract class BasePresenter<T> {

    public T view;

    public void detachView() {
        view = null;
    }

    public void attachView(T view) {
        this.view = view;
    }

    public void register() {
        BusHolder.getBus().register(this);
    }

    public void unregister() {
        BusHolder.getBus().unregister(this);
    }
}
