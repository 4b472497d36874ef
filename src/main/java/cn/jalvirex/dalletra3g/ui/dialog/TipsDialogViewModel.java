package cn.jalvirex.dalletra3g.ui.dialog;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.binding.ItemDialogTipsBinding;
import cn.jalvirex.dalletra3g.ui.activity.DalletraActivity;
import cn.jalvirex.dalletra3g.viewmodel.BaseViewModel;

/**
 * @className cn.jalvirex.dalletra3g.ui.dialog.TipsDialogViewModel.java
 * @describe tips ViewModel
 */
public class TipsDialogViewModel extends BaseViewModel {

    private TipsDialog dialog;

    public DialogTipsModel model;

    View.OnClickListener negativeListener;

    View.OnClickListener positiveListener;

    TextView contentView;

    /**
     * Static and shared: the TipsListener set last is shared by every tips dialog; button clicks
     * go to the listeners passed to the constructor.
     */
    static TipsListener listener;

    public TipsDialogViewModel(TipsDialog dialog, ViewDataBinding binding, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        super(binding);
        this.dialog = dialog;
        this.negativeListener = negativeListener;
        this.positiveListener = positiveListener;
    }

    @Override
    public void init() {

    }

    public static void setListener(TipsListener listener) {
        TipsDialogViewModel.listener = listener;
    }

    /**
     * The binding handler and contentView are set here, not in init, so this must run before the
     * layout can send clicks here.
     */
    public void setModel(DialogTipsModel model) {
        this.model = model;
        ((ItemDialogTipsBinding) mBinding).setHandler(this);
        this.contentView = ((ItemDialogTipsBinding) mBinding).titleText;
    }

    /**
     * A null negative listener closes the dialog. A non-null one is called instead, and the
     * dialog stays open.
     */
    public void onNegativeClick(View view) {
        if (this.negativeListener == null) {
            this.dialog.dismiss();
        } else {
            this.negativeListener.onClick(view);
        }
    }

    /**
     * A null positive listener switches to fragment 4 and closes; this requires mBaseActivity to
     * be a DalletraActivity.
     */
    public void onPositiveClick(View view) {
        if (positiveListener == null) {
            ((DalletraActivity) mBaseActivity).setCurrentFragment(4);
            this.dialog.dismiss();
        } else {
            positiveListener.onClick(view);
        }
    }

    public void setNegativeTextColor(int color) {
        ((ItemDialogTipsBinding) mBinding).secondButton.setTextColor(color);
    }

    public void setPositiveTextColor(int color) {
        ((ItemDialogTipsBinding) mBinding).firstButton.setTextColor(color);
    }


    public interface TipsListener {

        void onNeg();

        void onPos();

    }
}
