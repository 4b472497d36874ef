package cn.dalletra.lettinsdk.listener;

/**
 * Called, on the main thread, when the key it was registered under with
 * DbStatusNotifier.register(owner, key, callback) is refreshed.
 */
public interface ChangeCallback {
    void call();
}
