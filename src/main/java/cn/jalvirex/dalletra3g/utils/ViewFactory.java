/*
 * Builds preset form widgets in code: a right-aligned text field and a label. Sizes, margins and
 * padding are raw pixels, not dp.
 */
package cn.jalvirex.dalletra3g.utils;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewFactory {

	public static EditText createEditText(Context context) {
		EditText editText = new EditText(context);
		// LinearLayout params set a width of 200 px, a 20 px top margin and a 50 px right margin,
		// right-aligned, so the field is meant for a LinearLayout parent.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(200,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 20, 50, 0);
		lp.gravity = Gravity.RIGHT;
		editText.setLayoutParams(lp);
		editText.setGravity(Gravity.RIGHT);
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
		// Colors are ARGB values with full alpha.
		editText.setTextColor(0xff9e1aff);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36);
		return editText;
	};

	public static TextView createTextView(String title,
			Context context) {
		// No layout params are set here, so the parent's defaults apply when it is added.
		TextView column = new TextView(context);
		column.setTextColor(0xffc26fff);
		column.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32);
		column.setPadding(15, 0, 15, 20);
		column.setText(title);
		return column;
	}

}
