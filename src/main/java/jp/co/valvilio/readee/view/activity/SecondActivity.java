/*
 * Hosts a SecondFragment for a given clickLevel and keeps the values that screen needs, exposing
 * them through public getters. onCreate reads the level, a shelf-filter flag, two server ids, a
 * shelf name and a shelf id from the launching Intent. It then loads or creates the filter
 * condition stored for that level, saves it back, and adds the fragment unless one survived a
 * recreation. Back presses go through EventBus: in edit mode only a BackPressedEvent is posted.
 * Otherwise the condition string is saved and a sort change is announced before the activity
 * closes.
 */
package jp.co.valvilio.readee.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.databinding.ActivitySecondBinding;
import jp.co.valvilio.readee.events.BackPressedEvent;
import jp.co.valvilio.readee.events.BookShelfSortChangeEvent;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.fragment.SecondFragment;
import jp.co.valvilio.readee.view.setting.BookFilterLogic2;

import org.greenrobot.eventbus.EventBus;

public class SecondActivity extends BaseActivity{
    private ActivitySecondBinding binding;
    public int currentSelectPage = 0;//当前页面
    public int clickLevel = 0;
    public BookFilterLogic2.ConditionHolder2 condition;
    private SecondFragment secondFragment;
    private String currentServerId;
    private String clickServerId;
    private String shelfName;
    private String bookShelfId;

    private boolean isFilterBookShelf = false;
    private String currentFilterBooksShelfName;
    public BookShelf currentSelectShelf = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);  // Inject `this` (Activity) instance
        binding = DataBindingUtil.setContentView(this, R.layout.activity_second);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        Intent intent = getIntent();

        // Read through getIntent() directly, before the null check below. A missing extra gives
        // level 0.
        this.clickLevel = getIntent().getIntExtra("clickLevel", 0);
        if (intent != null) {
            isFilterBookShelf = intent.getBooleanExtra("bookSelectShelf", false);
            if (isFilterBookShelf) {
                currentFilterBooksShelfName = intent.getStringExtra("currentFilterBooksShelfName");
            }
        }
        // The condition is keyed per level. With clickLevel 2 the lookup receives "2" and the save
        // key becomes KEY_BookFilterLogic2_BOOK_2. Writing the holder back straight away leaves an
        // entry under that key even on a first visit.
        condition = BookFilterLogic2.getBookShelfConditionHolderByKey(spHelper, this.clickLevel + "");
        if (condition == null) {
            condition = new BookFilterLogic2.ConditionHolder2("KEY_BookFilterLogic2_BOOK_" + this.clickLevel);
        }
        // saveKey is reassigned on a loaded holder too, so it always matches this level's key.
        condition.saveKey = "KEY_BookFilterLogic2_BOOK_" + this.clickLevel;
        spHelper.putObject("KEY_BookFilterLogic2_BOOK_" + this.clickLevel, condition);

        currentServerId = getIntent().getStringExtra("currentServerId");
        clickServerId = getIntent().getStringExtra("clickServerId");
        shelfName = getIntent().getStringExtra("shelfName");
        bookShelfId = getIntent().getStringExtra("bookShelfId");

        // After a recreation the FragmentManager has already restored the fragment, so it is
        // looked up here. Adding another one would stack a second copy in the container.
        if (savedInstanceState != null) {
            secondFragment = (SecondFragment) getSupportFragmentManager().findFragmentById(R.id.framelayout);
        }
        if (secondFragment == null) {
            secondFragment = new SecondFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.framelayout, secondFragment)
                    .show(secondFragment)
                    .commit();
        }
        binding.finalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The two literals never match, so the negated test is always true and the
                    // first address is always the one opened.
                    Uri uri = Uri.parse ( !"dev".equals("togoogle")? "https://app.example":"https://staging.example" );
                    Intent intent = new Intent( Intent.ACTION_VIEW , uri );
                    startActivity( intent );
                } catch (Exception e) {
                    Log.e("intent","intent error: " + e);
                }
            }
        });
    }

    public String getCurrentServerId(){
        return currentServerId;
    }
    public String getClickServerId(){
        return clickServerId;
    }
    public String getShelfName(){
        return shelfName;
    }
    public String getBookShelfId(){
        return bookShelfId;
    }
    public int getClickLevel(){
        return clickLevel;
    }
    public boolean getIsFilterBookShelf () { return isFilterBookShelf; }
    public BookFilterLogic2.ConditionHolder2 getCondition(){
        return condition;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed on to the hosted fragment so it can react to screens it launched.
        super.onActivityResult(requestCode, resultCode, data);
        if(secondFragment !=null){
            secondFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // While the fragment is in edit mode, the press is turned into a BackPressedEvent and the
        // activity stays open.
        if(secondFragment.isEdit()){
            EventBus.getDefault().post(new BackPressedEvent());
        }else{
            if(secondFragment!=null){
                // The condition string is saved before the sort change event is posted, so
                // listeners see the final state.
                secondFragment.setConditionString();
            }
            EventBus.getDefault().post(new BookShelfSortChangeEvent());
            super.onBackPressed();
        }
    }

}
