/*
 * Adapts an RxJava Action1 so that each value emitted on success is forwarded to
 * DalletraServiceImpl.dispatchResult with the ResultCallback captured at creation; other code
 * builds it through the static factory.
 */
package cn.jalvirex.dalletra3g.account;

import cn.jalvirex.dalletra3g.callback.ResultCallback;

import rx.functions.Action1;

/**
 * Action calling success callback
 */
 final class SuccessAction implements Action1 {

    private final DalletraServiceImpl service;
    private final ResultCallback callback;

    private SuccessAction(DalletraServiceImpl service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    public static Action1 create(DalletraServiceImpl service, ResultCallback callback) {
        return new SuccessAction(service, callback);
    }

    private static Action1 createInternal(DalletraServiceImpl service, ResultCallback callback) {
        return new SuccessAction(service, callback);
    }

    @Override
    public void call(Object obj) {
        // The emitted value is passed on as an untyped Object, so matching it to the callback's
        // expected type is left to dispatchResult.
        service.dispatchResult(callback, obj);
    }
}
