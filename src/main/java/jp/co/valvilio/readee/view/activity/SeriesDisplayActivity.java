/*
 * Hosts a SeriesDisplayFragment and carries the values it needs from the launching Intent: a
 * server id, the click level, a cover Book and a pager position. The filter condition lives under
 * one fixed key, unlike the per-level bookshelf keys, so every series display shares and persists
 * the same settings. Back presses go through EventBus: in edit mode a BackPressedEvent is posted
 * instead of leaving.
 */
package jp.co.valvilio.readee.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.databinding.ActivitySeriesDisplayBinding;
import jp.co.valvilio.readee.events.BackPressedEvent;
import jp.co.valvilio.readee.events.BookShelfSortChangeEvent;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.fragment.SeriesDisplayFragment;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;

import org.greenrobot.eventbus.EventBus;

public class SeriesDisplayActivity extends BaseActivity{

    private ActivitySeriesDisplayBinding binding;
    private SeriesDisplayFragment seriesDisplayFragment;
    private String currentServerId;
    public BookFilterLogic2.ConditionHolder2 condition;
    private Book seriesCoverBook;
    private int clickLevel;
    private int pagerPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);  // Inject `this` (Activity) instance
        binding = DataBindingUtil.setContentView(this, R.layout.activity_series_display);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        Intent intent = getIntent();

        currentServerId = getIntent().getStringExtra("currentServerId");
        clickLevel = intent.getIntExtra("clickLevel", 0);
        // The Book must have been put in as a Serializable. If the extra is absent this yields
        // null, and the getter returns it as is.
        seriesCoverBook = (Book) intent.getSerializableExtra("seriesCoverBook");
        pagerPosition = intent.getIntExtra("pagerPosition", 0);

        // Whether loaded or newly created, the holder gets its saveKey forced and is saved, so an
        // entry always exists under the fixed key.
        condition = BookFilterLogic2.getSeriesDisplayConditionHolder(spHelper);
        if (condition == null) {
            condition = new BookFilterLogic2.ConditionHolder2("KEY_BookFilterLogic2_SeriesDisplay");
        }
        condition.saveKey = "KEY_BookFilterLogic2_SeriesDisplay";
        spHelper.putObject("KEY_BookFilterLogic2_SeriesDisplay", condition);

        // On recreation the restored fragment is reused rather than adding a duplicate to the
        // container.
        if (savedInstanceState != null) {
            seriesDisplayFragment = (SeriesDisplayFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        }
        if (seriesDisplayFragment == null) {
            seriesDisplayFragment = new SeriesDisplayFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout, seriesDisplayFragment)
                    .show(seriesDisplayFragment)
                    .commit();
        }
    }

    public int getPagerPosition() {
        return pagerPosition;
    }

    public String getCurrentServerId() {
        return currentServerId;
    }

    public Book getSeriesCoverBook() {
        return seriesCoverBook;
    }

    public int getClickLevel(){
        return clickLevel;
    }

    public BookFilterLogic2.ConditionHolder2 getCondition() {
        return condition;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the fragment can handle screens it started.
        if (seriesDisplayFragment != null) {
            seriesDisplayFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Edit mode swallows the press as a BackPressedEvent. Otherwise only the sort change event
        // is posted, with no condition string saved, and the activity closes.
        if(seriesDisplayFragment.isEdit()){
            EventBus.getDefault().post(new BackPressedEvent());
        }else{
            EventBus.getDefault().post(new BookShelfSortChangeEvent());
            super.onBackPressed();
        }
    }
}
