/*
 * Wraps each observer so that it forwards only values set after it registered. setValue marks
 * every wrapper pending before LiveData dispatches, and each wrapper passes a value on once and
 * then clears its flag. A wrapper added after the last setValue is not pending, so the latest
 * value LiveData replays to a new observer is dropped.
 */
package com.elsatix.carunion;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * An event that reaches every observer registered when it fires. An observer added later does not
 * get it replayed, unlike a plain LiveData.
 */
public class MultiLiveEvent<T> extends MutableLiveData<T> {

    /**
     * The wrappers in registration order; setValue walks all of them.
     */
    private final List<PendingObserver> mObservers = new ArrayList<>();

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        PendingObserver pendingObserver = new PendingObserver(observer);
        mObservers.add(pendingObserver);
        super.observe(owner, pendingObserver);
    }

    @MainThread
    @Override
    public void removeObserver(@NonNull Observer<T> observer) {
        mObservers.remove(observer);
        super.removeObserver(observer);
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        for (PendingObserver observer : mObservers) {
            // Flags go up before super.setValue, which dispatches at once to active observers.
            observer.mPending = true;
        }
        super.setValue(t);
    }

    /**
     * Fires an event that carries no value.
     */
    @MainThread
    public void call() {
        setValue(null);
    }

    private class PendingObserver implements Observer<T> {
        private final Observer<T> mObserver;
        private boolean mPending;

        PendingObserver(Observer<T> observer) {
            mObserver = observer;
        }

        @Override
        public void onChanged(@Nullable T t) {
            // An inactive owner keeps the flag until LiveData delivers the value on activation.
            if (mPending) {
                mPending = false;
                mObserver.onChanged(t);
            }
        }
    }
}
