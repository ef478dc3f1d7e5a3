/*
 * RxJava subscriber base: completion does nothing, and any error shows one fixed toast and logs
 * the throwable. Subclasses supply onNext.
 */
package com.like.pocketkeeper.api.services;

import com.like.pocketkeeper.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.shortShow("网络请求失败，请稍后重试");
        Logger.e(e, "request failed");
    }
}
