/*
 * Builds a settings row from the view_setting_row layout and fills its title, optional sub text
 * and optional icon from XML attributes at inflation. Afterwards the title and sub text can be
 * replaced in code, and empty sub text hides its line.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.databinding.ViewSettingRowBinding;

public class SettingRowView extends LinearLayout {

    private ViewSettingRowBinding binding;

    public SettingRowView(Context context) {
        this(context, null);
    }

    public SettingRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaches the inflated layout to this view, so the binding's children become the row's
        // content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_setting_row, this, true);

        // In the layout editor preview, attribute reading is skipped and the layout shows as
        // inflated.
        if (isInEditMode()) {
            return;
        }

        String titleText = null;
        String subText = null;
        Drawable iconDrawable = null;

        TypedArray a = null;
        // Attribute slots are read by index: 2 gives the title, 1 the sub text and 0 the icon. The
        // array is recycled in finally even if a read throws.
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.SettingRowView);
            titleText = a.getString(2);
            subText = a.getString(1);
            iconDrawable = a.getDrawable(0);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }

        // A missing icon removes the image from layout instead of leaving empty space.
        if (iconDrawable == null) {
            binding.iconImage.setVisibility(View.GONE);
        } else {
            binding.iconImage.setVisibility(View.VISIBLE);
            binding.iconImage.setImageDrawable(iconDrawable);
        }

        if (TextUtils.isEmpty(subText)) {
            binding.subText.setVisibility(View.GONE);
        } else {
            binding.subText.setVisibility(View.VISIBLE);
            binding.subText.setText(subText);
        }

        binding.titleText.setText(titleText);
    }

    public void setTitleText(String text) {
        binding.titleText.setText(text);
    }

    public void setSubText(String text) {
        // Null or empty text hides the sub line; any other text shows it again and replaces the
        // old text.
        if (TextUtils.isEmpty(text)) {
            binding.subText.setVisibility(View.GONE);
        } else {
            binding.subText.setVisibility(View.VISIBLE);
            binding.subText.setText(text);
        }

    }
}
