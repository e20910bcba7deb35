package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.databinding.ActivityReadeeLicenseListBinding;
import jp.co.valvilio.readee.databinding.LayoutReadeeLicenseTextBinding;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

/**
 * アプリが利用しているオープンソースライブラリのライセンス一覧画面です。
 */
public class ReadeeLicenseListActivity extends BaseActivity {

    private static final String APACHE_2 = "Licensed under the Apache License, Version 2.0\nhttps://www.apache.org/licenses/LICENSE-2.0";
    private static final String MIT = "Licensed under the MIT License\nhttps://opensource.org/licenses/MIT";

    /**
     * ライブラリ名とライセンス表記の組
     */
    private static final String[][] LICENSES = {
            {"Android Jetpack (AndroidX)", "Copyright The Android Open Source Project\n" + APACHE_2},
            {"Material Components for Android", "Copyright Google LLC\n" + APACHE_2},
            {"Dagger", "Copyright The Dagger Authors\n" + APACHE_2},
            {"RxJava", "Copyright Netflix, Inc.\n" + APACHE_2},
            {"RxAndroid", "Copyright The RxAndroid authors\n" + APACHE_2},
            {"Retrofit", "Copyright Square, Inc.\n" + APACHE_2},
            {"OkHttp", "Copyright Square, Inc.\n" + APACHE_2},
            {"Picasso", "Copyright Square, Inc.\n" + APACHE_2},
            {"Timber", "Copyright Jake Wharton\n" + APACHE_2},
            {"Gson", "Copyright Google Inc.\n" + APACHE_2},
            {"Guava", "Copyright The Guava Authors\n" + APACHE_2},
            {"Glide", "Copyright Google, Inc.\nBSD License, part MIT License and Apache License, Version 2.0\nhttps://github.com/bumptech/glide/blob/master/LICENSE"},
            {"EventBus", "Copyright Markus Junginger, greenrobot\n" + APACHE_2},
            {"ThreeTen backport", "Copyright Stephen Colebourne & Michael Nascimento Santos\nLicensed under the BSD 3-Clause License\nhttps://opensource.org/licenses/BSD-3-Clause"},
            {"ZXing", "Copyright ZXing authors\n" + APACHE_2},
            {"Stetho", "Copyright Facebook, Inc.\n" + MIT},
            {"Facebook SDK for Android", "Copyright Meta Platforms, Inc.\nFacebook Platform License\nhttps://github.com/facebook/facebook-android-sdk/blob/main/LICENSE.txt"},
            {"AWS SDK for Android", "Copyright Amazon.com, Inc.\n" + APACHE_2},
            {"Dropbox Core SDK for Java", "Copyright Dropbox, Inc.\n" + MIT},
            {"Twitter API Java SDK", "Copyright Twitter, Inc.\n" + APACHE_2},
            {"ScribeJava", "Copyright Pablo Fernandez\n" + MIT},
            {"HelloCharts for Android", "Copyright Leszek Wach\n" + APACHE_2},
            {"CircleImageView", "Copyright Henning Dodenhof\n" + APACHE_2},
            {"FlowLayout", "Copyright Blaž Šolar\n" + APACHE_2},
            {"StickyListHeaders", "Copyright Emil Sjölander\n" + APACHE_2},
            {"juniversalchardet", "Mozilla Public License 1.1\nhttps://www.mozilla.org/MPL/1.1/"},
            {"Kotlin, kotlinx.coroutines, kotlinx.serialization", "Copyright JetBrains s.r.o.\n" + APACHE_2},
            {"Ktor", "Copyright JetBrains s.r.o.\n" + APACHE_2},
    };

    private ActivityReadeeLicenseListBinding binding;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ReadeeLicenseListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_readee_license_list);
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        binding.toolbar.toolbarTitle.setText("ライセンス");
        binding.toolbar.buttonBack.setOnClickListener(view -> finish());
        binding.toolbar.buttonEdit.setVisibility(View.GONE);

        binding.listView.setAdapter(new LicenseAdapter());
    }

    private class LicenseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return LICENSES.length;
        }

        @Override
        public String[] getItem(int position) {
            return LICENSES[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutReadeeLicenseTextBinding itemBinding;
            if (convertView == null) {
                itemBinding = LayoutReadeeLicenseTextBinding.inflate(getLayoutInflater(), parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else {
                itemBinding = (LayoutReadeeLicenseTextBinding) convertView.getTag();
            }
            itemBinding.header.setText(getItem(position)[0]);
            itemBinding.text.setText(getItem(position)[1]);
            return convertView;
        }
    }
}
