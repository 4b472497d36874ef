/*
 * Backs the second guide screen, which animates lines of hint text into a LinearLayout and reacts
 * to connection status updates. dalletraStutas turns status codes into UI changes: on a not-found
 * state it calls showNotFindLebo, which rebuilds the text lines and starts their spring
 * animations. Text lines are built by addTextView and baseText, each inflating one item view into
 * the container. The static context is copied from mContext in init, and both the static
 * data-binding adapter loadImage and baseText read it, so init has to run first. A global-layout
 * listener on the decor view estimates whether the soft keyboard is shown.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IContentProvider;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.animation.SpringAnimation;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityGuide2Binding;
import cn.jalvirex.dalletra3g.model.DalletraStatus;
import cn.jalvirex.dalletra3g.ui.activity.GuideActivity;
import cn.jalvirex.dalletra3g.ui.activity.DalletraActivity;
import cn.jalvirex.dalletra3g.utils.DensityUtils;

import java.io.IOException;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * @ViewModule Guide Instruction2- GuideViewModel2.java
 */
public class GuideViewModel2 extends BaseViewModel {
    private AlertDialog.Builder builder;
    /**
     * Static so that the static loadImage binding adapter can reach a Context; it holds the one
     * from the most recent init call.
     */
    private static Context context;

    public ObservableField<String> topGif;//顶部gif
    public ObservableField<String> bottomGIf;//底部gif
    /**
     * connectState mirrors the last connected or not-connected decision in dalletraStutas.
     * isShowBootom starts true, and setting it false enlarges the text container.
     */
    public ObservableBoolean connectState;//连接状态
    public ObservableBoolean isShowBootom;


    /**
     * Both colors are ARGB ints with full alpha; the not-found text lines use blueColor.
     */
    private int normalColor = 0xffc26fff;//普通字体的颜色
    private int blueColor = 0xff43cfe6;//特殊字体的颜色


    private int screenHeight, screenWidth;//屏幕的高度和宽度

    /**
     * Holds one spring animation per child of llContainer, rebuilt on each startAnimation call and
     * started in order by refresh.
     */
    private ArrayList<SpringAnimation> mLetterAnims;//动画列表
    private LinearLayout llContainer;//Container which contains words


    public GuideViewModel2(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }


