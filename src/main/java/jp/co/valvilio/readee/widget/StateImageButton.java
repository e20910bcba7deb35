package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import jp.co.valvilio.readee.R;

import timber.log.Timber;

/**
 * A class to build an image button having a different icon for checked and not
 * checked states. This allows useful for buttons that performs an action for
 * checked state and another action for unchecked state.
 */
public class StateImageButton extends AppCompatImageButton {

    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;
    private boolean checked;

    /**
     * Creates a new image button state instance
     *
     * @param context
     */
    public StateImageButton(Context context) {
        super(context);
        initView(context, null, 0);
    }

    /**
     * Creates a new image button state instance
     *
     * @param context
     * @param attrs
     */
    public StateImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    /**
     * Creates a new image button state instance
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public StateImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    /**
     * Initializes this state image button
     */
    private void initView(Context context, AttributeSet attrs, int defStyle) {

        // Prevent against edit mode issues
        if (isInEditMode()) {
            // In edit mode no attributes are read. Both drawables stay null, checked stays false
            // and the background is left unchanged.
            return;
        }

        // Retrieve the custom attributes
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StateImageButton, defStyle, 0);
        try {
            this.checkedDrawable = typedArray.getDrawable(1);
            this.uncheckedDrawable = typedArray.getDrawable(2);
            this.checked = typedArray.getBoolean(0, false);
        } catch (UnsupportedOperationException exception) {
            // TypedArray.getDrawable throws this when a value is not a drawable or color. Fields
            // not yet assigned keep their defaults.
            Timber.e(exception);
        } finally {
            // Recycling in finally happens even when a read throws. The array must not be touched
            // afterwards.
            typedArray.recycle();
        }

        // Removes the default button background so only the state drawable shows.
        setBackgroundColor(Color.TRANSPARENT);

        // Set the new state
        setChecked(this.checked);
    }

    /**
     * Returns a drawable given the resource id
     *
     * @param attrs
     * @param index
     * @return Drawable
     */
    private Drawable getDrawableFromResource(final TypedArray attrs, final int index) {
        final int resource = attrs.getResourceId(index, -1);
        Drawable newDrawable = null;
        if (-1 != resource) {
            newDrawable = ContextCompat.getDrawable(getContext(), resource);
        }
        return newDrawable;
    }

    /**
     * Sets the checked state for this image button
     *
     * @param checked : the new checked state for this image button
     */
    public void setChecked(final boolean checked) {
        this.checked = checked;
        // A null drawable for the state clears the image.
        setImageDrawable(checked ? checkedDrawable : uncheckedDrawable);
    }

    /**
     * Toggles the checked state for this image button
     */
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * @return true if the image button is in the checked state
     */
    public boolean isChecked() {
        return this.checked;
    }
}
