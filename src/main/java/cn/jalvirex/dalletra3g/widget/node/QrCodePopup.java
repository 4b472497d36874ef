/*
 * Shows a full-screen popup with a QR code for the view model's content over a dimmed backdrop.
 * The constructor inflates pop_zxing and attaches itself and the anchor to the model, so the
 * model's close handler can dismiss this window. It then draws a 200-pixel code with the launcher
 * icon as the logo.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.PopZxingBinding;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.utils.QrCodeUtils;

public class QrCodePopup extends PopupWindow {

    private View contentView; // 二维码弹窗视图
    private PopZxingBinding binding; // 二维码弹窗数据绑定

    public QrCodePopup(BaseActivity context, View parent, QrCodeViewModel model) {
        super(context);
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.pop_zxing, null, false);
        // Must run before binding, so the model already holds this popup by the time its onClose
        // can fire.
        model.attach(this, parent);
        binding.setViewModel(model);
        try {
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            binding.imageZxing.setImageBitmap(QrCodeUtils.createQrCodeWithLogo(model.getContent(), 200, logo));
        } catch (Exception ignore) {
            // Any exception from decoding the icon or adding the logo falls back to a plain
            // 200x200 code with no logo.
            binding.imageZxing.setImageBitmap(QrCodeUtils.createQrCode(model.getContent(), 200, 200));
        }

        contentView = binding.getRoot();
        setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Touches outside do not dismiss the window, so closing goes through the model's onClose.
        this.setOutsideTouchable(false);
        this.setFocusable(false);
        // ARGB black with alpha 0x4D (77 of 255), about 30% opacity.
        ColorDrawable dw = new ColorDrawable(0x4D000000);
        this.setBackgroundDrawable(dw);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        this.setAnimationStyle(R.style.myPopBottomIn);
    }
}
