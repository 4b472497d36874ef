/*
 * NumberPicker that hides its selection divider and recolors its text. Each constructor uses
 * reflection to replace NumberPicker's private mSelectionDivider with a transparent drawable.
 * Every addView override sets the selector wheel paint and the inner EditText to a fixed color
 * through setSelectorColor. setValues installs displayed strings and blocks focus on the inner
 * EditText.
 */
package cn.jalvirex.dalletra3g.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

public  class CustomNumberPicker extends NumberPicker {

    View dividerView;
    int pendingValue;

    public CustomNumberPicker(Context context) {
        super(context);
        setNumberPickerDividerColorc(this);

    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumberPickerDividerColorc(this);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNumberPickerDividerColorc(this);
    }




    @Override
    public void addView(View child) {
        super.addView(child);
        applyChildColor(child);
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        applyChildColor(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyChildColor(child);
    }

    /**
     * Ignores which child was added and recolors through the first EditText found. A call made
     * before any EditText exists returns false and has no effect.
     */
    private void applyChildColor(View child) {
        int color = Color.parseColor("#252525");
        this.setSelectorColor(color);
    }
    private void setNumberPickerDividerColorc(CustomNumberPicker picker)  {
        NumberPicker np=(NumberPicker)picker;
        // Searches the declared fields by name, so on a platform without mSelectionDivider the
        // loop ends without changing anything.
        Field[] numberPickerFields = NumberPicker.class.getDeclaredFields();
        for (Field field : numberPickerFields) {
            if (field.getName().equals("mSelectionDivider")) {

                field.setAccessible(true);
                try {
                    // A transparent drawable hides the divider lines around the selected value. A
                    // failed set is only printed.
                    field.set(np, new ColorDrawable(Color.TRANSPARENT));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
        }
    }

    /**
     * Returns true once the first EditText child is recolored. Returns false if there is no such
     * child or the paint field cannot be found.
     */
    public boolean setSelectorColor(int selectorColor) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                try {

                    // The paint field is declared on NumberPicker, not on this subclass
                    Field selectorWheelPaintField = NumberPicker.class.getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    try {
                        Paint paint = (Paint) selectorWheelPaintField.get(this);
                        if (paint != null) { // null while NumberPicker's constructor adds the field
                            paint.setColor(selectorColor);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    ((EditText) child).setTextColor(selectorColor);
                    // Redraws so that the other values on the wheel are painted in the new color.
                    invalidate();
                    return true;
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * The min argument is not read, and the range is set to 0..max. Value i shows values[i], so
     * max 11 shows values[0] to values[11].
     */
    public void setValues(String[] values, int min, int max) {
        setDisplayedValues(values);
        setMinValue(0);
        setMaxValue(max);

        // Blocking descendant focus keeps the inner EditText from taking focus, so the value is
        // changed with the wheel rather than by typing.
        setFocusable(false);
        setFocusableInTouchMode(false);
        setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

}
