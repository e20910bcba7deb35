/*
 * Shows a two-tab edit screen over a background grid of the books being edited. onCreate builds
 * the tab titles, attaches both edit fragments to a ViewPager, then reads the books, score and
 * memo from the launching Intent and takes the bookshelf selections held on ReadeeApplication. The
 * hosted fragments can read this state through the public getters at the bottom. Closing the
 * screen, by the back button or the system back key, posts the same five EventBus events so other
 * screens can refresh. GridAdapter draws each book's cover, using a stored image URL if one exists
 * and otherwise building one from an S3 key.
 */
package jp.co.valvilio.readee.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.aws.AWSImageLoader;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.databinding.ActivityAllEditBinding;
import jp.co.valvilio.readee.databinding.LayoutEditBookBgItemBinding;
import jp.co.valvilio.readee.events.ChangeToolBarVisibleEvent;
import jp.co.valvilio.readee.events.DataEditClickFinishEvent;
import jp.co.valvilio.readee.events.MyBookRefreshAdapterEvent;
import jp.co.valvilio.readee.events.PagerCanScrollEvent;
import jp.co.valvilio.readee.events.RefreshEvent;
import jp.co.valvilio.readee.events.RefreshToolGoneEvent;
import jp.co.valvilio.readee.util.ImageUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.fragment.detail.BookEditFragment;
import jp.co.valvilio.readee.view.fragment.detail.DataEditFragment;
import jp.co.valvilio.readee.view.widget.clicklistener.OnDoubleClickListener;
import jp.co.valvilio.readee.widget.RankPagerAdapter;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

/**
 * Handles clicks for both the back button and the show-more row; onClick(View) tells them apart by
 * view id.
 */
public class EditActivity extends BaseActivity implements View.OnClickListener {

  private int rankIndex;
  private ActivityAllEditBinding binding;
  private List<Book> datas;
  private GridAdapter gridAdapter;
  private String score = "";
  private String content = "";
  private ArrayList<BookShelf> selectedBookshelfList = new ArrayList<>();
  private ArrayList<BookShelf> newBookshelfList = new ArrayList<>();
  /**
   * Tab titles given to RankPagerAdapter; their order must match the fragment order in
   * bindViewPager.
   */
  private List<String> mTabs;

  @Inject BookRepository bookRepository;
  @Inject AuthorRepository authorRepository;
  @Inject PublisherRepository publisherRepository;
  @Inject BookShelvesRepository bookShelvesRepository;
  @Inject BookImageRepository bookImageRepository;
  @Inject TagRepository tagRepository;
  @Inject CompositeSubscription subscriptions;
  @Inject AWSImageLoader awsImageLoader;
  @Inject SpHelper spHelper;
  @Inject BookShelfAutoRegisterManager bookShelfAutoRegisterManager;

  /**
   * initTabLayout has to run before bindViewPager, because the adapter receives mTabs and would
   * get null otherwise.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_all_edit);
    // Injection runs before initView so that bookRepository and bookImageRepository are set before
    // the grid adapter asks for item views.
    getComponent().inject(this);

    SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

    initTabLayout();
    bindViewPager();
    initView();
    onClick();
  }

  /**
   * viewpager
   */
  private void bindViewPager() {
    // Index 0 is DataEditFragment and index 1 is BookEditFragment, matching the two titles added
    // in initTabLayout.
    List<Fragment> fragments = new ArrayList<Fragment>();
    fragments.add(new DataEditFragment());
    fragments.add(new BookEditFragment());
    RankPagerAdapter mAdapter =
        new RankPagerAdapter(this.getSupportFragmentManager(), fragments, mTabs);
    // A limit of 2 keeps both pages alive while swiping, so each fragment's state is not destroyed
    // when the other tab is shown.
    binding.viewPager.setOffscreenPageLimit(2);
    binding.viewPager.setAdapter(mAdapter);
    binding.tabLayout.setupWithViewPager(binding.viewPager);
  }

  /**
   * TabLayoutのタブを初期化
   */
  private void initTabLayout() {
    // Creates the list only once and clears it, so calling this again does not add the titles a
    // second time.
    if (mTabs == null) {
      mTabs = new ArrayList<String>();
    }
    mTabs.clear();

    mTabs.add("MYデータ");
    mTabs.add("書誌情報");
  }

  private void initView() {
    // The cast expects the "list" extra to be an ArrayList; if the extra is missing, datas stays
    // null and no grid is built.
    datas = (ArrayList<Book>) getIntent().getSerializableExtra("list");
    score = getIntent().getStringExtra("score");
    content = getIntent().getStringExtra("content");

    // Each shelf list is read and then cleared on the application object, so a later opening of
    // this screen does not pick up stale selections.
    selectedBookshelfList = ReadeeApplication.getInstance().getKEY_SELECT_BOOK_SHELF_LIST();
    ReadeeApplication.getInstance().clearKEY_SELECT_BOOK_SHELF_LIST();
    newBookshelfList = ReadeeApplication.getInstance().getKEY_NEW_BOOK_SHELF_LIST();
    ReadeeApplication.getInstance().clearKEY_NEW_BOOK_SHELF_LIST();

    //設定画面の背景で表示するview
    if (datas != null) {
      gridAdapter = new GridAdapter(this, datas);
      binding.grid.setAdapter(gridAdapter);

      // With 17 books the grid starts collapsed at 15 cells and shows the more row; with 15 or
      // fewer it shows every book and hides the row.
      if (datas.size() > 15){
        gridAdapter.setNumber(false);
        binding.llLookMore.setVisibility(View.VISIBLE);
        binding.tvBlue.setText("もっと見る");
      }else{
        gridAdapter.setNumber(true);
        binding.llLookMore.setVisibility(View.GONE);
      }
      // The constructor already copied datas, so this call refills the same contents and triggers
      // a redraw only when the list is non-empty.
      gridAdapter.replace(datas);
    }
  }

