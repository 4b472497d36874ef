/*
 * Shows a clear icon in the right compound-drawable slot only while the field has focus and holds
 * text; a tap inside that icon's area empties the field. The class listens to its own focus and
 * text changes, and both paths decide visibility through setClearIconVisible. The hasFocus field
 * carries the focus state over to the text callback.
 */
package cn.jalvirex.dalletra3g.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jalvirex.dalletra3g.R;

/**
 * An edit text with a delete icon at its right end, shown while it has focus and text; tapping the
 * icon clears the text.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable clearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable, so an icon set from layout attributes is kept as the
        // clear icon; otherwise a bundled icon is loaded.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.mipmap.icon_edittext_delete);
        }
        // Bounds must be set by hand because setCompoundDrawables draws each drawable with its
        // existing bounds.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Any non-null right drawable becomes the new clear icon, so later hiding and showing use
        // it.
        super.setCompoundDrawables(left, top, right, bottom);
        if (right != null) {
            clearDrawable = right;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area runs from the left edge of the right padding-plus-icon strip to the
            // start of the plain padding; e.g. width 600, paddingRight 20 and totalPaddingRight 68
            // accept x between 532 and 580.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                // Emptying the text fires onTextChanged, which hides the icon again while focused.
                setText("");
            }
        }
        // The event still goes to the normal handling, so cursor placement and focus work as
        // usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        super.setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Without focus (e.g. text set by code), visibility is left unchanged.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
