package jp.co.valvilio.readee.jobs;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.view.activity.BaseActivity;

/**
 * A plain host for MainActivity's pages (MainActivity is behind the end-of-service gate): they take
 * their injection component from a BaseActivity, and as in MainActivity a toolbar is the action bar,
 * so a page's options menu is made.
 */
public class PageHost extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        root.addView(toolbar);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.content_view);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setSupportActionBar(toolbar);
    }
}
