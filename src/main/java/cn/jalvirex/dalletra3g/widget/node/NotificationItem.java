package cn.jalvirex.dalletra3g.widget.node;

import android.view.View;
import android.widget.PopupWindow;

/**
 * What a NotificationPopup shows: a title, a message and two buttons. bind fills the texts and
 * ties the item to its popup; either button closes the popup.
 */
public class NotificationItem {
    private PopupWindow popup;
    private String title;
    private String content;
    private String firstAction;
    private String secondAction;

    public void bind(PopupWindow popup, View parent, String title, String content, String firstAction, String secondAction) {
        this.popup = popup;
        this.title = title;
        this.content = content;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getFirstAction() {
        return firstAction;
    }

    public String getSecondAction() {
        return secondAction;
    }

    public void onActionClick(View view) {
        dismiss();
    }

    public void onItemClick(View view) {
        dismiss();
    }

    private void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
