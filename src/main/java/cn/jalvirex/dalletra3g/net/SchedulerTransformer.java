package cn.jalvirex.dalletra3g.net;

import rx.Observable;

/**
 * Stateless singleton that casts its input to Observable and delegates to
 * RxSchedulers.applySchedulers.
 */
final class SchedulerTransformer implements Observable.Transformer{

    private static final SchedulerTransformer INSTANCE = new SchedulerTransformer();

    private SchedulerTransformer(){

    }

    public static Observable.Transformer getInstance(){
        return INSTANCE;
    }

    @Override
    public Object call(Object observable) {
        return RxSchedulers.applySchedulers((Observable) observable);
    }
}
