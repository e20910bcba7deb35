/*
 * Lets the user edit a book's score and, when needed, a read-finish date, and returns both to the
 * calling screen. onCreate reads the incoming "readStatus", "date" and "score" extras, wires the
 * toolbar and calls makeViews, which builds the RatingBar handlers and, through initSpinner, a
 * drop-down of one-decimal scores; the two inputs keep each other and the ratingText label in
 * sync. A drag on the bar shows a floating label through initPopup and updatePopup, and it is
 * dismissed when the finger lifts. Completing either finishes with result code 142 and
 * "date"/"score" extras, or first opens a date picker whose onDateSelected callback finishes.
 */
package jp.co.valvilio.readee.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.databinding.ActivityBookRatingEditBinding;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.fragment.DatePickerDialogFragment;
import jp.co.valvilio.readee.widget.ReviewDropDownSelector;

import rx.subscriptions.CompositeSubscription;

public class BookRatingEditActivity extends BaseActivity implements DatePickerDialogFragment.DatePickerListener{

    @Inject
    BookRepository bookRepository;

    @Inject
    CompositeSubscription subscriptions;

    @Inject
    BookShelfAutoRegisterManager bookShelfAutoRegisterManager;

    private ActivityBookRatingEditBinding binding;
    /**
     * Read status passed by the caller, or 0 if the extra is missing; only the value 4 changes
     * behaviour, skipping the date picker on completion.
     */
    private int readStatus;
    /**
     * Finish date proposed to and returned by the date picker; package-private, not private.
     */
    Timestamp readFinishDate = null;
    private String targetItem;
    private ReviewDropDownSelector selector;
    private Double rating;
    /**
     * Score used when the screen opens with a non-empty "score" extra; rating is used instead when
     * that extra is "".
     */
    private Double secondRating;

