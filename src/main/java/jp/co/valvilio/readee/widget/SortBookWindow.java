/*
 * Builds and shows a full-screen dialog that lists book sort options for one shelf, using the
 * sort_book_window layout. showWindow inflates the view once and binds eight SortBookWindowItem
 * rows, each with a model and a listener. Each listener turns a spinner position into a SortOrder
 * and passes it with the row's SortColumn to the caller's SortColumnSpinnerListener. A "my sort"
 * row sends ASC with MySort directly. The dialog and its view are kept in fields, so a later call
 * with a live activity re-shows the same dialog instead of rebuilding it. The window is placed
 * bottomMargin pixels down and is the screen height minus that margin tall.
 */
package jp.co.valvilio.readee.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.model.sortspinner.SortBookWindowModel;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;

public class SortBookWindow {

    /**
     * Inflated on the first showWindow call and reused afterwards, so every dialog this instance
     * builds shows the same view tree.
     */
    private View       parentView;
    /**
     * Stays null until the first full showWindow call. Both the reuse check and cancelDialog
     * depend on it.
     */
    private AlertDialog          alertDialog;

    public SortBookWindow() {
    }

    /**
     * Only cancels when a dialog exists and is visible; otherwise it does nothing.
     */
    public void cancelDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }

    public void showWindow(Activity activity, SpHelper spHelper, final int shelfId, final int bottomMargin, final SortColumnSpinnerListener sortColumnSpinnerListener) {

        if (parentView == null) {
            parentView = LayoutInflater.from(activity).inflate(R.layout.sort_book_window, null);
        }

        ImageView imageAZ = (ImageView) parentView.findViewById(R.id.imageAZ);

        LinearLayout mySortLayout = (LinearLayout) parentView.findViewById(R.id.mySort);
        SortBookWindowItem titleKana = (SortBookWindowItem) parentView.findViewById(R.id.titleKana);
        SortBookWindowItem authorNameKana = (SortBookWindowItem) parentView.findViewById(R.id.authorsNameKana);
        SortBookWindowItem registerDate = (SortBookWindowItem) parentView.findViewById(R.id.registerDate);
        SortBookWindowItem updateDate = (SortBookWindowItem) parentView.findViewById(R.id.updateDate);
        SortBookWindowItem finishRead = (SortBookWindowItem) parentView.findViewById(R.id.finishReadDate);
        SortBookWindowItem releaseDate = (SortBookWindowItem) parentView.findViewById(R.id.releaseDate);
        SortBookWindowItem myRating = (SortBookWindowItem) parentView.findViewById(R.id.rating);
        SortBookWindowItem purchaseDate = (SortBookWindowItem) parentView.findViewById(R.id.purchaseDate);


        // Once a dialog exists and the activity is alive, the call only shows it again and
        // returns. Row bindings, listeners and window size from the first call stay in place. With
        // a finishing activity, the call falls through and builds a new dialog.
        if (activity != null && !activity.isFinishing()) {

            if (alertDialog != null && alertDialog.getContext() != null) {
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
                return;
            }
        }

        // Tapping the my-sort area always reports ASC, because this column has no order choice.
        mySortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortColumnSpinnerListener.onclick(SortOrder.ASC, SortColumn.MySort);
            }
        });

        // Kana rows: position 0 ("A -> Z") maps to ASC and position 1 to DESC, matching the ASC
        // default in the model.
        titleKana.set(new SortBookWindowModel(activity.getString(R.string.title), new String[]{"A -> Z", "Z -> A"}, SortColumn.TitleKana, SortOrder.ASC), spHelper, shelfId, new SpinnerListener() {

            @Override
            public void onclick(int position) {


                SortOrder sortOrder = position == 0 ? SortOrder.ASC : SortOrder.DESC;
                Log.e("SpinnerListener", "position : "+position);
                sortColumnSpinnerListener.onclick(sortOrder, SortColumn.TitleKana);
            }
        });

        // Same position mapping as the title row, but for the author-name column.
        authorNameKana.set(new SortBookWindowModel(activity.getString(R.string.author_name), new String[]{"A -> Z", "Z -> A"}, SortColumn.AuthorsNameKana, SortOrder.ASC), spHelper, shelfId, new SpinnerListener() {

            @Override
            public void onclick(int position) {

                SortOrder sortOrder = position == 0 ? SortOrder.ASC : SortOrder.DESC;
                sortColumnSpinnerListener.onclick(sortOrder, SortColumn.AuthorsNameKana);
            }
        });

        // Date rows reverse the mapping: position 0 maps to DESC and position 1 to ASC, matching
        // the DESC default in the model.
        registerDate.set(new SortBookWindowModel(activity.getString(R.string.register_date), new String[]{activity.getString(R.string.sort_asc2), activity.getString(R.string.sort_desc2)}, SortColumn.RegisterDate, SortOrder.DESC), spHelper, shelfId, new SpinnerListener() {

            @Override
            public void onclick(int position) {

                SortOrder sortOrder = position == 0 ? SortOrder.DESC : SortOrder.ASC;
                sortColumnSpinnerListener.onclick(sortOrder, SortColumn.RegisterDate);
            }
        });

        updateDate.set(new SortBookWindowModel(activity.getString(R.string.update_date), new String[]{activity.getString(R.string.sort_asc2), activity.getString(R.string.sort_desc2)}, SortColumn.UpdateDate, SortOrder.DESC), spHelper, shelfId, new SpinnerListener() {

            @Override
            public void onclick(int position) {

                SortOrder sortOrder = position == 0 ? SortOrder.DESC : SortOrder.ASC;
                sortColumnSpinnerListener.onclick(sortOrder, SortColumn.UpdateDate);
            }
        });

        finishRead.set(new SortBookWindowModel(activity.getString(R.string.finish_read_date), new String[]{activity.getString(R.string.sort_asc2), activity.getString(R.string.sort_desc2)}, SortColumn.FinishReadDate, SortOrder.DESC), spHelper, shelfId, new SpinnerListener() {

            @Override
            public void onclick(int position) {

                SortOrder sortOrder = position == 0 ? SortOrder.DESC : SortOrder.ASC;
                sortColumnSpinnerListener.onclick(sortOrder, SortColumn.FinishReadDate);
            }
        });

        releaseDate.set(new SortBookWindowModel(activity.getString(R.string.release_date), new String[]{activity.getString(R.string.sort_asc2), activity.getString(R.string.sort_desc2)}, SortColumn.ReleaseDate, SortOrder.DESC), spHelper, shelfId, new SpinnerListener() {

            @Override
            public void onclick(int position) {

                SortOrder sortOrder = position == 0 ? SortOrder.DESC : SortOrder.ASC;
                sortColumnSpinnerListener.onclick(sortOrder, SortColumn.ReleaseDate);
            }
        });

        // The title is a literal string rather than a resource; the position mapping is the same
        // as for the other date rows.
        purchaseDate.set(new SortBookWindowModel("購入日", new String[]{activity.getString(R.string.sort_asc2), activity.getString(R.string.sort_desc2)}, SortColumn.PurchaseDate, SortOrder.DESC), spHelper, shelfId, new SpinnerListener() {

            @Override
            public void onclick(int position) {

                SortOrder sortOrder = position == 0 ? SortOrder.DESC : SortOrder.ASC;
                sortColumnSpinnerListener.onclick(sortOrder, SortColumn.PurchaseDate);
            }
        });

        // Rating: position 0 ("5 -> 0") maps to DESC and position 1 to ASC.
        myRating.set(new SortBookWindowModel(activity.getString(R.string.my_rating), new String[]{"5 -> 0", "0 -> 5"}, SortColumn.Rating, SortOrder.DESC), spHelper, shelfId, new SpinnerListener() {

            @Override
            public void onclick(int position) {

                SortOrder sortOrder = position == 0 ? SortOrder.DESC : SortOrder.ASC;
                sortColumnSpinnerListener.onclick(sortOrder, SortColumn.Rating);
            }
        });


        // The shelf's saved condition is looked up by the decimal shelf id; shelf 12 uses the key
        // "12".
        BookFilterLogic2.ConditionHolder2 conditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, shelfId + "");
        // imageAZ marks the my-sort row. It is shown when no condition, column or order is saved,
        // or when the saved column is MySort; otherwise it stays invisible but keeps its space.
        if (conditionHolder == null || conditionHolder.getSortColumn() == null || conditionHolder.sortOrder == null) {
            imageAZ.setVisibility(View.VISIBLE);
        }else {
            if (SortColumn.MySort == conditionHolder.getSortColumn()) {
                imageAZ.setVisibility(View.VISIBLE);
            } else {
                imageAZ.setVisibility(View.INVISIBLE);
            }
        }

        // Attributes can only be changed after show(), because the window is set up there.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog_FullScreen);
        builder.setView(parentView);
        alertDialog = builder.create();
        alertDialog.show();

        // Example: heightPixels 1920 and bottomMargin 200 give y = 200 and height 1720. Width
        // matches the parent.
        WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
        attributes.x = 0;
        attributes.y = bottomMargin;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = getRootViewHeight(activity) - bottomMargin;
        alertDialog.getWindow().setAttributes(attributes);
        // Dims whatever lies behind the dialog window.
        alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Full display width in pixels, taken from the activity's resource display metrics.
     */
    static int getRootViewWidth(Activity activity) {

        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * Full display height in pixels, from the same metrics; showWindow subtracts bottomMargin from
     * it.
     */
    static int getRootViewHeight(Activity activity) {

        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    /**
     * Receives the raw spinner row (0 or 1). Each row's listener in showWindow maps it to a
     * SortOrder.
     */
    public interface SpinnerListener{
        void onclick(int position);
    }

    /**
     * Receives the mapped order and column. This is the only output of the window to its caller.
     */
    public interface SortColumnSpinnerListener{
        void onclick(SortOrder sortOrder,SortColumn sortColumn);
    }
}
