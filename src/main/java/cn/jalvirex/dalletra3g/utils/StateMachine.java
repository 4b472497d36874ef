package cn.jalvirex.dalletra3g.utils;

/**
 * Whether the cloud session data of the logged-in user is loaded (AppState.getModelCache).
 * A login, a logout or a refused session clears it; a successful session refresh reloads it, and
 * only then is AppState.isSessionLoaded() true.
 */
public class StateMachine {

    public static final int MODE_CLEARED = 0;
    public static final int MODE_LOADED = 3;

    private volatile int mode = MODE_CLEARED;

    public int getMode() {
        return mode;
    }

    public void clear() {
        mode = MODE_CLEARED;
    }

    public void reload() {
        mode = MODE_LOADED;
    }
}
