/*
 * Declares the callbacks a TCP data exchange reports to: the connect result, errors, each received
 * item with or without an index, and the end of data.
 */
package cn.jalvirex.dalletra3g.callback;

public interface DataCallback<T> extends Callback2{

    void connectedTcp(Integer result);
    void exception(Throwable throwable);
    void receiveDataSuccess(int index, T result);
    void receiveDataSuccess(T result);
    void receiveDateEnd();

}
