/*
 * Base activity for screens that use a Dropbox account. It keeps the Dropbox credential as a
 * string in SpHelper under "drop_box_credential", sets up DropboxClientFactory from it, and has
 * the subclass refresh through loadData(). On each resume it either parses the stored credential
 * or, if none is stored, picks up a credential from a finished Auth flow and saves it before
 * initializing. Logout and the invalid-token alert clear both the client and the stored credential
 * before reloading.
 */
package jp.co.valvilio.readee.view.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.dropbox.core.android.Auth;
import com.dropbox.core.oauth.DbxCredential;

import java.util.Collections;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.manager.BookBulkLoadManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity;
import jp.co.valvilio.readee.view.activity.WebViewActivity;

import timber.log.Timber;

public abstract class DropboxActivity extends BaseActivity {

    @Inject
    BookBulkLoadManager bookBulkLoadManager;

    @Inject
    protected SpHelper spHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before onResume, so spHelper is already set when
        // onResume reads it.
        getComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The stored value is a serialized DbxCredential written with credential.toString() and
        // read back with DbxCredential.Reader, not a bare token.
        String accessToken = spHelper.getString("drop_box_credential");
        if (TextUtils.isEmpty(accessToken)) {
            // Pick up the credential from a finished authentication, if any
            DbxCredential credential = Auth.getDbxCredential();
            // When no credential is returned, nothing is initialized and loadData is not called.
            if (credential != null) {
                spHelper.putString("drop_box_credential", credential.toString());
                initAndLoadData(credential);
            }
        } else {
            // Check if there is already a cached token
            try {
                DbxCredential credential = DbxCredential.Reader.readFully(accessToken);
                initAndLoadData(credential);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-out-right exit animation instead of the default transition.
        overridePendingTransition(R.anim.do_nothing, R.anim.slide_out_right);
    }

    private void initAndLoadData(String token) {
        DropboxClientFactory.init(token);
        loadData();
    }

    private void initAndLoadData(DbxCredential credential) {
        DropboxClientFactory.init(credential);
        loadData();
    }

    protected boolean hasToken() {
        String accessToken = spHelper.getString("drop_box_credential");
        return !TextUtils.isEmpty(accessToken);
    }

    protected void login(Context context) {
        Auth.startOAuth2Authentication(context, "YOUR_DROPBOX_APP_KEY");
    }

    protected void shortLivedTokenLogin(Context context) {
        // Starts the PKCE flow with the shared request config and no extra scopes; onResume
        // collects the result.
        Auth.startOAuth2PKCE(context,
                "YOUR_DROPBOX_APP_KEY",
                DropboxClientFactory.getRequestConfig(),
                Collections.emptyList()
        );
    }

    protected void logout() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.setting_log_message)
                .setNegativeButton(R.string.cancel, (dialog, which) -> loadData())
                .setPositiveButton(R.string.setting_dropbox_do_logout, (dialog, which) -> {
                    // Both the client and the stored credential are dropped before loadData, so
                    // hasToken() reports false during the reload.
                    DropboxClientFactory.clearClient();

                    spHelper.remove("drop_box_credential");

                    loadData();
                })
                .show();
    }

    protected void toFaq() {
        final String url;
        // build flavor check
        if ("dev".equals("togoogle")) {
            url = "https://cdn.bookapp.example/faq/index.html#heading2-5";
        } else {
            url = "https://help.bookapp.example/faq/index.html#heading2-5";
        }
        WebViewActivity.start(this, url, R.string.faq, 1);
    }

    /**
     * Called after initialization, logout, cancel and invalid-token handling; the subclass decides
     * how to refresh.
     */
    abstract protected void loadData();

    /**
     * After the user acknowledges, the stored credential is removed and the view reloads. The
     * client is cleared as well.
     */
    protected void showAccessTokenInvalidAlert() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.setting_dropbox_token_invalid)
                .setPositiveButton(R.string.setting_dropbox_token_invalid_alert_button_title, (dialog, which) -> {
                    DropboxClientFactory.clearClient();
                    spHelper.remove("drop_box_credential");
                    loadData();
                })
                .show();
    }
}