  private void onClick() {
    binding.llLookMore.setOnClickListener(this);
    binding.backButton.setOnClickListener(this);

    binding.finishLayout.setOnClickListener(new OnDoubleClickListener() {
      @Override public void onSingleClick(View v) {
        // Finishing posts RefreshEvent before DataEditClickFinishEvent, so listeners refresh
        // before they handle the finish.
        EventBus.getDefault().post(new RefreshEvent());
        EventBus.getDefault().post(new DataEditClickFinishEvent());
      }
    });

  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      // Closes the screen and posts the same events, in the same order, as onBackPressed; both
      // paths should be kept in step.
      case R.id.back_button:
        finish();
        EventBus.getDefault().post(new RefreshToolGoneEvent());
        EventBus.getDefault().post(new ChangeToolBarVisibleEvent());
        EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
        EventBus.getDefault().post(new RefreshEvent());

        EventBus.getDefault().post(new PagerCanScrollEvent());
        break;
      case R.id.ll_look_more:
        // After toggling, getNumber() is true when every book is shown, so the label switches to
        // the collapse text; otherwise it reverts to the show-more text.
        gridAdapter.toggleMore();
        binding.tvBlue.setText(gridAdapter.getNumber() ? "戻る" : "もっと見る");
        break;
    }
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    finish();
    EventBus.getDefault().post(new RefreshToolGoneEvent());
    EventBus.getDefault().post(new ChangeToolBarVisibleEvent());
    EventBus.getDefault().post(new MyBookRefreshAdapterEvent());
    EventBus.getDefault().post(new RefreshEvent());

    EventBus.getDefault().post(new PagerCanScrollEvent());
  }


  /**
   * Cover grid adapter that keeps its own copy of the books; mListType true means all items are
   * counted, false means the count is capped at 15.
   */
  private class GridAdapter extends BaseAdapter {
    private Context context;
    private List<Book> datas = new ArrayList<>();
    private boolean mListType = true;
    private LayoutInflater inflater;

    public GridAdapter(Context context, List<Book> datas) {
      this.context = context;
      this.datas = new ArrayList<>();
      this.datas.addAll(datas);
      inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
    }

    public void setNumber(boolean number){
      mListType = number;
    }

    public boolean getNumber(){
      return mListType;
    }

    public void replace(List<Book> l) {
      datas.clear();
      // An empty list still clears the copy but skips notifyDataSetChanged, so the grid can keep
      // showing the old cells until it redraws for another reason.
      if (l.size() > 0) {
        datas.addAll(l);
        notifyDataSetChanged();
      }
    }

    public void toggleMore(){
      this.mListType = !this.mListType;
      notifyDataSetChanged();
    }

    @Override public int getCount() {
      if (mListType){
        return datas.size();
      }else {
        // Returning 15 is only safe when at least 15 books are held; initView sets the collapsed
        // mode only when there are more than 15.
        return 15;
      }
    }

    @Override public Object getItem(int i) {
      return datas.get(i);
    }

    @Override public long getItemId(int i) {
      return i;
    }

    @Override public View getView(int i, View view, ViewGroup viewGroup) {
      LayoutEditBookBgItemBinding binding;
      // Stores the item binding in the view's tag so that recycled views reuse it instead of
      // inflating again.
      if (view == null) {
        binding = LayoutEditBookBgItemBinding.inflate(inflater, viewGroup, false);
        view = binding.getRoot();
        view.setTag(binding);
      } else {
        binding = (LayoutEditBookBgItemBinding) view.getTag();
      }

      String imageUrl;
      // Looks up a previously stored image URL for this bookId; null means none was saved, and the
      // URL is then built from the stored S3 key.
      String cache = bookRepository.selectImage(datas.get(i).bookId);
      if (cache != null) {//保存済みの画像URLを使う
        imageUrl = cache;
        ImageUtil.loadImage(imageUrl, binding.image, null, null, null, null, false, false,
            bookRepository, datas.get(i).bookId, BookUtil.isForeignBook(datas.get(i).genreId), bookImageRepository,
            null, datas.get(i).id, null, datas.get(i).releaseDate, null);
      } else {//S3のキーから画像URLを組み立てる
        String imageKey = bookRepository.selectImageAWSS3KEY(datas.get(i).bookId);
        //AWSから画像をダウンロード
        if ("https://api.service.example/v2/".contains("stg")) {
          imageUrl = "https://images-stage.storage.example/" + imageKey;
        } else {
          imageUrl = "https://images-prod.storage.example/" + imageKey;
        }
        // Uses the same arguments as the cached branch; only the image URL differs.
        ImageUtil.loadImage(imageUrl, binding.image, null, null, null, null, false,
            false, bookRepository, datas.get(i).bookId, BookUtil.isForeignBook(datas.get(i).genreId), bookImageRepository,
            null, datas.get(i).id, null, datas.get(i).releaseDate, null);
      }
      return view;
    }

    public void clear() {
      datas.clear();
      notifyDataSetChanged();
    }
  }

  /**
   * These getters return the fields themselves, not copies, so a caller that changes a returned
   * list changes this activity's state.
   */
  public List<Book> getDatas() {
    return datas;
  }

  public String getScore() {
    return score;
  }

  public String getMemo() {
    return content;
  }

  public ArrayList<BookShelf> getSelectedBookshelfList() {
    return selectedBookshelfList;
  }

  public ArrayList<BookShelf> getNewBookshelfList() {
    return newBookshelfList;
  }

  public CoordinatorLayout getSnackBarRootLayout() {
    return binding.rootLayout;
  }
}
