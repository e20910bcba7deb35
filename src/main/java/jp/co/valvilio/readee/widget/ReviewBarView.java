/*
 * Custom view that draws a horizontal bar chart with one bar per array entry. Each bar has the
 * label index+1 at its left, and the bar with the largest value uses the accent color. setData
 * records the values and their maximum, and onSizeChanged fixes the content rectangle inside the
 * padding. Nothing is drawn until both have run, and whichever runs second triggers the redraw.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import timber.log.Timber;

public class ReviewBarView extends View {
    private float[] ratings;

    private int marginInDp = 2;
    private int textSizeInDp = 8;

    private RectF contentRect;
    private float chartLeft;

    /**
     * Set once a non-zero size is known; onDraw needs contentRect, which exists only from then on.
     */
    private boolean isLayoutFixed = false;

    /**
     * maxValue scales every bar and maxIndex picks the highlighted bar; both are set by setData.
     */
    private float maxValue = 0;
    private float maxIndex = 0;

    private Paint textPaint = new Paint();
    private Paint barPaint = new Paint();
    private RectF barRect = new RectF();

    private int accentColor = Color.parseColor("#B10F0F");
    private int normalColor = Color.parseColor("#999999");

    /**
     * Field initializers run after the View super constructor, so getContext is already available
     * here.
     */
    private float margin = dpToPx(marginInDp);

    public ReviewBarView(Context context) {
        this(context, null);
    }

    public ReviewBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReviewBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // チャートの色を初期化
        barPaint.setAntiAlias(true);
        barPaint.setColor(accentColor);
        barPaint.setStyle(Paint.Style.FILL);

        // ラベルの色を初期化
        textPaint.setAntiAlias(true);
        textPaint.setFilterBitmap(true);
        textPaint.setColor(normalColor);
        textPaint.setTextSize(dpToPx(textSizeInDp));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A zero width or height leaves the layout unfixed, so nothing is drawn.
        if (w==0 || h==0) return;
        contentRect = new RectF(getPaddingLeft(), getPaddingTop(),
                w - getPaddingRight(), h - getPaddingBottom());

        isLayoutFixed = true;

        if (ratings != null) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!isLayoutFixed || ratings == null) return;
        Timber.e("contentRect = " + contentRect.toString());
        // チャートの左座標を計算
        chartLeft = contentRect.left + textPaint.measureText("5") + dpToPx(4);

        int count = ratings.length;
        float totalMargin = margin * (count - 1);
        // The gaps are subtracted from the content height first, then the rest is split evenly.
        // For 5 bars, 100px height and a 2px margin, each bar is (100 - 8) / 5 = 18.4px.
        float barHeight = (contentRect.height() - totalMargin) / count;
        float chartWidth = contentRect.right - chartLeft;

        float right, bottom, top;

        for (int index = 0; index < count; index++) {
            // Bar length is proportional to the maximum, so the largest value spans the full
            // chartWidth.
            right = chartLeft + ratings[index] * chartWidth / maxValue;

            // Index 0 sits on the bottom edge, and each later index moves up by one bar plus one
            // margin, so label 1 is lowest and the last label is at the top.
            if (index == 0) {
                bottom = contentRect.bottom;
            } else {
                bottom = contentRect.bottom- (margin + barHeight) * index;
            }
            top = bottom - barHeight;
            barRect.set(chartLeft, top, right, bottom);
            Timber.e("[" + index + "] rect = " + barRect.toString());
            if (index == maxIndex) {
                barPaint.setColor(accentColor);
            } else {
                barPaint.setColor(normalColor);
            }
            // 現在の項目のチャートを描画
            canvas.drawRect(barRect, barPaint);

            // Centres the label on the bar using the full font height (descent minus ascent), then
            // raises it by 2dp.
            float baseLine = (bottom + top) / 2 + getTextHeight(textPaint) / 2 - 2 * getDensity();
            canvas.drawText("" + (index + 1), contentRect.left, baseLine, textPaint);
        }

    }

    /**
     * 表示データを設定
     * @param data 　float配列
     */
    public void setData(float[] data) {
        this.ratings = data;
        // -1 means no maximum yet, so the first value is always taken, and ties keep the earliest
        // index. For {3, 7, 7} this gives maxValue 7 and maxIndex 1.
        maxValue = -1;
        for (int index = 0; index < data.length; index++) {
            float value = data[index];
            if (maxValue < 0 || value > maxValue) {
                maxValue = value;
                maxIndex = index;
            }
        }
        if (isLayoutFixed) {
            invalidate();
        }
    }

    /**
     * 座標変換　dp → px
     * @param dpValue　変換対象
     * @return　変換結果
     */
    private int dpToPx(int dpValue) {
        // Rounds to whole pixels; at density 2.75, 2dp is 5.5 and becomes 6px.
        return Math.round(dpValue * getDensity());
    }

    /**
     * 端末の密度を取得
     * @return　取得結果
     */
    private float getDensity() {
        // Reads the default display's metrics afresh on each call.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.density;
    }

    /**
     * テキストの高さを取得
     * @param paint　テキストPaint
     * @return　取得した高さ
     */
    private float getTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }
}
