package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.databinding.ActivityBookSearchSelectStatusBinding;
import jp.co.valvilio.readee.model.ReadStatus;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

/**
 * status select screen
 *
 */
public class BookSearchSelectStatusActivity extends BaseActivity {

    /**
     * Must be non-null before makeViews runs, since a switch on a null enum throws
     * NullPointerException.
     */
    protected ReadStatus status;
    private ActivityBookSearchSelectStatusBinding binding;
    /**
     * Stays null when either of the two-argument start overloads launched this screen.
     */
    protected String from;
    protected int read;

    /**
     * Handler for calling this class.
     * @param activity Activity to call Activity
     * @param status   Reading status
     * @param from     BarcodeReader:barcode,else:Book
     */
    public static void start(Activity activity, ReadStatus status, String from) {
        // Launch activity
        Intent intent = new Intent(activity, BookSearchSelectStatusActivity.class);
        // Key "readStatusCode" is read back in onCreate and reused in the result intent, so all
        // three places must match.
        intent.putExtra("readStatusCode", status);
        intent.putExtra("from", from);
        // Every start overload uses request code 102, so the caller's onActivityResult cannot tell
        // which overload opened the screen.
        activity.startActivityForResult(intent, 102);
        // Open transition
        AndroidUtil.addStartAnimation(activity);
    }

    /**
     * Handler for calling this class.
     * @param activity Activity to call the Activity
     * @param status   Reading status
     */
    public static void start(Activity activity, ReadStatus status) {
        // Launch activity
        Intent intent = new Intent(activity, BookSearchSelectStatusActivity.class);
        intent.putExtra("readStatusCode", status);
        activity.startActivityForResult(intent, 102);
        // Open transition
        AndroidUtil.addStartAnimation(activity);
    }

    /**
     * Handler for calling this class.
     * @param fragment Fragment to call Activity
     * @param status   Reading status
     */
    public static void start(Fragment fragment, ReadStatus status) {
        // Launch activity
        Intent intent = new Intent(fragment.getContext(), BookSearchSelectStatusActivity.class);
        intent.putExtra("readStatusCode", status);
        fragment.startActivityForResult(intent, 102);
        // Open transition
        AndroidUtil.addStartAnimation(fragment.getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Use data binding and generate generated classes
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_search_select_status);

        // dagger DI
        getComponent().inject(this);

        // set status bar
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        // Get reading status from transition source
        status = (ReadStatus) getIntent().getSerializableExtra("readStatusCode");

        from = getIntent().getStringExtra("from");
        // Comparing from the literal side keeps a null "from" safe; it simply hides the S-mark
        // button.
        if ("BarcodeReader".equals(from)) {

            // Display S-mark finished reading button
            binding.buttonFinishReadS.setVisibility(View.VISIBLE);
        } else {

            // Hide S-mark finished reading button
            binding.buttonFinishReadS.setVisibility(View.GONE);
        }

        // Draw screen
        makeViews();
    }

