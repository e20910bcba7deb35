/*
 * One sort row for SortBookWindow: a title, a two-entry spinner and a marker icon, inflated from
 * sort_book_window_item into the row itself. set binds a SortBookWindowModel, fills the spinner
 * from the model's order labels, and forwards every chosen position to the window's
 * SpinnerListener. It then reads the shelf's saved sort condition to pick the starting position
 * and to show the marker on the row whose column is active. resetSpinner sets the selection with
 * the listener detached, then attaches a replacement listener. A tap on the title resends the
 * position chosen when set ran.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.model.sortspinner.SortBookWindowModel;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;

public class SortBookWindowItem extends LinearLayout {

    /**
     * inflate with this as root attaches the layout and returns this view itself, so lookups
     * through rootView search this row's own children.
     */
    private View            rootView;
    private TextView        sortBookWindowItem_title;
    private Spinner         spinner;
    private ImageView imageAZ1;

    private SortBookWindow.SpinnerListener spinnerListener;
    private SortBookWindowModel            sortBookWindowModel;
    private Context context;

    public SortBookWindowItem(Context context) {
        this(context, null);
    }

    public SortBookWindowItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortBookWindowItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.sort_book_window_item, this);
    }

    /**
     * Looks up all child views again on every call, then wires listeners and restores the
     * selection from saved preferences.
     */
    public void set(SortBookWindowModel model, final SpHelper spHelper, final int shelfId, final SortBookWindow.SpinnerListener spinnerListener) {
        this.sortBookWindowModel = model;
        this.spinnerListener = spinnerListener;

        sortBookWindowItem_title = (TextView) rootView.findViewById(R.id.sortBookWindowItem_title);

        spinner = (Spinner) rootView.findViewById(R.id.spinner);

        RelativeLayout relativeLayout = rootView.findViewById(R.id.rl_spinner);
        // A tap anywhere in the spinner container opens the spinner as if the spinner itself had
        // been tapped.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinner.performClick();
            }
        });

        sortBookWindowItem_title.setText(model.getTitle());

        imageAZ1 = (ImageView) rootView.findViewById(R.id.imageAZ1);
        // Hidden at first; resetSpinner decides later whether it is shown.
        imageAZ1.setVisibility(View.INVISIBLE);

        final MySpinnerAdapter adapter = MySpinnerAdapter.createFromResource(context, model.titleOrder, R.layout.spinner_layout_style);
        adapter.setDropDownViewResource(R.layout.spinner_layout_text_gray);
        spinner.setAdapter(adapter);

        //spinnerの文字サイズを調整
        spinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs on every global layout pass of the view tree, not just once. It expects the
            // selected item view to be a TextView, and the value is in sp.
            @Override
            public void onGlobalLayout() {
                ((TextView) spinner.getSelectedView()).setTextSize(15);
            }
        });

        //spinnerをタッチするたびリスナーが動く様にする
        spinner.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // AdapterView fires onItemSelected only when the selection differs from this
                // recorded old position. Resetting it to -1 on each touch lets choosing the
                // current row again still notify. Any reflection failure is printed and ignored.
                try {
                    Field popup = AdapterView.class.getDeclaredField("mOldSelectedPosition");
                    popup.setAccessible(true);
                    popup.setInt(spinner, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns false so the spinner still handles the touch and opens its dropdown.
                return false;
            }
        });

        // Selects row 0 before the listener is attached.
        spinner.setSelection(0, true);

        // Both branches forward the position unchanged. The adapter is then told which row is
        // selected.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TextView textView = (TextView) view;
                if (i == 0) {
                    spinnerListener.onclick(i);
                }else {
                    spinnerListener.onclick(i);
                }

                adapter.setSelectedPostion(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        BookFilterLogic2.ConditionHolder2 conditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, shelfId + "");
        final int currentPosition;
        // Kana rows treat position 0 as ASC; all other rows treat position 0 as DESC. Example: a
        // saved RegisterDate DESC gives the register-date row position 0 with the marker, and
        // every other row position 0 without it.
        if (model.sortColumn == SortColumn.TitleKana
             || model.sortColumn == SortColumn.AuthorsNameKana) {

            if (model.sortColumn != conditionHolder.getSortColumn()) {
                resetSpinner(0, false);
                currentPosition = 0;
            } else if (SortOrder.ASC == conditionHolder.sortOrder) {
                resetSpinner(0, true);
                currentPosition = 0;
            } else {
                resetSpinner(1, true);
                currentPosition = 1;
            }
        } else {
            if (model.sortColumn != conditionHolder.getSortColumn()) {
                resetSpinner(0, false);
                currentPosition = 0;
            } else if (SortOrder.ASC != conditionHolder.sortOrder) {
                resetSpinner(0, true);
                currentPosition = 0;
            } else {
                resetSpinner(1, true);
                currentPosition = 1;
            }
        }
        // The adapter records the restored position so its selected row matches the spinner.
        adapter.setSelectedPostion(currentPosition);

        sortBookWindowItem_title.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Resends currentPosition, fixed when set ran, even if the spinner was changed
                // later.
                spinnerListener.onclick(currentPosition);
            }
        });
    }

    /**
     * isFirst means this row's column is the saved sort column; it only controls the marker icon.
     */
    public void resetSpinner(int position, boolean isFirst) {
        if (spinner != null) {
            // The listener is removed while selecting, then replaced. Unlike the listener in set,
            // the replacement forwards the position but does not update the adapter's selected
            // row.
            spinner.setOnItemSelectedListener(null);
            spinner.setSelection(position, true);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    TextView textView = (TextView) view;
                    if (i == 0) {
                        spinnerListener.onclick(i);
                    }else {
                        spinnerListener.onclick(i);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        // The marker shows only on the row holding the active sort column. It uses INVISIBLE
        // rather than GONE, so it keeps its space.
        if (imageAZ1 != null) {
            if (isFirst) {
                imageAZ1.setVisibility(View.VISIBLE);
            } else {
                imageAZ1.setVisibility(View.INVISIBLE);
            }
        }
    }
}