    /**
     * Finish date as text, sent back as the "date" extra; it can become null if the caller
     * supplies no "date" extra, since getStringExtra then returns null.
     */
    private String tempDate = "";
    private String score;
    private float startX;
    /**
     * Horizontal drag in pixels that must be exceeded before the floating label appears.
     */
    private static final int SWIPE_THRESHOLD = 5;
    /**
     * Non-null only while a drag label is on screen; each touch handler tests it for null so that
     * only one popup exists per gesture.
     */
    private PopupWindow popupWindow;
    private TextView ratingText;
    /**
     * Label shown and selected in place of a score of 0, meaning no rating; it is also the first
     * drop-down entry.
     */
    private final String NO_REVIEW_TARGET_ITEM = "ー";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_rating_edit);

        // DI
        getComponent().inject(this);

        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        // The "date" and "score" extras are stored as given, so a missing extra leaves the field
        // null.
        readStatus = getIntent().getIntExtra("readStatus", 0);
        tempDate = getIntent().getStringExtra("date");
        score = getIntent().getStringExtra("score");


        // ツールバーの設定
        binding.toolbar.toolbarTitle.setText(R.string.title_book_review_edit);
        binding.toolbar.buttonEdit.setText(R.string.complete);

        // Cancels without using the edits: the score received at start and the current tempDate go
        // back under result code 142.
        binding.toolbar.buttonBack.setOnClickListener(v -> {

            if ("".equals(tempDate)){
                Intent intent = new Intent(BookRatingEditActivity.this, EditActivity.class);
                intent.putExtra("score",score);
                intent.putExtra("date","");
                setResult(142,intent);
                finish();

            }else{
                Intent intent = new Intent(BookRatingEditActivity.this, EditActivity.class);
                intent.putExtra("score",score);
                intent.putExtra("date",tempDate);
                setResult(142,intent);
                finish();
            }

        });

        binding.toolbar.buttonEdit.setOnClickListener(v -> {


            // Reads the score from the visible label rather than the rating fields, so a "ー" label
            // is sent as "0.0".
            String score = "0.0";

            if (!binding.ratingText.getText().equals("ー")) {
                score = binding.ratingText.getText().toString();
            }

            // A non-zero score with read status other than 4 asks for a finish date, defaulting to
            // now; the screen then closes from onDateSelected rather than here.
            if (readStatus != 4 && !"0.0".equals(score))  {
                readFinishDate = DateUtil.now();
                showDatePicker(getString(R.string.finish_read_date), readFinishDate, "BookRatingEditActivity");


            } else {
                Intent intent = new Intent(BookRatingEditActivity.this, EditActivity.class);
                intent.putExtra("date",tempDate);
                intent.putExtra("score", score);
                setResult(142, intent);
                finish();

            }

        });
        AppUtil.setRatingColor(binding.rating);
        makeViews();

    }

    /**
     * Both branches install the same behaviour; they differ only in the field they write: rating
     * when the incoming score is "", secondRating otherwise.
     */
    private void makeViews() {
        // A null score goes to the else branch, where Double.valueOf(null) throws
        // NullPointerException; a non-numeric score throws NumberFormatException there.
        if ("".equals(score)) {

            if (rating == null) {
                rating = 0.0;
            }

            binding.rating.setRating(rating.floatValue());

            final int[] location = new int[2];

            initSpinner(rating);
            // Only user changes are handled; programmatic setRating calls from the drop-down pass
            // fromUser false and don't loop back. Math.ceil rounds a fractional value up, so 2.3
            // becomes 3.0, whose toString "3.0" matches a drop-down entry.
            binding.rating.setOnRatingBarChangeListener((v,actRating,fromUser)->{
                if (fromUser) {
                    rating = Math.ceil(actRating);
                    if (rating != 0.0) {
                        targetItem = rating.toString();
                    } else {
                        targetItem = NO_REVIEW_TARGET_ITEM;
                    }

                    ratingText.setText(targetItem);
                    selector.setSelectedIndex(targetItem);
                }
            });

            // Shows a floating label with the value under the finger while dragging, then copies
            // the final value to the label and the drop-down on release.
            binding.rating.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startX = event.getX();
                            // Snaps to whole stars for touch input, undoing the 0.1 step that a
                            // drop-down choice sets.
                            binding.rating.setStepSize(1.0f);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (binding.rating.getStepSize() != 1.0f) {
                                binding.rating.setStepSize(1.0f);
                            }

                            // Absolute horizontal distance from the touch-down point, not a
                            // squared value.
                            float distanceSquared =
                                    Math.abs(event.getX() - startX);
                            final int AnchorX = location[0];
                            final int AnchorY = location[1];

                            if (distanceSquared > SWIPE_THRESHOLD) {
                                binding.rating.getLocationOnScreen(location);
                                if (popupWindow == null) {
                                    // Maps the touch position to a star count and rounds up: on a
                                    // 500 px bar with 5 stars, x = 230 gives 2.3, then 3.0;
                                    // ratingCheck then clamps drags past either end into 0 to 5.
                                    rating = Math.ceil((event.getX() / binding.rating.getWidth()) * binding.rating.getNumStars());
                                    ratingCheck();
                                    binding.rating.setRating(rating.floatValue());
                                    int intX = (int) event.getRawX();
                                    // The popup's y comes from location as read before
                                    // getLocationOnScreen refreshed it on this event, so it holds
                                    // the bar position from an earlier move (0 until the first
                                    // refresh).
                                    initPopup(intX, AnchorY, (double) binding.rating.getRating());
                                }

                            }

                            // Runs on every move once the popup exists, centring it on the finger
                            // by subtracting half the label width.
                            if (popupWindow != null) {
                                TextView textView = popupWindow.getContentView().findViewById(R.id.pop_rating_text);

                                int intX = (int) (event.getRawX() - (textView.getWidth() / 2));

                                updatePopup(intX, AnchorY,AnchorX,textView);
                            }

                            break;
                        case MotionEvent.ACTION_OUTSIDE:
                            break;
                        // On release the value comes from the RatingBar itself, so it reflects the
                        // bar's own handling of the drag, and 0 maps to "ー"; this case then falls
                        // through to the empty default.
                        case MotionEvent.ACTION_UP:

                            rating = (double) binding.rating.getRating();
                            if (binding.rating.getRating() != 0.0f) {
                                targetItem = String.valueOf(binding.rating.getRating());
                            } else {
                                targetItem = NO_REVIEW_TARGET_ITEM;
                            }
                            selector.setSelectedIndex(targetItem);
                            ratingText.setText(targetItem);
                            // Windowを閉じる
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                        default:

                    }

                    // Returning false leaves the event to the RatingBar, which moves the stars and
                    // calls the change listener with fromUser true.
                    return false;
                }
            });

        } else {
            // From here the handlers mirror the branch above, with secondRating and
            // secondRatingCheck in place of rating and ratingCheck.
            secondRating = Double.valueOf(score);

            binding.rating.setRating(secondRating.floatValue());

            final int[] location = new int[2];

            initSpinner(secondRating);
            binding.rating.setOnRatingBarChangeListener((v,actRating,fromUser)->{
                if (fromUser) {
                    secondRating = Math.ceil(actRating);
                    if (secondRating != 0.0) {
                        targetItem = secondRating.toString();
                    } else {
                        targetItem = NO_REVIEW_TARGET_ITEM;
                    }
                    selector.setSelectedIndex(targetItem);
                    ratingText.setText(targetItem);
                }
            });

            binding.rating.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startX = event.getX();
                            binding.rating.setStepSize(1.0f);
                            break;
                        case MotionEvent.ACTION_MOVE:

                            float distanceSquared =
                                    Math.abs(event.getX() - startX);
                            final int AnchorX = location[0];
                            final int AnchorY = location[1];

                            if (distanceSquared > SWIPE_THRESHOLD) {
                                binding.rating.getLocationOnScreen(location);
                                if (popupWindow == null) {
                                    secondRating = Math.ceil((event.getX() / binding.rating.getWidth()) * binding.rating.getNumStars());
                                    secondRatingCheck();
                                    binding.rating.setRating(secondRating.floatValue());
                                    int intX = (int) event.getRawX();
                                    initPopup(intX, AnchorY, (double) binding.rating.getRating());
                                }
                            }

                            if (popupWindow != null) {
                                TextView textView = popupWindow.getContentView().findViewById(R.id.pop_rating_text);

                                int intX = (int) (event.getRawX() - (textView.getWidth() / 2));

                                updatePopup(intX, AnchorY,AnchorX,textView);
                            }

                            break;
                        case MotionEvent.ACTION_OUTSIDE:
                            break;
                        case MotionEvent.ACTION_UP:

                            secondRating = (double) binding.rating.getRating();
                            if (binding.rating.getRating() != 0.0f) {
                                targetItem = String.valueOf(binding.rating.getRating());
                            } else {
                                targetItem = NO_REVIEW_TARGET_ITEM;
                            }
                            selector.setSelectedIndex(targetItem);
                            ratingText.setText(targetItem);
                            // Windowを閉じる
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                        default:

                    }

                    return false;
                }
            });
        }
    }

    /**
     * Starts EditActivity anew with only the original score and no result, unlike the toolbar
     * buttons, which return their data via setResult.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(BookRatingEditActivity.this,EditActivity.class);
        intent.putExtra("score",score);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any Rx subscriptions gathered in this screen's own CompositeSubscription.
        subscriptions.unsubscribe();
    }


    /**
     * The screen name doubles as the fragment tag and is passed to the dialog, which reports back
     * through onDateSelected.
     */
    private void showDatePicker(String title, Timestamp recordingDate, String screenName) {
        String tag = screenName;
        boolean shouldRecord = true;
        DatePickerDialogFragment dialogFragment = DatePickerDialogFragment.newInstance(title, recordingDate, screenName, shouldRecord);
        dialogFragment.show(getSupportFragmentManager(), tag);
    }
    @Override
    public void onDateSelected(Timestamp date, String screenName, String flag) {

        // "mustHaveDate" with a non-null date stores it, "noDate" clears both date fields, and any
        // other flag keeps the current tempDate.
        if ("mustHaveDate".equals(flag)) {
            if (date != null) {
                readFinishDate = date;
                tempDate = String.valueOf(readFinishDate);
            }
        } else if ("noDate".equals(flag)) {
            readFinishDate = null;
            tempDate = "";
        }

        // Like the complete button, the score is taken from the label text, with "ー" sent as
        // "0.0", and the screen always closes afterwards.
        String score = "0.0";

        if (!binding.ratingText.getText().equals("ー")) {
            score = binding.ratingText.getText().toString();
        }

        Intent intent = new Intent(BookRatingEditActivity.this, EditActivity.class);
        intent.putExtra("date",tempDate);
        intent.putExtra("score", score);
        setResult(142, intent);
        finish();


    }

    /**
     * Builds the drop-down of "ー" followed by one-decimal scores from 0.1 upward, sets the label
     * and selection from the given starting value, and stores the selector and label in fields
     * used by the touch handlers.
     */
    private void initSpinner(Double rating) {

        List<String> items = new ArrayList<>();
        items.add(NO_REVIEW_TARGET_ITEM);
        // The value grows by adding 0.1 in floating point, so the loop's last value depends on
        // accumulated rounding; each value is formatted to one decimal.
        double i = 0.1;
        while (i <= 5.0) {
            items.add(String.format("%.1f", i));
            i += 0.1;
        }

        ratingText = (TextView) findViewById(R.id.rating_text);

        LinearLayout ratingTextLayout = (LinearLayout) findViewById(R.id.rating_spinner_layout);
        selector = new ReviewDropDownSelector(this, binding.ratingSpinnerLayout, items);

        // A chosen entry sets the label, then the bar; any failure while parsing the entry is only
        // logged.
        selector.setOnItemSelectedListener((item,position)->{

            try {

                // Switches the bar to 0.1 steps so that a fractional choice such as 3.7 is shown
                // as is rather than snapped to whole stars.
                binding.rating.setStepSize(0.1f);
                ratingText.setText(item);

                if (item.equals(NO_REVIEW_TARGET_ITEM)) {
                    item = "0.0";
                }

                binding.rating.setRating(Float.parseFloat(item));

            } catch (Exception e) {
                Log.e("initSpinnerException","error: "+ e);
            }

        });



        ratingTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selector.show();
            }
        });

        // The starting value is 0.0 or a score received from the caller; Double.toString gives,
        // for example, "4.0", which matches the entry formatted as "%.1f".
        if (rating != 0.0) {
            targetItem = rating.toString();
        } else {
            targetItem = NO_REVIEW_TARGET_ITEM;
        }
        selector.setSelectedIndex(targetItem);
        ratingText.setText(targetItem);



    }

    /**
     * Builds the drag label showing the given value or "ー" for 0, and places it at the raw touch
     * x, half the bar's height plus 10 px above rawY.
     */
    private void initPopup(int rawX, int rawY, Double rating) {
        View popupView = getLayoutInflater().inflate(R.layout.rating_bar_popup, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = popupWindow.getContentView().findViewById(R.id.pop_rating_text);

        if (rating != 0.0) {
            textView.setText(String.valueOf(rating));
        } else {
            textView.setText(NO_REVIEW_TARGET_ITEM);
        }

        popupWindow.setOutsideTouchable(true);
        // Same vertical offset as updatePopup, so the label doesn't jump between the first show
        // and later moves.
        int posY = rawY - (binding.rating.getHeight() / 2) - 10;

        popupWindow.showAtLocation(binding.rating, Gravity.NO_GRAVITY, rawX, posY);
    }


    /**
     * Moves the open popup to follow the finger along the bar and refreshes its text.
     */
    private void updatePopup(int rawX, int rawY, int AnchorX, TextView textView) {

        // The text is read 50 ms later because this runs before the RatingBar processes the same
        // touch event; reading at once would show the previous value.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            // 時間経過後に実行したい処理
            if (binding.rating.getRating() != 0.0f) {
                textView.setText(String.valueOf(binding.rating.getRating()));
            } else {
                textView.setText(NO_REVIEW_TARGET_ITEM);
            }
        }, 50); // 50ミリ秒後に実行

        // Keeps the label near the bar: with AnchorX 100, bar width 500 and label width 40, x is
        // held between 60 and 560.
        if (rawX > (AnchorX + binding.rating.getWidth() - textView.getWidth())) {
            rawX = AnchorX + binding.rating.getWidth() - textView.getWidth();
        } else if (rawX < (AnchorX - textView.getWidth())) {
            rawX = AnchorX - textView.getWidth();
        }

        // Windowの位置とサイズを更新する。-1を指定した場合は、現在のサイズまたは位置が適用される
        popupWindow.update(rawX, rawY - (binding.rating.getHeight() / 2) - 10, -1, -1);
    }

    /**
     * Clamps rating to the 0 to 5 range after the rounded touch mapping; secondRatingCheck does
     * the same for secondRating.
     */
    private void ratingCheck() {
        if (rating > 5.0) {
            rating = 5.0;
        } else if (rating <= 0) {
            rating = 0.0;
        }
    }
    private void secondRatingCheck() {
        if (secondRating > 5.0) {
            secondRating = 5.0;
        } else if (secondRating <= 0) {
            secondRating = 0.0;
        }
    }




}
