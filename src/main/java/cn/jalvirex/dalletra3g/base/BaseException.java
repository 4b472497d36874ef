/*
 * A checked exception whose four constructors pass nothing, a message, a cause, or both straight
 * to Exception.
 */
package cn.jalvirex.dalletra3g.base;

public class BaseException extends Exception {
    public BaseException() {
    }

    public BaseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BaseException(String message) {
        super(message);
    }

    public BaseException(Throwable arg){super(arg);}

}
