/*
 * Turns an Rx error emission into a UserService.Callback2 error notification, for calls that
 * report through the untyped callback rather than ResultCallback.
 */
package cn.jalvirex.dalletra3g.account;

import rx.functions.Action1;

/**
 * Action calling error callback
 */
 final class ErrorCallbackAction implements Action1 {

    private final UserService.Callback2 callback;

    private ErrorCallbackAction(UserService.Callback2 callback) {
        this.callback = callback;
    }

    public static Action1 create(UserService.Callback2 callback) {
        return new ErrorCallbackAction(callback);
    }

    private static Action1 createInternal(UserService.Callback2 callback) {
        return new ErrorCallbackAction(callback);
    }

    @Override
    public void call(Object obj) {
        // notifyError is static, so unlike the success-side actions this one keeps no
        // DalletraServiceImpl reference; a non-Throwable argument fails on the cast.
        DalletraServiceImpl.notifyError(callback, (Throwable)obj);
    }
}
