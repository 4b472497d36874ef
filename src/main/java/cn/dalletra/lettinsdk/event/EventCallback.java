package cn.dalletra.lettinsdk.event;

/**
 * Receives one event posted through DbStatusNotifier, on the main thread.
 */
public interface EventCallback<T> {
    void call(T event);
}
