/*
 * Shows a bottom-sheet dialog in which the user picks a sort column and direction for one
 * bookshelf, identified by the int passed to newInstance. setupDialog inflates the layout and
 * binds eight sort rows; each row gets a model (label, two option labels, column, default order),
 * the shared SpHelper, the shelf id and a listener. When the user picks an option, the listener
 * turns the option position into a SortOrder, closes the dialog and posts a SortBooksEvent on the
 * default EventBus, so this class never sorts anything itself. The stored condition for the shelf
 * decides whether the A-Z image is shown. setupDialog relies on onCreate having already set
 * clickLevel and spHelper.
 */
package jp.co.valvilio.readee.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.events.SortBooksEvent;
import jp.co.valvilio.readee.model.sortspinner.SortBookWindowModel;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;
import jp.co.valvilio.readee.widget.SortBookWindow;
import jp.co.valvilio.readee.widget.SortBookWindowItem;

import org.greenrobot.eventbus.EventBus;

public class SortDialog extends BaseBottomSheetDialogFragment {

    /**
     * Shelf id read from the arguments in onCreate; it is sent with every SortBooksEvent and used
     * as the preference key for the stored sort condition.
     */
    private int clickLevel;

    private static final String CLICK_LEVEL = "clickLevel";

    /**
     * Normally filled by SortDialog_MembersInjector; onCreate builds one itself if injection has
     * not run.
     */
    @Inject
    SpHelper spHelper;

    /**
     * Ties the sheet's state to the fragment: once the user drags the sheet fully down, the
     * fragment dismisses itself, so the dialog closes along with the sheet.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        // Slide progress is not used; only the state change to hidden matters.
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };

    /**
     * The parameter is stored under the CLICK_LEVEL key and comes back as clickLevel; only
     * instances built here have the arguments that onCreate reads.
     */
    public static SortDialog newInstance(int bookshelvesId) {
        Bundle bundle = new Bundle();
        bundle.putInt(CLICK_LEVEL, bookshelvesId);
        SortDialog sortDialog = new SortDialog();
        sortDialog.setArguments(bundle);
        return sortDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for an instance not created through newInstance, and this line
        // would then throw.
        clickLevel = getArguments().getInt(CLICK_LEVEL);
        // Fallback for when no injector has set the field: the helper is built from the context
        // and the name "readee.pref", so the rows and the condition lookup below always have a
        // non-null helper.
        if (spHelper == null) {
            spHelper = new SpHelper(getContext(), "readee.pref");
        }
    }

