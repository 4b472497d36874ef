package cn.jalvirex.dalletra3g.net;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.Exception.DalletraException;
import cn.jalvirex.dalletra3g.DalletraApp;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.model.DataResponse;
import cn.jalvirex.dalletra3g.ui.dialog.NormalDialog;
import cn.jalvirex.dalletra3g.utils.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Shared Rx helpers: thread switching, unwrapping DataResponse payloads, and one app-wide dialog.
 */
public class RxSchedulers {

    /**
     * Holds at most one dialog. showLoadingDialog dismisses the old one before it builds a new
     * one.
     */
    static protected NormalDialog loadingDialog;
    public static <T> Observable.Transformer<T, T> schedulers(){
        return SchedulerTransformer.getInstance();
    }

    /**
     * Results are delivered on the Android main thread, so subscribers may touch views. Raw types
     * let one transformer instance serve every element type.
     */
    static Observable applySchedulers(Observable observable){
       return observable.subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<DataResponse<T>, T> unwrapData() {
        return DataResponseTransformer.getInstance();
    }

    static Observable flatMapResponse(Observable responseObservable) {
        // A flag of 1 passes the payload on, any other flag becomes a DalletraException.
        return responseObservable.flatMap(new Func1<DataResponse, Observable>() {
            @Override
            public Observable call(DataResponse resource) {
                return convertResponse(resource);
            }
            public Observable convertResponse(DataResponse resource){

                Logger.log("收到HTTP回掉信息****************");

                if(resource.getFlag() == 1){
                    // A null payload is still emitted as one onNext(null), not turned into an
                    // empty completion.
                    return just(resource.getObj());
                }else {
                    Logger.log("HTTP__ " + resource.getFlag());
                    return Observable.error(new DalletraException(resource.getFlag()));
                }
            }
        });
    }

    /**
     * Emits the value once per subscription, even if it is null, then completes. An exception
     * thrown by the subscriber's onNext is passed to its onError.
     */
    public static <T> Observable<T>  just (final T value) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(value);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Shows a dialog with the given texts, or a re-login toast when there is no current activity.
     */
    public static void showLoadingDialog(int title, int message, int positive){
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }

        // Without a current activity no dialog can be built, so the user only gets a re-login
        // toast.
        if(AppState.getAppHelper().getCurrentActivity() == null){
            ToastUtils.showResToast(DalletraApp.getInstance(), R.string.app_re_login_msg);
        }else{
            loadingDialog=new NormalDialog.NormalDialogBuilder(AppState.getAppHelper().getCurrentActivity())
                    .setTitleRes(title)
                    .setMessageRes(message)
                    .setPositiveTextRes(positive)
                    .build();

            if(loadingDialog !=null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }
    
}
