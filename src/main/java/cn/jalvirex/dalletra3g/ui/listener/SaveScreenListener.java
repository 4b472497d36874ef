package cn.jalvirex.dalletra3g.ui.listener;

import android.view.View;

/**
 * Told when a page should keep (isSave true) or let go of a picture of the target view.
 */
public interface SaveScreenListener {
    void onSaveScreen(boolean isSave, View target);
}