    /**
     * All views are looked up on contentView, so the ids must exist in sort_book_window. The casts
     * fail at runtime if a view with one of those ids is of another type.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = View.inflate(getContext(), R.layout.sort_book_window, null);
        dialog.setContentView(contentView);
        ImageView azImage = contentView.findViewById(R.id.imageAZ);
        LinearLayout mySortLayout = (LinearLayout) contentView.findViewById(R.id.mySort);
        SortBookWindowItem titleKanaItem = (SortBookWindowItem) contentView.findViewById(R.id.titleKana);
        SortBookWindowItem authorsNameKanaItem = (SortBookWindowItem) contentView.findViewById(R.id.authorsNameKana);
        SortBookWindowItem registerDateItem = (SortBookWindowItem) contentView.findViewById(R.id.registerDate);
        SortBookWindowItem updateDateItem = (SortBookWindowItem) contentView.findViewById(R.id.updateDate);
        SortBookWindowItem finishReadDateItem = (SortBookWindowItem) contentView.findViewById(R.id.finishReadDate);
        SortBookWindowItem releaseDateItem = (SortBookWindowItem) contentView.findViewById(R.id.releaseDate);
        SortBookWindowItem ratingItem = (SortBookWindowItem) contentView.findViewById(R.id.rating);
        SortBookWindowItem purchaseDateItem = (SortBookWindowItem) contentView.findViewById(R.id.purchaseDate);
        // The inflated view's parent is the sheet container inside a CoordinatorLayout. It only
        // exists after setContentView, which is why this lookup comes after that call.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View)contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // The callback is attached only when the container's behavior is a BottomSheetBehavior;
        // otherwise dragging the sheet away will not dismiss the fragment through this class.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        // The "my sort" row has no direction choice: it always posts ascending MySort for this
        // shelf. Unlike the spinner rows, it posts first and dismisses afterwards.
        mySortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new SortBooksEvent(SortOrder.ASC, SortColumn.MySort, clickLevel));
                dismiss();
            }
        });
        // Title row defaults to ascending. Position 0 ("A -> Z") gives ASC and any other position
        // gives DESC, so position 1 posts a DESC TitleKana event.
        titleKanaItem.set(new SortBookWindowModel(
                        getContext().getString(R.string.title),
                        new String[]{"A -> Z", "Z -> A"},
                        SortColumn.TitleKana,
                        SortOrder.ASC),
                spHelper, clickLevel, new SortBookWindow.SpinnerListener() {
                    @Override
                    public void onclick(int position) {
                        // The initial value only matters if neither branch runs, which cannot
                        // happen; the if/else always assigns it.
                        SortOrder sortOrder = SortOrder.ASC;
                        if(position == 0)
                            sortOrder = SortOrder.ASC;
                        else
                            sortOrder = SortOrder.DESC;
                        // Logs every title pick at error level under the tag "SpinnerListener";
                        // the other rows log nothing.
                        Log.e("SpinnerListener", "position : " + position);
                        // Dismisses before posting, so subscribers handle the event after the
                        // dialog is closing. Each row listener here uses this same order.
                        dismiss();
                        EventBus.getDefault().post(new SortBooksEvent(sortOrder, SortColumn.TitleKana, clickLevel));
                    }
                });

        // Author row follows the same mapping as the title row: position 0 gives ASC, anything
        // else gives DESC, with ascending as the default.
        authorsNameKanaItem.set(new SortBookWindowModel(
                        getContext().getString(R.string.author_name),
                        new String[]{"A -> Z", "Z -> A"},
                        SortColumn.AuthorsNameKana,
                        SortOrder.ASC),
                spHelper, clickLevel, new SortBookWindow.SpinnerListener() {
                    @Override
                    public void onclick(int position) {
                        SortOrder sortOrder = SortOrder.ASC;
                        if(position == 0)
                            sortOrder = SortOrder.ASC;
                        else
                            sortOrder = SortOrder.DESC;
                        dismiss();
                        EventBus.getDefault().post(new SortBooksEvent(sortOrder, SortColumn.AuthorsNameKana, clickLevel));
                    }
                });

        // Date rows reverse the mapping and default to descending: position 0 gives DESC and any
        // other position gives ASC, so picking position 1 posts an ascending RegisterDate event.
        registerDateItem.set(new SortBookWindowModel(
                        getContext().getString(R.string.register_date),
                        new String[]{getContext().getString(R.string.sort_asc2), getContext().getString(R.string.sort_desc2)},
                        SortColumn.RegisterDate,
                        SortOrder.DESC),
                spHelper, clickLevel, new SortBookWindow.SpinnerListener() {
                    @Override
                    public void onclick(int position) {
                        SortOrder sortOrder = SortOrder.DESC;
                        if(position == 0)
                            sortOrder = SortOrder.DESC;
                        else
                            sortOrder = SortOrder.ASC;
                        dismiss();
                        EventBus.getDefault().post(new SortBooksEvent(sortOrder, SortColumn.RegisterDate, clickLevel));
                    }
                });

        // Same descending-first mapping as the register-date row, for the UpdateDate column.
        updateDateItem.set(new SortBookWindowModel(
                        getContext().getString(R.string.update_date),
                        new String[]{getContext().getString(R.string.sort_asc2), getContext().getString(R.string.sort_desc2)},
                        SortColumn.UpdateDate,
                        SortOrder.DESC),
                spHelper, clickLevel, new SortBookWindow.SpinnerListener() {
                    @Override
                    public void onclick(int position) {
                        SortOrder sortOrder = SortOrder.DESC;
                        if(position == 0)
                            sortOrder = SortOrder.DESC;
                        else
                            sortOrder = SortOrder.ASC;
                        dismiss();
                        EventBus.getDefault().post(new SortBooksEvent(sortOrder, SortColumn.UpdateDate, clickLevel));
                    }
                });

        // Same descending-first mapping, for the FinishReadDate column.
        finishReadDateItem.set(new SortBookWindowModel(
                        getContext().getString(R.string.finish_read_date),
                        new String[]{getContext().getString(R.string.sort_asc2), getContext().getString(R.string.sort_desc2)},
                        SortColumn.FinishReadDate,
                        SortOrder.DESC),
                spHelper, clickLevel, new SortBookWindow.SpinnerListener() {
                    @Override
                    public void onclick(int position) {
                        SortOrder sortOrder = SortOrder.DESC;
                        if(position == 0)
                            sortOrder = SortOrder.DESC;
                        else
                            sortOrder = SortOrder.ASC;
                        dismiss();
                        EventBus.getDefault().post(new SortBooksEvent(sortOrder, SortColumn.FinishReadDate, clickLevel));
                    }
                });

        // Same descending-first mapping, for the ReleaseDate column.
        releaseDateItem.set(new SortBookWindowModel(
                        getContext().getString(R.string.release_date),
                        new String[]{getContext().getString(R.string.sort_asc2), getContext().getString(R.string.sort_desc2)},
                        SortColumn.ReleaseDate,
                        SortOrder.DESC),
                spHelper, clickLevel, new SortBookWindow.SpinnerListener() {
                    @Override
                    public void onclick(int position) {
                        SortOrder sortOrder = SortOrder.DESC;
                        if(position == 0)
                            sortOrder = SortOrder.DESC;
                        else
                            sortOrder = SortOrder.ASC;
                        dismiss();
                        EventBus.getDefault().post(new SortBooksEvent(sortOrder, SortColumn.ReleaseDate, clickLevel));
                    }
                });
        // The label here is a literal string rather than a string resource, so it stays the same
        // in every locale; the position mapping is the descending-first one used by the date rows.
        purchaseDateItem.set(new SortBookWindowModel(
                        "購入日",
                        new String[]{getContext().getString(R.string.sort_asc2), getContext().getString(R.string.sort_desc2)},
                        SortColumn.PurchaseDate,
                        SortOrder.DESC),
                spHelper, clickLevel, new SortBookWindow.SpinnerListener() {
                    @Override
                    public void onclick(int position) {
                        SortOrder sortOrder = SortOrder.DESC;
                        if(position == 0)
                            sortOrder = SortOrder.DESC;
                        else
                            sortOrder = SortOrder.ASC;
                        dismiss();
                        EventBus.getDefault().post(new SortBooksEvent(sortOrder, SortColumn.PurchaseDate, clickLevel));
                    }
                });
        // Rating row lists "5 -> 0" first, and that position maps to DESC; position 1 ("0 -> 5")
        // maps to ASC.
        ratingItem.set(new SortBookWindowModel(
                        getContext().getString(R.string.my_rating),
                        new String[]{"5 -> 0", "0 -> 5"},
                        SortColumn.Rating,
                        SortOrder.DESC),
                spHelper, clickLevel, new SortBookWindow.SpinnerListener() {
                    @Override
                    public void onclick(int position) {
                        SortOrder sortOrder = SortOrder.DESC;
                        if(position == 0)
                            sortOrder = SortOrder.DESC;
                        else
                            sortOrder = SortOrder.ASC;
                        dismiss();
                        EventBus.getDefault().post(new SortBooksEvent(sortOrder, SortColumn.Rating, clickLevel));
                    }
                });
        // The stored condition is looked up under the shelf id as a string; for example,
        // clickLevel 3 uses the key "3".
        BookFilterLogic2.ConditionHolder2 conditionHolder = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, "" + clickLevel);
        // The image is visible when nothing is stored, or the stored column or order is null, or
        // the stored column is MySort. Any other stored column makes it INVISIBLE, which hides it
        // but keeps its layout space.
        if(conditionHolder != null && conditionHolder.getSortColumn() != null && conditionHolder.sortOrder != null) {
            if(SortColumn.MySort == conditionHolder.getSortColumn()) {
                azImage.setVisibility(View.VISIBLE);
            } else {
                azImage.setVisibility(View.INVISIBLE);
            }
        } else {
            azImage.setVisibility(View.VISIBLE);
        }
    }
}
