/*
 * Screen that loads the user's notifications once and lists each one as a title with a yyyy/MM/dd
 * date. Tapping a row hands the notification's filepath and title to ActivityNavigator to open a
 * detail screen. The activity and its adapter share the notifications list, so loadData fills that
 * list in the background and onCompleted tells the adapter to redraw. A progress indicator is
 * shown while the request is subscribed.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.Notification;
import jp.co.valvilio.readee.data.entity.response.NotificationResponse;
import jp.co.valvilio.readee.data.repository.NotificationRepository;
import jp.co.valvilio.readee.databinding.ActivityNotificationBinding;
import jp.co.valvilio.readee.databinding.ItemNotificationBinding;
import jp.co.valvilio.readee.util.ApiErrorHandler;
import jp.co.valvilio.readee.util.ProgressUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationActivity extends BaseActivity {
    @Inject
    NotificationRepository notificationRepository;
    @Inject
    ActivityNavigator navigater;

    private ActivityNotificationBinding binding;
    private NotificationAdapter adapter;
    /**
     * The backing list shared by reference with the ArrayAdapter, so adding to it here changes
     * what the adapter shows once it is notified.
     */
    private List<Notification> notifications = new ArrayList<>();

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, NotificationActivity.class);
        activity.startActivity(intent);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here the layout is set before injection; neither step below uses an injected field until
        // the click listener and loadData run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(),binding.statusBarView);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.page_notification);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_alpha_54_18dp);
        }

        // While the adapter has no rows, the list shows emptyView instead.
        binding.list.setEmptyView(binding.emptyView);
        // The listener is registered before the adapter is assigned, which is safe because it
        // reads the adapter only when a row is tapped.
        binding.list.setOnItemClickListener((parent, view, position, id) -> {
            Notification selected = adapter.getItem(position);
            navigater.showNotificationDetail(this, selected.filepath, selected.title, 1);
        });
        adapter = new NotificationAdapter(this, notifications);
        binding.list.setAdapter(adapter);

        // Called last, so the adapter and list exist before any result arrives.
        loadData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit);
    }

    /**
     * The request runs on the io scheduler and results arrive on the main thread, where the
     * adapter may be touched. doOnSubscribe sits below subscribeOn, so the progress indicator
     * opens on the calling thread. doOnUnsubscribe closes it when the stream ends, whether by
     * completion or error.
     */
    private Subscription loadData() {
        return notificationRepository.get()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressUtil.show(this))
                .doOnUnsubscribe(() -> ProgressUtil.dismiss(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NotificationResponse>() {
                    @Override
                    public void onCompleted() {
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list is left as it was and no redraw is requested here.
                        ApiErrorHandler.handle(e);
                    }

                    @Override
                    public void onNext(NotificationResponse response) {
                        // An empty or null page adds nothing; the adapter is still notified in
                        // onCompleted.
                        if (response.notifications == null || response.notifications.isEmpty()) return;
                        notifications.addAll(response.notifications);
                    }
                });
    }

    /**
     * ArrayAdapter over the shared notifications list; resource id 0 is passed because getView
     * inflates its own layout.
     */
    private static class NotificationAdapter extends ArrayAdapter<Notification> {
        public NotificationAdapter(@NonNull Context context, @NonNull List<Notification> objects) {
            super(context, 0, objects);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            ItemNotificationBinding binding;
            // Each newly inflated row stores its binding as the view tag, so a recycled
            // convertView gets its binding back without another inflate.
            if (convertView == null) {
                binding = ItemNotificationBinding.inflate(LayoutInflater.from(getContext()), parent, false);
                binding.getRoot().setTag(binding);
            } else {
                binding = (ItemNotificationBinding) convertView.getTag();
            }

            Notification item = getItem(position);
            if (item != null) {
                binding.title.setText(item.title);
                // createdAt is taken as seconds and scaled to milliseconds; the 1000L literal
                // keeps the product in long arithmetic, so 1,700,000,000 s becomes
                // 1,700,000,000,000 ms instead of overflowing int. The date is then shown in the
                // device's default time zone.
                LocalDateTime date = Instant.ofEpochMilli(item.createdAt * 1000L)
                        .atZone(ZoneId.systemDefault()).toLocalDateTime();
                binding.description.setText(date.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")));
            }
            return binding.getRoot();
        }
    }
}
