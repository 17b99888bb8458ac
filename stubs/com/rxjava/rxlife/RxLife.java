package com.rxjava.rxlife;

import android.app.Activity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * Stand-in for RxLife (README, stubs), which Maven Central does not serve: hands the results on to
 * the main thread, and drops them once the activity is destroyed.
 */
public final class RxLife {

    public static <T> Function<Observable<T>, Observable<T>> toMain(Activity activity) {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread())
                .takeWhile(item -> !activity.isDestroyed());
    }
}
