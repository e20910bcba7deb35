/*
 * Screen that exports book data as CSV files to the user's Dropbox under /Readee. initButtons
 * checks hasToken to decide whether the three export buttons are enabled or covered, and loadData
 * repeats that check. Each export first asks for confirmation, then wraps the upload in a Result
 * and shows a progress indicator while the resulting Single is subscribed. The outcome is reported
 * on the main thread. Upload failures are rethrown as RuntimeException, so the handlers can test
 * the cause for InvalidAccessTokenException and show the token alert. Uploads use the client held
 * by DropboxClientFactory, which must already be initialized.
 */
package jp.co.valvilio.readee.view.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dropbox.core.DbxException;
import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.WriteMode;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.BuildConfig;
import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.Result;
import jp.co.valvilio.readee.databinding.ActivitySettingBookExportBinding;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import rx.android.schedulers.AndroidSchedulers;

public class DropboxExportActivity extends DropboxActivity {

  /**
   * Injected separately from the inherited repositories. exportBookLogBooks reads its book list
   * from this field.
   */
  @Inject
  BookRepository bookRepository;

  private ActivitySettingBookExportBinding binding;

  /**
   * Static launcher that pairs the slide_in_right enter animation with do_nothing for the outgoing
   * screen.
   */
  public static void start(@NonNull Activity target) {
    Intent intent = new Intent(target, DropboxExportActivity.class);
    target.startActivity(intent);
    target.overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs right after super.onCreate and before any view setup, so bookBulkLoadManager
    // and the repositories are set before initButtons wires the export listeners.
    getComponent().inject(this);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_book_export);
    SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
    initToolbar();
    initButtons();
    String text = getString(R.string.detail_message);
    SpannableString styledText = new SpannableString(text);
    // The span covers characters 3 to 5 of detail_message, because end is exclusive. The string
    // must be at least six characters long, or setSpan throws.
    int start = 3;
    int end = 6;
    // Detail link
    ClickableSpan clickableBoldText = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String url;
        // The togoogle flavor opens the first address, and every other flavor opens the second.
        if (BuildConfig.FLAVOR.equals("togoogle")) {
          url = "https://books-staging.example/#export";
        } else {
          url = "https://books.example/#export";
        }

