/*
 * Success counterpart to ErrorCallbackAction: it forwards an Rx emission to
 * DalletraServiceImpl.dispatchCallback for a UserService.Callback2, holding both the service
 * instance and the callback.
 */
package cn.jalvirex.dalletra3g.account;

import rx.functions.Action1;

/**
 * Action calling success callback
 */
 final class SuccessCallbackAction implements Action1 {

    private final DalletraServiceImpl service;
    private final UserService.Callback2 callback;

    private SuccessCallbackAction(DalletraServiceImpl service, UserService.Callback2 callback) {
        this.service = service;
        this.callback = callback;
    }

    public static Action1 create(DalletraServiceImpl service, UserService.Callback2 callback) {
        return new SuccessCallbackAction(service, callback);
    }

    private static Action1 createInternal(DalletraServiceImpl service, UserService.Callback2 callback) {
        return new SuccessCallbackAction(service, callback);
    }

    @Override
    public void call(Object obj) {
        // Unlike the error path, which uses a static helper, this action delivers through the
        // service instance captured at creation.
        service.dispatchCallback(callback, obj);
    }
}
