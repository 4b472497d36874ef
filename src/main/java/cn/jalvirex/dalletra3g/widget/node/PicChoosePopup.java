/*
 * Full-screen popup that offers photo sources, with its buttons handled by a PhotoChooser. The
 * constructor registers the popup with the chooser so the chooser's handlers can dismiss it. It
 * then sets up a window that has no focus, ignores outside touches and slides in with the
 * myPopBottomIn animation style over a caller-supplied background.
 */
package cn.jalvirex.dalletra3g.widget.node;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.binding.PopChoosePicBinding;

public class PicChoosePopup extends PopupWindow
{
    private PopChoosePicBinding binding;
    private View root;

    public PicChoosePopup(BaseActivity activity, BitmapDrawable drawable, PhotoChooser photoChooser)
    {
        super(activity);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.pop_choose_pic, null, false);

        photoChooser.setPopup(this);
        binding.setHandler(photoChooser);

        root = binding.getRoot();

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With outside touches off and no focus, tapping outside or pressing back does not close
        // it; the chooser's buttons or the caller must dismiss it.
        setOutsideTouchable(false);
        setFocusable(false);
        setBackgroundDrawable(drawable);
        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        setAnimationStyle(R.style.myPopBottomIn);

    }
}