        try {
          if (!url.isEmpty()) {
            intent.setData(Uri.parse(url));
            // Starts an activity only when one can handle the view intent; otherwise the tap does
            // nothing.
            if (intent.resolveActivity(getPackageManager()) != null) {
              startActivity(intent);
            }
          }
        } catch (Exception e) {
          // A launch failure is only logged with its URL and is not shown to the user.
          Log.e("IntentLaunch", "Failed to launch URL: " + url, e);
        }
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setColor(
                ContextCompat.getColor(ReadeeApplication.getInstance(), R.color.sky500)
        );
        ds.setUnderlineText(false);
      }
    };
    styledText.setSpan(clickableBoldText, start, end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    binding.detailMessage.setText(styledText);
    binding.detailMessage.setMovementMethod(LinkMovementMethod.getInstance());
    // A transparent highlight stops the TextView from tinting the link background when it is
    // pressed.
    binding.detailMessage.setHighlightColor(Color.TRANSPARENT);

    binding.buttonLogout.setOnClickListener(view -> {
      logout();
    });

    binding.buttonLogin.setOnClickListener(view -> {
      shortLivedTokenLogin(this);
    });
  }
  /**
   * Uploads the stream from exportReadeeBook to readee_all.csv, overwriting any earlier copy. An
   * invalid token shows the alert, while any other failure gets no message from this handler.
   */
  private void exportReadeeBooks() {
    AlertDialog dialog = new AlertDialog.Builder(this)
            .setMessage(R.string.setting_export_dropbox_message)
            .setNegativeButton(R.string.cancel, (di, i) -> {
              // dismiss
            })
            .setPositiveButton(R.string.title_export, (di, i) -> {

              Result<Boolean> result = Result.create(() -> {
                // getClient sits outside the try, so an uninitialized client throws
                // IllegalStateException unwrapped, and its null cause never matches the token
                // check.
                DbxClientV2 client = DropboxClientFactory.getClient();
                try {
                  String destPath = "/Readee/readee_all.csv";
                  InputStream in = bookBulkLoadManager.exportReadeeBook();
                  client.files().uploadBuilder(destPath)
                          .withMode(WriteMode.OVERWRITE)
                          .uploadAndFinish(in);
                } catch (DbxException | IOException e) {
                  // Wrapping keeps the Dropbox or IO exception as the cause, which the error
                  // handler inspects.
                  throw new RuntimeException(e);
                }
                return true;
              });

              result.asSingle()
                      .doOnSubscribe(() -> ProgressUtil.show(this))
                      .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(lo -> {
                        Toast.makeText(this, R.string.setting_export_successfully,
                                Toast.LENGTH_SHORT)
                                .show();
                      }, throwable -> {
                        if (throwable.getCause() instanceof InvalidAccessTokenException) {
                          showAccessTokenInvalidAlert();
                        }
                      });
            })
            .create();
    dialog.show();
  }

  /**
   * Splits list into consecutive slices of at most chunkSize items, each a subList view of the
   * input rather than a copy. For 2500 items and a size of 1000, i takes the values 0, 1000 and
   * 2000, giving slices of 1000, 1000 and 500. An empty list yields no slices. chunkSize must be
   * positive for i to advance.
   */
  private <T> List<List<T>> chunkList(List<T> list, int chunkSize) {
    List<List<T>> chunks = new ArrayList<>();
    int size = list.size();
    for (int i = 0; i < size; i += chunkSize) {
      int end = Math.min(size, i + chunkSize);
      chunks.add(list.subList(i, end));
    }
    return chunks;
  }

  /**
   * Splits the book log list into groups of 1000 and uploads each group as its own numbered file,
   * so 2500 books become booklog_1.csv through booklog_3.csv. Unlike the other exports, every
   * failure shows the export error toast, and an invalid token also shows the alert.
   */
  private void exportBookLogBooks() {
    AlertDialog dialog = new AlertDialog.Builder(this)
            .setMessage(R.string.setting_export_dropbox_message)
            .setNegativeButton(R.string.cancel, (di, i) -> {
              // dismiss
            })
            .setPositiveButton(R.string.title_export, (di, i) -> {

              Result<Boolean> result = Result.create(() -> {
                DbxClientV2 client = DropboxClientFactory.getClient();
                try {
                  // The raw casts leave the element type unchecked, so chunks reach exportBookLog
                  // as plain lists. With no books, the loop uploads nothing and success is still
                  // reported.
                  List books = (List) bookRepository.findBookLogExportBooks().sync();
                  List<List> bookChunks = chunkList(books, 1000);
                  // One file per chunk: booklog_1.csv, booklog_2.csv, ...
                  for (int part = 1; part <= bookChunks.size(); part++) {
                    // part counts from 1 for the file names, so the list index is part - 1.
                    List bookChunk = bookChunks.get(part - 1);
                    String destPath =  "/Readee/booklog_" + part + ".csv";
                    InputStream in = bookBulkLoadManager.exportBookLog(bookChunk);
                    client.files().uploadBuilder(destPath)
                            .withMode(WriteMode.OVERWRITE)
                            .uploadAndFinish(in);
                  }
                } catch (Exception e) {
                  throw new RuntimeException(e);
                }
                return true;
              });

              result.asSingle()
                      .doOnSubscribe(() -> ProgressUtil.show(this))
                      .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(lo -> {
                        Toast.makeText(this, R.string.setting_export_successfully,
                                        Toast.LENGTH_SHORT)
                                .show();
                      }, throwable -> {
                        Toast.makeText(this, R.string.book_export_error, Toast
                                .LENGTH_SHORT).show();
                        if (throwable.getCause() instanceof InvalidAccessTokenException) {
                          showAccessTokenInvalidAlert();
                        }
                      });
            })
            .create();
    dialog.show();
  }
  /**
   * Uploads the stream from exportBook to export_file.csv in overwrite mode. Failures are logged
   * with an empty message, and only an invalid token reaches the user, through the alert.
   */
  private void exportBooks() {
    AlertDialog dialog = new AlertDialog.Builder(this)
            .setMessage(R.string.setting_export_dropbox_message)
            .setNegativeButton(R.string.cancel, (di, i) -> {
               // dismiss
            })
            .setPositiveButton(R.string.title_export, (di, i) -> {

              Result<Boolean> result = Result.create(() -> {
                DbxClientV2 client = DropboxClientFactory.getClient();
                try {
                  String destPath = "/Readee/export_file.csv";
                  InputStream in = bookBulkLoadManager.exportBook();
                  client.files().uploadBuilder(destPath)
                          .withMode(WriteMode.OVERWRITE)
                          .uploadAndFinish(in);
                } catch (DbxException | IOException e) {
                  throw new RuntimeException(e);
                }
                return true;
              });

              result.asSingle()
                      .doOnSubscribe(() -> ProgressUtil.show(this))
                      .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(lo -> {
                        Toast.makeText(this, R.string.setting_export_successfully,
                                Toast.LENGTH_SHORT)
                                .show();
                      }, throwable -> {
                        Log.e("error", "");
                        if (throwable.getCause() instanceof InvalidAccessTokenException) {
                          showAccessTokenInvalidAlert();
                        }
                      });
              })
            .create();
    dialog.show();
  }

  /**
   * hasToken picks one of two states. With a token, the three export buttons are enabled and
   * wired, logout shows, and login and the three cover views are hidden. Without one, the buttons
   * are disabled, the covers are made visible and login is offered. Listeners are attached only in
   * the token branch, so listeners from an earlier call stay on the buttons after they are
   * disabled.
   */
  private void initButtons() {
    if (hasToken()) {
      binding.coverExport.setEnabled(true);
      binding.buttonExport.setEnabled(true);
      binding.readeeButtonExport.setEnabled(true);
      binding.bookLogButtonExport.setEnabled(true);
      binding.readeeButtonExport.setOnClickListener(view -> {
        exportReadeeBooks();
      });
      binding.bookLogButtonExport.setOnClickListener(view -> {
        exportBookLogBooks();
      });
      binding.buttonExport.setOnClickListener(view -> {
        exportBooks();
      });
      // INVISIBLE rather than GONE keeps each view's space, so the layout does not shift between
      // the two states.
      binding.buttonLogin.setVisibility(View.INVISIBLE);
      binding.buttonLogout.setVisibility(View.VISIBLE);
      binding.coverExport.setVisibility(View.INVISIBLE);
      binding.readeecoverExport.setVisibility(View.INVISIBLE);
      binding.bookLogCoverExport.setVisibility(View.INVISIBLE);
    } else {
      binding.coverExport.setEnabled(false);
      binding.buttonExport.setEnabled(false);
      binding.readeeButtonExport.setEnabled(false);
      binding.bookLogButtonExport.setEnabled(false);
      binding.buttonLogin.setVisibility(View.VISIBLE);
      binding.buttonLogout.setVisibility(View.INVISIBLE);
      binding.coverExport.setVisibility(View.VISIBLE);
      binding.readeecoverExport.setVisibility(View.VISIBLE);
      binding.bookLogCoverExport.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Sets only the title and the back action, and removes the shared toolbar's edit button with
   * GONE.
   */
  private void initToolbar() {
    binding.toolbar.toolbarTitle.setText(R.string.title_book_export);
    binding.toolbar.buttonBack.setOnClickListener(view -> onBackPressed());

    binding.toolbar.buttonEdit.setVisibility(View.GONE);
  }

  /**
   * Repeats the token check, so the button states follow the current login state whenever loadData
   * is invoked.
   */
  @Override
  protected void loadData() {
    initButtons();
  }

}