    /**
     * Screen drawing
     */
    private void makeViews() {

        // tool bar

        // title
        binding.toolbar.toolbarTitle.setText(R.string.read_status);

        // Layout of each view
        // Back button
        binding.toolbar.buttonBack.setOnClickListener(view -> closeAction());
        // Edit button
        binding.toolbar.buttonEdit.setVisibility(View.GONE);
        binding.buttonWantRead.setOnClickListener(view -> buttonWantReadAction());
        binding.buttonNoRead.setOnClickListener(view -> buttonNoReadAction());
        binding.buttonReading.setOnClickListener(view -> buttonReadingAction());
        binding.buttonFinishRead.setOnClickListener(view -> buttonFinishReadAction());
        binding.buttonNone.setOnClickListener(view -> buttonNoneAction());

        binding.buttonFinishReadS.setOnClickListener(view -> buttonFinishReadActionS());

        // Icon design
        binding.iconWantRead.setImageResource(ReadStatus.WANT.getIconResid());
        binding.iconNoRead.setImageResource(ReadStatus.UNREAD.getIconResid());
        binding.iconReading.setImageResource(ReadStatus.READING.getIconResid());
        binding.iconFinishRead.setImageResource(ReadStatus.READ.getIconResid());
        binding.iconNone.setImageResource(ReadStatus.UNSPECIFIED.getIconResid());

        binding.iconFinishReadS.setImageResource(ReadStatus.READ.getIconResid());

        // Every check is cleared first so the switch leaves at most one visible. INVISIBLE keeps
        // each row's layout space.
        binding.checkWantRead.setVisibility(View.INVISIBLE);
        binding.checkNoRead.setVisibility(View.INVISIBLE);
        binding.checkReading.setVisibility(View.INVISIBLE);
        binding.checkFinishRead.setVisibility(View.INVISIBLE);
        binding.checkNone.setVisibility(View.INVISIBLE);
        binding.checkFinishReadS.setVisibility(View.INVISIBLE);

        // Layout display changes according to the reading status of the book
        switch (status) {
            case WANT:
                binding.checkWantRead.setVisibility(View.VISIBLE);
                break;
            case UNREAD:
                binding.checkNoRead.setVisibility(View.VISIBLE);
                break;
            case READING:
                binding.checkReading.setVisibility(View.VISIBLE);
                break;
            case READ:
                // {Finished reading button/S-mark finished reading button} depending on the last choice
                if (spHelper.getInt("read") == 1) {
                    binding.checkFinishReadS.setVisibility(View.VISIBLE);
                } else {
                    binding.checkFinishRead.setVisibility(View.VISIBLE);
                }
                break;
            // Covers UNSPECIFIED and any status without its own case.
            default:
                binding.checkNone.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Tap action of Want to Read button
     */
    protected void buttonWantReadAction() {
        // The result must be set before finish(), because finish() hands the current result back
        // to the caller.
        prepareSendStatus(ReadStatus.WANT, "want");
        closeAction();
    }

    /**
     * Tap action of Unread button
     */
    protected void buttonNoReadAction() {
        prepareSendStatus(ReadStatus.UNREAD, "unread");
        closeAction();
    }

    /**
     * Tap action of Currently Reading button
     */
    protected void buttonReadingAction() {
        prepareSendStatus(ReadStatus.READING, "reading");
        closeAction();
    }

    /**
     * Tap action of Finished Reading button
     */
    protected void buttonFinishReadAction() {
        prepareSendStatus(ReadStatus.READ, "read");
        // Stores which finished button was chosen, so the next opening checks the matching row.
        spHelper.putInt("read", 0);
        closeAction();
    }

    /**
     * Tap action of Unspecified button
     */
    protected void buttonNoneAction() {
        // The tag is returned exactly as spelled here; changing it changes what the caller
        // receives.
        prepareSendStatus(ReadStatus.UNSPECIFIED, "unspecifed");
        closeAction();
    }

    /**
     * Tap action of S-mark finished reading button
     */
    protected void buttonFinishReadActionS() {
        // Both finished buttons return READ. Only the "reads" tag and the stored flag tell them
        // apart.
        prepareSendStatus(ReadStatus.READ, "reads");
        spHelper.putInt("read", 1);
        closeAction();
    }

    /**
     * Preparation processing of transfer data to be returned to the transition source
     * @param status   Book status
     * @param reads    Display type call identification
     */
    private void prepareSendStatus(ReadStatus status, String reads) {

        // Prepare result
        Intent intent = new Intent();
        // Replaces any earlier result, so only the last tap before closing counts.
        intent.putExtra("readStatusCode", status);
        intent.putExtra("reads", reads);
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Closes this screen with the end animation
     */
    private void closeAction() {
        this.finish();
        // Runs after finish() so the closing transition applies to this exit.
        AndroidUtil.addEndAnimation(this);
    }

    /**
     * <p>For screen operation on {Terminal/Android}</p>
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the user leaves without tapping a status, setResult was never called and the caller
        // gets RESULT_CANCELED.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back key
            closeAction();
            // Consuming the key stops the default back handling from finishing the activity a
            // second time.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
