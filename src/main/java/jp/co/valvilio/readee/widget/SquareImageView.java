package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A square imageview
 *
 */
public class SquareImageView extends ImageView {

    /**
     * Creates a new instance of this square imageview
     *
     * @param ctx
     */
    public SquareImageView(final Context ctx) {
        this(ctx, null);
    }

    /**
     * Creates a new instance of this square imageview
     *
     * @param ctx
     * @param attrs
     */
    public SquareImageView(final Context ctx, final AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    /**
     * Creates a new instance of this square imageview
     *
     * @param ctx
     * @param attrs
     * @param defStyle
     */
    public SquareImageView(final Context ctx, final AttributeSet attrs, final int defStyle) {
        super(ctx, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // 画像の表示幅は親要素のサイズに追従する
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 画像の縦幅は表示幅と等しく設定する
        final int width = getMeasuredWidth();
        // The height spec is ignored and the height copies the width, e.g. a measured width of 120
        // px gives 120 x 120.
        setMeasuredDimension(width, width);
    }
}
