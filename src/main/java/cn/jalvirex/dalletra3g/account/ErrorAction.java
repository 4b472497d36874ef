/*
 * Adapts an RxJava Action1 so that an error emitted by a subscription goes to
 * DalletraServiceImpl.dispatchError, along with the ResultCallback captured when the action was
 * built; other code can build instances only through the static factory.
 */
package cn.jalvirex.dalletra3g.account;

import cn.jalvirex.dalletra3g.callback.ResultCallback;

import rx.functions.Action1;

/**
 * Action calling error callback
 */
 final class ErrorAction implements Action1 {

    private final DalletraServiceImpl service;
    private final ResultCallback callback;

    private ErrorAction(DalletraServiceImpl service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    public static Action1 create(DalletraServiceImpl service, ResultCallback callback) {
        return new ErrorAction(service, callback);
    }

    private static Action1 createInternal(DalletraServiceImpl service, ResultCallback callback) {
        return new ErrorAction(service, callback);
    }

    @Override
    public void call(Object obj) {
        // The raw Action1 receives an Object, so the argument is cast to Throwable; any other
        // value throws ClassCastException here and never reaches the callback.
        service.dispatchError(callback, (Throwable)obj);
    }
}
