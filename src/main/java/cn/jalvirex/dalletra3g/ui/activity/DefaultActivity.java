package cn.jalvirex.dalletra3g.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;

/**
 * Base of the app's screens: a title bar (home button, left actions, title, right actions) over a
 * container that holds the page layout of getFragmentLayoutId(), inflated with data binding into
 * dataBinding.
 * <p>
 * Subclasses may set homeButtonEnabled, titleVisible, titleBgColor and titleTextColor in onCreate
 * after super.onCreate (or while the page is built); onPostCreate calls onPageInit with the saved
 * state and then applies them to the title bar. Each action added to the bar carries the id it was added with, and a click on
 * it comes to onActionBarClick; a click on the home button comes to onHomeButtonClick.
 */
public abstract class DefaultActivity extends BaseActivity implements ActionBarClickListener {
    /** Page layout, inflated into the content container. */
    public abstract int getFragmentLayoutId();

    /** Builds the page once the title bar is ready. The bundle is the saved instance state. */
    public abstract void onPageInit(Bundle savedInstanceState);

    protected ViewDataBinding dataBinding;

    /**
     * The word shown under an image action, by its drawable. Back arrows have none, nor has the
     * network page's refresh spinner, which turns.
     */
    private static final int[][] ACTION_WORDS = {
            {R.mipmap.home_icon_more, R.string.title_action_more},
            {R.mipmap.home_icon_more_normal, R.string.title_action_more},
            {R.mipmap.wifi_icon_more, R.string.title_action_more},
            {R.mipmap.home_icon_confirm_normal, R.string.home_pop_done},
            {R.mipmap.home_icon_confirm_highlight, R.string.home_pop_done},
            {R.mipmap.photo_icon_confirm_normal, R.string.home_pop_done},
            {R.drawable.selector_toolbar_btn_confirm, R.string.home_pop_done},
            {R.mipmap.home_icon_cancel_normal, R.string.cancel},
            {R.mipmap.photo_icon_delete_normal, R.string.delete},
            {R.drawable.selector_toolbar_btn_add, R.string.title_action_add},
            {R.drawable.selector_toolbar_btn_edit, R.string.timer_item_edit},
            {R.mipmap.icon_location_yellow_normal, R.string.dialog_button_terminate},
            {R.mipmap.icon_location_yellow_normal_en, R.string.dialog_button_terminate},
            {R.mipmap.icon_search_normal, R.string.dialog_button_terminate},
            {R.mipmap.icon_search_normal_en, R.string.dialog_button_terminate},
    };

    protected boolean homeButtonEnabled = true;
    protected boolean titleVisible = true;
    /** Colour resource of the title bar background. */
    public int titleBgColor = R.color.default_title_bg;
    /** Colour resource of the title text. */
    public int titleTextColor = R.color.default_title_text;

    public View titleBar;
    public TextSwitcher titleSwitcher;
    private View rootView;
    private ImageView homeButton;
    private RelativeLayout leftActions;
    private RelativeLayout rightActions;
    private FrameLayout contentContainer;
    private boolean actionAdded;

    private final View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onActionBarClick(v);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        rootView = findViewById(R.id.default_root);
        titleBar = findViewById(R.id.default_title_bar);
        homeButton = findViewById(R.id.default_home_button);
        leftActions = findViewById(R.id.default_left_actions);
        rightActions = findViewById(R.id.default_right_actions);
        titleSwitcher = findViewById(R.id.default_title);
        contentContainer = findViewById(R.id.default_content);

        titleSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(DefaultActivity.this);
                textView.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                return textView;
            }
        });
        titleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (actionAdded) {
                    // an action added while the window was measured (a pager building its page) is measured now
                    actionAdded = false;
                    leftActions.requestLayout();
                    rightActions.requestLayout();
                }
                keepTitleClear();
            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHomeButtonClick(v);
            }
        });

        if (getFragmentLayoutId() != 0) {
            dataBinding = DataBindingUtil.inflate(getLayoutInflater(), getFragmentLayoutId(), contentContainer, true);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onPageInit(savedInstanceState);
        // Applied after the page is built, so its view model may still change them.
        titleBar.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        titleBar.setBackgroundColor(ContextCompat.getColor(this, titleBgColor));
        homeButton.setVisibility(homeButtonEnabled ? View.VISIBLE : View.GONE);
        for (int i = 0; i < titleSwitcher.getChildCount(); i++) {
            ((TextView) titleSwitcher.getChildAt(i)).setTextColor(ContextCompat.getColor(this, titleTextColor));
        }
        updateTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppState.getAppHelper().removeActivity(this);
    }

    @Override
    public void updateTitle() {
        if (titleSwitcher != null) {
            titleSwitcher.setCurrentText(title == null ? "" : title);
        }
    }

    /** Leaves the screen; subclasses override it to do something else first or instead. */
    protected void onHomeButtonClick(View v) {
        hideKeyboard();
        unregister();
    }

    @Override
    public void onActionBarClick(View view) {
    }

    /** Sets the page background colour, when flag is true. */
    public void setBackgroundColor(boolean flag, int color) {
        if (flag) {
            rootView.setBackgroundColor(color);
        }
    }

    /** Sets a page background image behind the title bar and the page, once the root is laid out. */
    public void postBackgroundResource(final int resId) {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                rootView.setBackgroundResource(resId);
            }
        });
    }

    /** Detaches the page binding from its observed fields. */
    public void releaseBinding() {
        if (dataBinding != null) {
            dataBinding.unbind();
        }
    }

    /**
     * Gives the title the same margin on both sides, the width of the wider side's home button and
     * actions, so that it stays centred and no action covers it.
     */
    private void keepTitleClear() {
        int left = homeButton.getVisibility() == View.GONE ? 0 : homeButton.getRight();
        for (int i = 0; i < leftActions.getChildCount(); i++) {
            if (leftActions.getChildAt(i).getVisibility() != View.GONE) {
                left = Math.max(left, leftActions.getLeft() + leftActions.getChildAt(i).getRight());
            }
        }
        int right = 0;
        for (int i = 0; i < rightActions.getChildCount(); i++) {
            if (rightActions.getChildAt(i).getVisibility() != View.GONE) {
                right = Math.max(right, titleBar.getWidth() - rightActions.getLeft() - rightActions.getChildAt(i).getLeft());
            }
        }
        int margin = Math.max(left, right);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleSwitcher.getLayoutParams();
        if (params.leftMargin != margin || params.rightMargin != margin) {
            params.leftMargin = margin;
            params.rightMargin = margin;
            titleSwitcher.setLayoutParams(params);
        }
    }

    // ---- title bar actions ----

    private void addAction(RelativeLayout container, View view, int id, boolean fromLeft) {
        View old = findAction(container, id);
        // An action added again under its id takes the old one's place, so the next keeps its anchor.
        int index = old == null ? -1 : container.indexOfChild(old);
        if (old != null) {
            container.removeView(old);
        }
        view.setId(id);
        view.setOnClickListener(actionClickListener);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        int count = index < 0 ? container.getChildCount() : index;
        if (count == 0) {
            params.addRule(fromLeft ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            params.addRule(fromLeft ? RelativeLayout.RIGHT_OF : RelativeLayout.LEFT_OF, container.getChildAt(count - 1).getId());
        }
        container.addView(view, index, params);
        actionAdded = true;
    }

    private View findAction(RelativeLayout container, int id) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getId() == id) {
                return container.getChildAt(i);
            }
        }
        return null;
    }

    /** Gives an action a new id, and the action placed beside it that id as its anchor. */
    private void renameAction(View view, int newId) {
        ViewGroup container = (ViewGroup) view.getParent();
        for (int i = 0; i < container.getChildCount(); i++) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getChildAt(i).getLayoutParams();
            for (int verb : new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.LEFT_OF}) {
                if (view.getId() != 0 && params.getRules()[verb] == view.getId()) {
                    params.addRule(verb, newId);
                }
            }
        }
        view.setId(newId);
        container.requestLayout();
    }

    private BGABadgeTextView createText(String text, int colorRes, int textSizeSp, boolean bold) {
        BGABadgeTextView textView = new BGABadgeTextView(this);
        textView.setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.default_title_action_padding);
        textView.setPadding(padding, 0, padding, 0);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(this, colorRes));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return textView;
    }

    private void restyleText(View view, int newId, String text, int colorRes, int textSizeSp) {
        TextView textView = (TextView) view;
        renameAction(textView, newId);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(this, colorRes));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
    }

    private ImageView createImage(int resId, boolean badge) {
        ImageView imageView = badge ? new BGABadgeImageView(this) : new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = getResources().getDimensionPixelSize(R.dimen.default_title_action_padding);
        imageView.setPadding(padding, 0, padding, 0);
        setActionImage(imageView, resId);
        return imageView;
    }

    /** Shows resId on an image action, with the action's word from ACTION_WORDS beneath it. */
    private void setActionImage(ImageView imageView, int resId) {
        for (int[] word : ACTION_WORDS) {
            if (word[0] == resId) {
                imageView.setContentDescription(getString(word[1]));
                imageView.setImageDrawable(new WordedImage(ContextCompat.getDrawable(this, resId), getString(word[1])));
                return;
            }
        }
        imageView.setImageResource(resId);
    }

    /** An image action's placeholder with its word centred beneath it, in the title's colour. */
    private class WordedImage extends Drawable {
        private final Drawable image;
        private final String word;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WordedImage(Drawable image, String word) {
            this.image = image;
            this.word = word;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        }

        @Override
        public int getIntrinsicWidth() {
            return Math.max(image.getIntrinsicWidth(), (int) Math.ceil(paint.measureText(word)));
        }

        @Override
        public int getIntrinsicHeight() {
            return image.getIntrinsicHeight() + (int) Math.ceil(paint.getFontSpacing());
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            int left = bounds.centerX() - image.getIntrinsicWidth() / 2;
            image.setBounds(left, bounds.top, left + image.getIntrinsicWidth(), bounds.top + image.getIntrinsicHeight());
            image.draw(canvas);
            paint.setColor(ContextCompat.getColor(DefaultActivity.this, titleTextColor));
            canvas.drawText(word, bounds.centerX(), bounds.bottom - paint.descent(), paint);
        }

        @Override
        public void setAlpha(int alpha) {
            image.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            image.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /** Adds an image action at the left (after the home button and earlier left actions). */
    public View addLeftImageButton(int id, int resId) {
        ImageView imageView = createImage(resId, false);
        addAction(leftActions, imageView, id, true);
        return imageView;
    }

    /** Adds a text action at the left. */
    public View addLeftText(int id, String text, int colorRes, int textSizeSp, boolean bold) {
        BGABadgeTextView textView = createText(text, colorRes, textSizeSp, bold);
        addAction(leftActions, textView, id, true);
        return textView;
    }

    /** Adds a text action at the right (left of earlier right actions). The view is a BGABadgeTextView. */
    public View addRightText(int id, String text, int colorRes, int textSizeSp, boolean bold) {
        BGABadgeTextView textView = createText(text, colorRes, textSizeSp, bold);
        addAction(rightActions, textView, id, false);
        return textView;
    }

    /** Adds an image action at the right. The view is a BGABadgeImageView. */
    public View addRightImage(int id, int resId) {
        ImageView imageView = createImage(resId, true);
        addAction(rightActions, imageView, id, false);
        return imageView;
    }

    /**
     * Gives the left text action with oldId a new id, text, colour and size; adds it when there is
     * none.
     */
    public View replaceLeftTextByString(int oldId, int newId, String text, int colorRes, int textSizeSp) {
        View view = findAction(leftActions, oldId);
        if (view instanceof TextView) {
            restyleText(view, newId, text, colorRes, textSizeSp);
            return view;
        }
        return addLeftText(newId, text, colorRes, textSizeSp, false);
    }

    /**
     * Gives the right text action with oldId a new id, text, colour and size; adds it when there is
     * none.
     */
    public View replaceRightTextByString(int oldId, int newId, String text, int colorRes, int textSizeSp) {
        View view = findAction(rightActions, oldId);
        if (view instanceof TextView) {
            restyleText(view, newId, text, colorRes, textSizeSp);
            return view;
        }
        return addRightText(newId, text, colorRes, textSizeSp, false);
    }

    /**
     * Gives the right image action with oldId the id newId and the image resId; adds it when there
     * is none.
     */
    public View replaceRightImage(int newId, int oldId, int resId) {
        View view = titleBar.findViewById(oldId);
        if (view instanceof ImageView) {
            renameAction(view, newId);
            setActionImage((ImageView) view, resId);
            return view;
        }
        return addRightImage(newId, resId);
    }

    public void clearLeftActions() {
        leftActions.removeAllViews();
    }

    public void clearRightActions() {
        rightActions.removeAllViews();
    }
}
