/*
 * A progress bar that, in every constructor, tints its indeterminate drawable with the accent500
 * color using SRC_IN, so the drawable keeps its shape and only its color changes.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import jp.co.valvilio.readee.R;

public class ThemeProgressBar extends ProgressBar {
	private static final String TAG = "ThemeProgressBar";
	public ThemeProgressBar(Context context) {
		super(context);
        init();
	}

	public ThemeProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
        init();
	}

	public ThemeProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        init();
	}


	/**
	 * Only the indeterminate drawable is tinted; a determinate progress drawable keeps its own
	 * colors.
	 */
	private void init() {
	    getIndeterminateDrawable().setColorFilter(getResources()
	            .getColor(R.color.accent500), android.graphics.PorterDuff.Mode.SRC_IN);

	}

}
