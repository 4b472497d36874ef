package cn.jalvirex.dalletra3g.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result callback of the app's services: the typed result, an optional code with it, the TCP
 * connect result and errors. Only exception is required; the other methods do nothing unless
 * overridden.
 */
public abstract class ResultCallback<T> implements DataCallback<T> {

    @Override
    public void connectedTcp(Integer result) {
    }

    @Override
    public abstract void exception(Throwable throwable);

    @Override
    public void receiveDataSuccess(int index, T result) {
    }

    @Override
    public void receiveDataSuccess(T result) {
    }

    @Override
    public void receiveDateEnd() {
    }

    /**
     * The index-th type argument the subclass gives ResultCallback (such as HttpBaseModel&lt;X&gt;),
     * or null when it gives none.
     */
    public Type getGenericType(int index) {
        Type superType = getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
        return index < args.length ? args[index] : null;
    }
}
