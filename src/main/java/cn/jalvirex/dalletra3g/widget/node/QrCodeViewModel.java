/*
 * Holds the string to encode and, after attach, the popup it belongs to, so that onClose can
 * dismiss it.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

public class QrCodeViewModel extends BaseObservable {

    private QrCodePopup popup; // 二维码弹窗实例
    View anchorView; // 锚点实例
    String content; // 二维码字符串内容

    public QrCodeViewModel(String url) {
        super();
        this.content = url;
    }

    public void attach(QrCodePopup popup, View anchorView) {
        this.popup = popup;
        this.anchorView = anchorView;
        this.content = getContent();
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void onClose(View v) {
        // popup is null until attach runs, so this handler relies on QrCodePopup having been
        // constructed first.
        popup.dismiss();
    }

}