    @Override
    public void init() {

        ((ActivityGuide2Binding) mBinding).setViewModel(this);
        context = mContext;

        screenHeight = DensityUtils.getScreenHeight(mContext);
        screenWidth = DensityUtils.getScreenWidth(mContext);

        mLetterAnims = new ArrayList<>();

        llContainer = ((ActivityGuide2Binding) mBinding).letterLayout;

        connectState = new ObservableBoolean();
        isShowBootom = new ObservableBoolean();
        topGif = new ObservableField<>();
        bottomGIf = new ObservableField<>();
        isShowBootom.set(true);

        isShowBootom.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only the switch to false resizes the container, to full screen width and half
                // the screen height (960 px on a 1920 px screen); setting it back to true leaves
                // the size unchanged.
                if (!isShowBootom.get()){
                    ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
                    layoutParams.height = screenHeight/2;
                    layoutParams.width = screenWidth;
                    llContainer.setLayoutParams(layoutParams);
                }
            }
        });

        //软键盘的显示和隐藏
        addOnSoftKeyBoardVisibleListener(mBaseActivity, new GuideViewModel.IKeyBoardVisibleListener() {
            @Override
            public void onSoftKeyBoardVisible(boolean visible, int windowBottom) {

            }
        });

    }

    @Override
    public void dalletraStutas(final DalletraStatus status) {
        // Status handling is posted to mHandler, so the UI changes run on that handler's thread
        // rather than on the caller's.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (status.getStatus()) {
                    // Codes -1, 2 and 3 act only when the status differs from the previous status,
                    // so repeated reports do not reopen the dialog, navigate twice or reconnect
                    // again. Code 1 refreshes the not-found view on every report. The no-network
                    // dialog is skipped while the activity is finishing, but the view still
                    // updates.
                    case -1:
                        if (status.getStatus() != status.getPreStatus()) {
                            if (!((GuideActivity) mBaseActivity).isFinishing())
                                showNoNetWorkDlg(mContext);//显示无网络弹出框
                            connectState.set(false);
                            showNotFindLebo();
                        }
                        break;
                    case 1:
                        connectState.set(false);
                        showNotFindLebo();
                        break;
                    case 2:
                        if (status.getStatus() != status.getPreStatus()) {
                            connectState.set(true);
                            mBaseActivity.navigate(DalletraActivity.class);
                        }

                        break;
                    case 3:
                        if (status.getStatus() != status.getPreStatus()) {
                            ((GuideActivity) mBaseActivity).reconnect();//重连
                        }
                        break;

                }
            }
        });
    }

    /**
     * show do not find any gateway view
     */
    public void showNotFindLebo() {
        // Rebuilds the container from scratch: one retry label with gravity 5 followed by five
        // blue hint lines, six children in all, which then slide in vertically.
        isShowBootom.set(false);

        llContainer.removeAllViews();

        addTextView("重新查找", blueColor, 5, -1);
        addNormalBlueText("Lettin未找到任何网关设备，请确保完成以下操作，并点击重新查找");
        addNormalBlueText("确保您的Lettin设备已经通电");
        addNormalBlueText("确保与您的Lettin设备在无线信号接收范围内");
        addNormalBlueText("请尝试重置Lettin设备后再次连接");
        addNormalBlueText("如何重置");
        startAnimation(1);
    }


    /**
     * Data-binding adapter for the imageUrl attribute. It decodes the URL as a GIF through a
     * ContentResolver built on the static context, whose provider-acquisition methods throw
     * AbstractMethodError. The GIF loops up to 1000 times. On an IOException the stack trace is
     * printed and the view keeps its old drawable.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(final GifImageView imageView, String url) {
        ContentResolver contentResolver = new ContentResolver(context) {
            protected IContentProvider acquireProvider(Context c, String name) {
                throw new AbstractMethodError();
            }

            protected IContentProvider acquireUnstableProvider(Context c, String name) {
                throw new AbstractMethodError();
            }

            public boolean releaseProvider(IContentProvider provider) {
                throw new AbstractMethodError();
            }

            public boolean releaseUnstableProvider(IContentProvider provider) {
                throw new AbstractMethodError();
            }

            public void unstableProviderDied(IContentProvider provider) {
                throw new AbstractMethodError();
            }

            @Nullable
            @Override
            public String[] getStreamTypes(@NonNull Uri uri, @NonNull String mimeTypeFilter) {
                return super.getStreamTypes(uri, mimeTypeFilter);
            }

        };
        try {
            GifDrawable gifDrawable = new GifDrawable(contentResolver, Uri.parse(url));
            gifDrawable.setLoopCount(1000);
            imageView.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * show network error dialog
     */
    public void showNoNetWorkDlg(final Context context) {
        // The positive button opens the system Wi-Fi settings by explicit component name, picking
        // the name by SDK level. The negative button has no listener, so it only dismisses the
        // dialog.
        builder = new AlertDialog.Builder(context);
        builder.setTitle("提示").setMessage("当前无网络").setPositiveButton("设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        Intent intent = new Intent();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            intent.setClassName("com.android.settings",
                                    "com.android.settings.Settings$WifiSettingsActivity");
                        } else {
                            intent.setClassName("com.android.settings",
                                    "com.android.settings.wifi.WifiSettings");
                        }
                        context.startActivity(intent);
                    }
                }).setNegativeButton("知道了", null).show();
    }


    /**
     * 标记软键盘的显示状态
     */
    boolean isVisiableForLast = false;

    /**
     * 监听软键盘的显示和隐藏
     */
    public void addOnSoftKeyBoardVisibleListener(final Activity activity, final GuideViewModel.IKeyBoardVisibleListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The keyboard counts as visible when the visible frame is under 80% of the decor
                // height. With a 2000 px decor and a 1400 px frame the ratio is 0.7, so the
                // keyboard is visible and the reported height is 600.
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int dh = r.bottom - r.top;
                int rh = decorView.getHeight();
                int _visibleHeight = rh - dh;
                boolean isVisible = (double) dh / rh < 0.8;
                if (isVisible != isVisiableForLast) listener.onSoftKeyBoardVisible(isVisible, _visibleHeight);
                isVisiableForLast = isVisible;
            }
        });
    }

    /**
     * 文字滑入动画
     *
     * @param direction 0:水平滑入  其他：竖直滑入，最后一个从屏幕底部滑入
     */
    public void startAnimation(int direction) {
        // With direction 0 every child starts one screen width to the left and springs back with
        // damping 0.5. Otherwise each child starts 300 px lower, except the last, which starts a
        // full screen height lower, and they spring up with damping 0.75. Any translation already
        // on a child is overwritten.
        mLetterAnims.clear();
        for (int i = 0; i < llContainer.getChildCount(); i++) {
            View v = llContainer.getChildAt(i);
            SpringAnimation anim;
            if (direction == 0) {
                v.setTranslationX(-screenWidth);
                anim = new SpringAnimation(v, SpringAnimation.TRANSLATION_X, 0);
                anim.getSpring().setStiffness(200);
                anim.getSpring().setDampingRatio(0.5f);//调节过程的效果
                mLetterAnims.add(anim);
            } else {


                if (i < llContainer.getChildCount() - 1)
                    v.setTranslationY(300);
                else
                    v.setTranslationY(screenHeight);
                anim = new SpringAnimation(v, SpringAnimation.TRANSLATION_Y, 0);
                anim.getSpring().setStiffness(200);
                anim.getSpring().setDampingRatio(0.75f);//调节过程的效果
                mLetterAnims.add(anim);
            }


        }
        refresh();
    }


    public void refresh() {
        for (int i = 0; i < mLetterAnims.size(); i++) {
            final SpringAnimation letterAnim = mLetterAnims.get(i);
            // Staggers the starts 100 ms apart by list position; the six not-found lines begin at
            // 0, 100, …, 500 ms.
            llContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    letterAnim.start();
                }
            }, mLetterAnims.indexOf(letterAnim) * 100);
        }
    }


    /**
     * 添加普通文本
     */
    public View addNormalBlueText(String text) {
        // The third argument becomes the TextView gravity, and 3 equals Gravity.LEFT.
        return addTextView(text, blueColor, 3, -1);
    }

    public View addNormalText(String text) {
        return addTextView(text, normalColor, 3, -1);
    }

    /**
     * 添加文本
     */
    public View addTextView(final String text, final int colors, int aline, int id) {
        // Fixed style for guide text: 16 sp, margins of 19, 22, 19 and 0 dp, and no compound
        // drawable.
        return baseText(llContainer, text, 16, 19, 22, 19, 0, colors, id, -1, -1, aline);

    }

    public View baseText(
            final LinearLayout container, final String text,/*every guide word*/
            final int textSize,
            final int leftMargin,
            final int topMargin,
            final int rightMargin,
            final int bootomMargin,
            final int color, int id, final int drawable, final int drawablePosition, final int gravity) {

        // Inflates item_guide without a parent and sets margins in dp through DensityUtils. A
        // drawable of -1 clears the compound drawables. drawablePosition 0 to 3 places the
        // drawable left, top, right or bottom, matching setCompoundDrawables order, and any other
        // position attaches none. Bounds are set to the drawable's minimum size, as
        // setCompoundDrawables requires.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_guide, null);

        TextView baseText = (TextView) view.findViewById(R.id.txt_guide);
        baseText.setVisibility(View.VISIBLE);

        baseText.setTextColor(color);
        baseText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        baseText.setText(text);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtils.dip2px(context, leftMargin),
                DensityUtils.dip2px(context, topMargin),
                DensityUtils.dip2px(context, rightMargin),
                DensityUtils.dip2px(context, bootomMargin));
        baseText.setLayoutParams(params);
        baseText.setGravity(gravity);
        baseText.setId(id);
        if (drawable != -1) {//添加draw
            Drawable drawables = context.getResources().getDrawable(drawable);
            drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
            switch (drawablePosition) {
                case 0:
                    baseText.setCompoundDrawables(drawables, null, null, null);
                    break;
                case 1:
                    baseText.setCompoundDrawables(null, drawables, null, null);
                    break;
                case 2:
                    baseText.setCompoundDrawables(null, null, drawables, null);
                    break;
                case 3:
                    baseText.setCompoundDrawables(null, null, null, drawables);
                    break;
            }
        } else {
            baseText.setCompoundDrawables(null, null, null, null);
        }
        // The inflated root view, not the inner TextView, is added to the container and returned.
        container.addView(view);
        return view;
    }
}
