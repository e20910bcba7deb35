/*
 * A row with an optional icon, a title, optional sub text and a check mark, set up from XML
 * attributes at construction and afterwards through setters. The isChecked field and the check
 * mark's visibility change together.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.databinding.ViewCheckRowBinding;

public class CheckRowView extends LinearLayout {
    private ViewCheckRowBinding binding;

    private boolean isChecked;

    public CheckRowView(Context context) {
        this(context, null);
    }

    public CheckRowView(Context context,
                        AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckRowView(Context context,
                        AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the row layout and attaches it to this LinearLayout, so the binding's views
        // become children of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_check_row, this, true);

        // In a layout editor preview the attributes are skipped, and the inflated layout is left
        // as drawn.
        if (isInEditMode()) {
            return;
        }

        TypedArray ta = null;
        String title;
        String subText;
        Drawable iconDrawable;
        try {
            // Attributes are read by raw index into R.styleable.CheckRowView, so each index must
            // match that array's order.
            ta = context.obtainStyledAttributes(attrs, R.styleable.CheckRowView);
            title = ta.getString(3);
            subText = ta.getString(2);
            iconDrawable = ta.getDrawable(1);
            isChecked = ta.getBoolean(0, false);
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }

        // A missing icon removes the image from the layout instead of leaving an empty gap.
        if (iconDrawable == null) {
            binding.iconImage.setVisibility(GONE);
        } else {
            binding.iconImage.setVisibility(VISIBLE);
            binding.iconImage.setImageDrawable(iconDrawable);
        }

        if (TextUtils.isEmpty(subText)) {
            binding.subText.setVisibility(GONE);
        } else {
            binding.subText.setVisibility(VISIBLE);
            binding.subText.setText(subText);
        }

        binding.titleText.setText(title);

        // INVISIBLE rather than GONE keeps the check mark's space, so the row's layout does not
        // shift when it toggles.
        binding.checkImage.setVisibility(isChecked ? VISIBLE : INVISIBLE);
    }

    public void setTitleText(String titleText) {
        binding.titleText.setText(titleText);
    }

    public void setSubText(String subText) {
        // Null or empty text hides the sub text, and the previous text stays in the hidden view.
        if (TextUtils.isEmpty(subText)) {
            binding.subText.setVisibility(GONE);
        } else {
            binding.subText.setVisibility(VISIBLE);
            binding.subText.setText(subText);
        }
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        binding.checkImage.setVisibility(isChecked ? VISIBLE : INVISIBLE);
    }

    /**
     * Reports the last value set, either by the XML attribute or by setChecked.
     */
    public boolean getChecked() {
        return isChecked;
    }
}
