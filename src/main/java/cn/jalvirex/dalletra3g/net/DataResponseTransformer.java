package cn.jalvirex.dalletra3g.net;

import rx.Observable;

/**
 * Stateless singleton that delegates to RxSchedulers.flatMapResponse, so any flag other than 1
 * arrives as a DalletraException error.
 */
final class DataResponseTransformer implements Observable.Transformer {

    private static final DataResponseTransformer INSTANCE = new DataResponseTransformer();

    private DataResponseTransformer(){

    }

    public static Observable.Transformer getInstance(){
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return RxSchedulers.flatMapResponse((Observable) o);
    }
}
