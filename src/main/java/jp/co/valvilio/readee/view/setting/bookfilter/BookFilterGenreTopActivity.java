/*
 * Shows a single-choice, sticky-header list of top-level genres for a book filter and returns the
 * choice to the calling activity. Row 0 is an "unspecified" entry. When availability is shown, row
 * 1 holds two toggles: sales and reserve. After those come the sections built by makeViews in a
 * fixed order: book, then e-book, magazine and foreign book when their preferences allow.
 * makeViews records each section's start position, row count and header id in fields, and
 * StickyAdapter reads those fields to map list positions to genres and headers. A tap either
 * returns a result at once or opens BookFilterGenreSubActivity for genres with children. A result
 * from it with request code 2 is forwarded unchanged.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookFilterGenreTopBinding;
import jp.co.valvilio.readee.util.AndroidUtil;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;
import jp.co.valvilio.readee.view.setting.BookFilterLogic;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import timber.log.Timber;

public class BookFilterGenreTopActivity extends BookFilterBaseActivity {
    /**
     * These four "all" pseudo-genres are built once in the static initializer and head their
     * sections in topGenreList; getAllGenre matches them by genreId.
     */
    public static Genre bookGenreAll;
    public static Genre eBookGenreAll;
    public static Genre magazineGenreAll;
    public static Genre foreignBookGenreAll;

    /**
     * Intent key that start() sets to true; makeViews reads it back as a Serializable and unboxes
     * it to decide the row offset for restoring the check.
     */
    public static final String IS_SEARCH = "isSearch";
    private ActivityBookFilterGenreTopBinding binding;

    @Inject
    GenreRepository genreRepository;

    @Inject
    SpHelper spHelper;

    /**
     * First list position of each section, or -1 when the section is absent; set by makeViews and
     * read by the adapter's header lookup.
     */
    private int startPositionAvailability;
    private int startPositionBook;
    private int startPositionKobo;
    private int startPositionMagazine;
    private int startPositionForeignBook;
    /**
     * Sticky header id per section, or -1 when absent; present sections get consecutive ids from 1
     * so they never clash with the dummy header id 0.
     */
    private int headerAvailability;
    private int headerBook;
    private int headerKobo;
    private int headerMagazine;
    private int headerForeignBook;
    /**
     * Rows per section, counting its leading "all" entry. These are not reset in makeViews, so
     * they are only meaningful when the matching header id is at least 0.
     */
    private int countGenreForBook;
    private int countGenreForKobo;
    private int countGenreForMagazine;
    private int countGenreForForeignBook;

    /**
     * When true, row 1 becomes the availability row and every genre row shifts down by one more
     * position.
     */
    private boolean showAvailability;
    /**
     * Availability code passed in and returned with the result; the availability row's toggles set
     * it to null, "1" or "5".
     */
    private String selectedAvailability;

    protected StickyListHeadersListView listView;

    /**
     * Genre the caller had selected; used to restore the check, returned by the decision button
     * and passed on to the sub-activity.
     */
    private Genre currentSelectedGenre;
    /**
     * Genre picked by the last tap; the delayed actions read this field when they run, not when
     * the tap happened.
     */
    private Genre nextSelectGenre;

    /**
     * Concatenation of all shown sections in display order; adapter position = index + 1, or + 2
     * with availability.
     */
    private ArrayList<Genre> topGenreList = new ArrayList<>();
    /**
     * When true, only the book section is built, whatever the search preferences say.
     */
    private boolean onlyBookGenre = false;

    static {
        // The static initializer needs the application instance to already exist, because it loads
        // the localized names at class load.
        final Resources resources = ReadeeApplication.getInstance().getResources();

        bookGenreAll = new Genre();
        bookGenreAll.genreId = "001";
        // Level -1 marks these entries as pseudo-genres rather than levels from the repository.
        bookGenreAll.level = -1;
        bookGenreAll.name = resources.getString(R.string.all_book_genre);
        bookGenreAll.isEbook = false;

        eBookGenreAll = new Genre();
        eBookGenreAll.genreId = "101";
        eBookGenreAll.level = -1;
        eBookGenreAll.name = resources.getString(R.string.all_ebook_genre);
        eBookGenreAll.isEbook = true;

        magazineGenreAll = new Genre();
        magazineGenreAll.genreId = "007";
        magazineGenreAll.level = -1;
        magazineGenreAll.name = resources.getString(R.string.all_magazine_genre);
        magazineGenreAll.isEbook = false;

        foreignBookGenreAll = new Genre();
        foreignBookGenreAll.genreId = "005";
        foreignBookGenreAll.level = -1;
        foreignBookGenreAll.name = resources.getString(R.string.all_foreign_book_genre);
        foreignBookGenreAll.isEbook = false;
    }

    /**
     * Null-safe; true only for the four pseudo-genre ids.
     */
    public static boolean isAllGenre(String genreId) {
        return getAllGenre(genreId) != null;
    }

    /**
     * Compares genreId by equality against each pseudo-genre in turn and returns the matching
     * shared instance; returns null for null or any other id.
     */
    public static Genre getAllGenre(String genreId) {
        if (genreId == null) {
            return null;
        }

        if (genreId.equals(bookGenreAll.genreId)) {
            return bookGenreAll;
        }

        if (genreId.equals(eBookGenreAll.genreId)) {
            return eBookGenreAll;
        }

        if (genreId.equals(magazineGenreAll.genreId)) {
            return magazineGenreAll;
        }

        if (genreId.equals(foreignBookGenreAll.genreId)) {
            return foreignBookGenreAll;
        }

        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_filter_genre_top);
        // Injection fills genreRepository and spHelper, which makeViews needs, so it must stay
        // before onResume.
        getComponent().inject(this);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
        binding.toolbar.toolbarTitle.setText(R.string.genre);
        binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
        binding.toolbar.buttonEdit.setOnClickListener(view -> buttonDecisionAction());
        binding.toolbar.buttonEdit.setText(R.string.decision);

        // Each extra may be absent; start() omits a null genre or availability, so these fields
        // can be null.
        currentSelectedGenre = (Genre) getIntent().getSerializableExtra("currentSelectedGenre");
        selectedAvailability = getIntent().getStringExtra("currentSelectedAvailability");
        showAvailability = getIntent().getBooleanExtra("showAvailability", false);
        onlyBookGenre = getIntent().getBooleanExtra("onlyBookGenre", false);

        listView = binding.listView;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // topGenreList only grows through addAll, and the first makeViews always adds
        // bookGenreAll. The list is therefore never empty afterwards, so this guard builds the
        // list once per instance and later resumes cannot duplicate rows.
        if (CollectionUtil.isNullOrEmpty(topGenreList)) {
            this.makeViews();
        }
    }

    /**
     * Returns the originally passed genre unchanged, together with any availability edited on this
     * screen; the button is only visible when availability is shown.
     */
    protected void buttonDecisionAction() {
        genreSelectAction(currentSelectedGenre);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the code start() uses. The chosen genre is forwarded when
        // present, and availability is always put, even when null, unlike genreSelectAction.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            Genre nextSelectGenre = (Genre) data.getSerializableExtra("nextSelectGenre");
            Intent intent = new Intent();
            if (nextSelectGenre != null) {
                intent.putExtra("nextSelectGenre", nextSelectGenre);
            }
            intent.putExtra("currentSelectedAvailability", selectedAvailability);
            this.setResult(RESULT_OK, intent);
            this.finish();
            addEndAnimation();
        }
    }

    /**
     * Maps list positions onto topGenreList using the offsets and header ids that makeViews
     * computes; it must be created after those fields are set.
     */
    private class StickyAdapter extends BaseAdapter implements StickyListHeadersAdapter {
        private static final int NORMAL = 0;
        private static final int AVAILABILITY = 1;
        private Context context;
        private LayoutInflater layoutInflater;

        public StickyAdapter(Context context) {
            this.context = context;
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getItemViewType(int position) {
            // Only row 1 uses the availability layout, and only when it is shown; every other row,
            // including row 0, uses the normal layout.
            if (showAvailability && position == 1) {
                return AVAILABILITY;
            }
            return NORMAL;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public Genre getItem(int position) {
            // Rows before the first genre (the unspecified row and the availability row) have no
            // Genre. For example, with availability shown, position 2 maps to index 0.
            int startPosition = showAvailability ? 2 : 1;
            if (position < startPosition) {
                return null;
            }
            return topGenreList.get(position - startPosition);
        }

        @Override
        public int getCount() {
            // An empty list yields zero rows, so even the unspecified row is hidden until
            // makeViews has run.
            if (CollectionUtil.isNullOrEmpty(topGenreList)) {
                return 0;
            }
            int addCount = showAvailability ? 2 : 1;
            return topGenreList.size() + addCount;
        }

        @Override
        public long getItemId(int position) {
            // Ids only tell the availability row (1) apart from all other rows (0).
            return (showAvailability && position == 1) ? 1 : 0;
        }

        private class ViewHolder {
            TextView text;
            ImageView check;
        }

        private class AvailabilityHolder {
            RelativeLayout salesView;
            RelativeLayout reserveView;
            ImageView checkSales;
            ImageView checkReserve;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Availability row: the check marks are set from selectedAvailability, and the click
            // listeners are re-attached on every bind.
            if (getItemViewType(position) == AVAILABILITY) {
                AvailabilityHolder holder;
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.layout_book_filter_availability, parent, false);
                    holder = new AvailabilityHolder();
                    holder.salesView = convertView.findViewById(R.id.salesView);
                    holder.reserveView = convertView.findViewById(R.id.reserveView);
                    holder.checkSales = convertView.findViewById(R.id.checkSales);
                    holder.checkReserve = convertView.findViewById(R.id.checkReserve);
                    convertView.setTag(holder);
                } else {
                    holder = (AvailabilityHolder) convertView.getTag();
                }
                // Sales and reserve are mutually exclusive; at most one check is visible because
                // selectedAvailability holds a single code.
                if (BookFilterLogic.isSalesAvailability(selectedAvailability)) {
                    holder.checkSales.setVisibility(View.VISIBLE);
                } else {
                    holder.checkSales.setVisibility(View.GONE);
                }
                if (BookFilterLogic.isReserveAvailability(selectedAvailability)) {
                    holder.checkReserve.setVisibility(View.VISIBLE);
                } else {
                    holder.checkReserve.setVisibility(View.GONE);
                }

                // The lambdas need an effectively final copy, since holder is assigned in two
                // branches.
                AvailabilityHolder holder1 = holder;
                // Tapping the sales option when it is already selected clears availability;
                // otherwise it selects it and clears reserve.
                holder.salesView.setOnClickListener((v) -> {
                    if (BookFilterLogic.isSalesAvailability(selectedAvailability)) {
                        selectedAvailability = null;
                        holder1.checkSales.setVisibility(View.GONE);
                        holder1.checkReserve.setVisibility(View.GONE);
                    } else {
                        selectedAvailability = "1";
                        holder1.checkSales.setVisibility(View.VISIBLE);
                        holder1.checkReserve.setVisibility(View.GONE);
                    }
                    // Rebinding lets row 0 hide its check once an availability is set, and show it
                    // again when cleared.
                    notifyDataSetChanged();
                });

                // Same toggle as sales, using code "5" for reserve.
                holder.reserveView.setOnClickListener((v) -> {
                    if (BookFilterLogic.isReserveAvailability(selectedAvailability)) {
                        selectedAvailability = null;
                        holder1.checkSales.setVisibility(View.GONE);
                        holder1.checkReserve.setVisibility(View.GONE);
                    } else {
                        selectedAvailability = "5";
                        holder1.checkSales.setVisibility(View.GONE);
                        holder1.checkReserve.setVisibility(View.VISIBLE);
                    }
                    notifyDataSetChanged();
                });
                return convertView;
            }

            ViewHolder holder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_row, parent, false);
                holder = new ViewHolder();
                holder.text = convertView.findViewById(R.id.text);
                holder.check = convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Row 0 has no Genre (getItem returns null), so it shows fixed text instead of a name.
            if (position == 0) {
                holder.text.setText(context.getResources().getString(R.string.message_unspecified));
            } else {
                Genre item = getItem(position);
                holder.text.setText(item.name);
            }

            // The check follows the ListView's single checked position. Row 0's check stays hidden
            // while an availability is chosen, even if row 0 is the checked row.
            if (listView.getCheckedItemPosition() == position) {
                if (position == 0 && selectedAvailability != null) {
                    holder.check.setVisibility(View.GONE);
                } else {
                    holder.check.setVisibility(View.VISIBLE);
                }
            } else {
                holder.check.setVisibility(View.GONE);
            }
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            // Rows outside every section range fall back to 0, the dummy header's id.
            long ret = 0;
            // ダミーのヘッダの場合
            if (position == 0) {
                return 0;
            }
            // Section ranges are half-open: for example, startPositionBook 2 with count 11 covers
            // positions 2 to 12.
            if (headerAvailability >= 0 && position == 1) {
                ret = headerAvailability;
            } else if (headerBook >= 0 && (position >= startPositionBook && position < startPositionBook + countGenreForBook)) {
                ret = headerBook;
            } else if (headerKobo >= 0 && (position >= startPositionKobo && position < startPositionKobo + countGenreForKobo)) {
                ret = headerKobo;
            } else if (headerMagazine >= 0 && (position >= startPositionMagazine && position < startPositionMagazine + countGenreForMagazine)) {
                ret = headerMagazine;
            } else if (headerForeignBook >= 0 && (position >= startPositionForeignBook && position < startPositionForeignBook + countGenreForForeignBook)) {
                ret = headerForeignBook;
            }
            return ret;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            // ダミーのヘッダの場合
            if (position == 0) {
                return layoutInflater.inflate(R.layout.layout_book_filter_dummy_header_row, parent, false);
            }
            // Each matching branch inflates a new header row without reusing convertView. The
            // ranges do not overlap, so at most one branch replaces it.
            if (headerAvailability >= 0 && position == 1) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_header_row, parent, false);
                final TextView textView = convertView.findViewById(R.id.text);
                textView.setText(context.getResources().getString(R.string.availability));
            }
            if (headerBook >= 0 && (position >= startPositionBook && position < startPositionBook + countGenreForBook)) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_header_row, parent, false);
                final TextView textView = convertView.findViewById(R.id.text);
                textView.setText(context.getResources().getString(R.string.genre));
            }
            if (headerKobo >= 0 && (position >= startPositionKobo && position < startPositionKobo + countGenreForKobo)) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_header_row, parent, false);
                final TextView textView = convertView.findViewById(R.id.text);
                textView.setText(context.getResources().getString(R.string.title_genre_ebook));
            }
            if (headerMagazine >= 0 && (position >= startPositionMagazine && position < startPositionMagazine + countGenreForMagazine)) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_header_row, parent, false);
                final TextView textView = convertView.findViewById(R.id.text);
                textView.setText(context.getResources().getString(R.string.title_genre_magazine));
            }
            if (headerForeignBook >= 0 && (position >= startPositionForeignBook && position < startPositionForeignBook + countGenreForForeignBook)) {
                convertView = layoutInflater.inflate(R.layout.layout_book_filter_header_row, parent, false);
                final TextView textView = convertView.findViewById(R.id.text);
                textView.setText(context.getResources().getString(R.string.title_genre_foreign_book));
            }
            return convertView;
        }
    }

    /**
     * Always opens the screen with availability shown and the search flag set. The request code 2
     * used here is the one onActivityResult handles.
     */
    public static void start(Activity activity, Genre currentSelectedGenre, String currentSelectedAvailability) {
        Intent intent = new Intent(activity, BookFilterGenreTopActivity.class);
        if (currentSelectedGenre != null) {
            intent.putExtra("currentSelectedGenre", currentSelectedGenre);
        }
        if (currentSelectedAvailability != null) {
            intent.putExtra("currentSelectedAvailability", currentSelectedAvailability);
        }
        // Both extras are set to true.
        intent.putExtra("showAvailability", true);
        intent.putExtra(IS_SEARCH, true);
        // The result later comes back through the caller's onActivityResult with this code.
        activity.startActivityForResult(intent, 2);
        AndroidUtil.addStartAnimation(activity);
    }

    /**
     * Computes section layout and fills topGenreList, then attaches the adapter and click handling
     * and restores the previous check. It expects an empty topGenreList because it only appends.
     */
    private void makeViews() {
        if (showAvailability) {
            binding.toolbar.buttonEdit.setVisibility(View.VISIBLE);
        } else {
            binding.toolbar.buttonEdit.setVisibility(View.GONE);
        }
        // All positions and header ids start at -1 (absent), so sections not built in this pass
        // are skipped by the adapter.
        startPositionAvailability = -1;
        startPositionBook = -1;
        startPositionKobo = -1;
        startPositionMagazine = -1;
        startPositionForeignBook = -1;
        headerAvailability = -1;
        headerBook = -1;
        headerKobo = -1;
        headerMagazine = -1;
        headerForeignBook = -1;

        // Position 0 is the unspecified row and header id 0 is the dummy header, so both counters
        // start at 1.
        int startPosition = 1;
        int headerId = 1;

        if (showAvailability) {
            startPositionAvailability = startPosition++;
            headerAvailability = headerId++;
        }
        int topLevel = genreRepository.getTopLevel();
        // Extra sections appear only when their stored preference is true; an unset key counts as
        // false.
        boolean showKobo = spHelper.getBoolean("koboSearch", false);
        boolean showMagazine = spHelper.getBoolean("magazineSearch", false);
        boolean showForeignBook = spHelper.getBoolean("foreignBookSearch", false);
        // Overrides the preferences so that only the book section is listed.
        if (onlyBookGenre) {
            showKobo = false;
            showMagazine = false;
            showForeignBook = false;
        }

        List<Genre> genreList = new ArrayList<>();
        // Each section starts with its "all" entry, so its count is at least 1. For example, with
        // availability shown and 10 book genres, the book section occupies positions 2 to 12 and
        // the next section starts at 13.
        genreList.add(bookGenreAll);
        genreList.addAll(genreRepository.getGenreListForBook(topLevel));
        topGenreList.addAll(genreList);
        // The book section is always built, so its header id is 1 without availability and 2 with
        // it.
        if (CollectionUtil.isNotEmpty(genreList)) {
            countGenreForBook = genreList.size();
            startPositionBook = startPosition;
            startPosition += countGenreForBook;
            headerBook = headerId++;
        }

        // The e-book, magazine and foreign-book sections repeat the book pattern, each continuing
        // from the running startPosition and headerId.
        if (showKobo) {
            genreList = new ArrayList<>();
            genreList.add(eBookGenreAll);
            genreList.addAll(genreRepository.getGenreListForEbook(topLevel));
            topGenreList.addAll(genreList);
            if (CollectionUtil.isNotEmpty(genreList)) {
                countGenreForKobo = genreList.size();
                startPositionKobo = startPosition;
                startPosition += countGenreForKobo;
                headerKobo = headerId++;
            }
        }

        if (showMagazine) {
            genreList = new ArrayList<>();
            genreList.add(magazineGenreAll);
            genreList.addAll(genreRepository.getGenreListForMagazine(topLevel));
            topGenreList.addAll(genreList);
            if (CollectionUtil.isNotEmpty(genreList)) {
                countGenreForMagazine = genreList.size();
                startPositionMagazine = startPosition;
                startPosition += countGenreForMagazine;
                headerMagazine = headerId++;
            }
        }


        // As the last section, this one does not advance startPosition.
        if (showForeignBook) {
            genreList = new ArrayList<>();
            genreList.add(foreignBookGenreAll);
            genreList.addAll(genreRepository.getGenreListForForeignBook(topLevel));
            topGenreList.addAll(genreList);
            if (CollectionUtil.isNotEmpty(genreList)) {
                countGenreForForeignBook = genreList.size();
                startPositionForeignBook = startPosition;
                headerForeignBook = headerId++;
            }
        }

        // The adapter must be created after the position and header fields above are set, because
        // it reads them on every bind.
        final StickyAdapter adapter = new StickyAdapter(this);
        listView.setAdapter(adapter);
        listView.setChoiceMode(android.widget.ListView.CHOICE_MODE_SINGLE);
        // Checks the tapped row and redraws before acting, so check marks reflect the tap. The
        // actual action is deferred.
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            listView.setItemChecked(position, true);
            adapter.notifyDataSetChanged();

            // Each action is posted 100 ms later on the main looper. The delayed lambdas read the
            // fields at run time.
            final Handler handler = new Handler(getMainLooper());
            int nostartPosition = 0;
            // Row 0 returns a result with no genre and also clears any chosen availability.
            if (position == nostartPosition) {
                Timber.e("指定なしの場合");
                nextSelectGenre = null;
                handler.postDelayed(() -> {
                    selectedAvailability = null;
                    genreSelectAction(null);
                }, 100);
            } else {
                // By now the checked position has already moved to row 1, which removes the check
                // from the previously selected genre row.
                if (showAvailability && position == 1) {
                    // 空き状況の行は選択対象外
                    Timber.e("何もしない");
                    return;
                }
                Timber.e("指定なし以外のジャンルの場合");
                nextSelectGenre = adapter.getItem(position);
                // Genres with children open the sub-activity, which receives both the original and
                // the tapped genre plus the current availability. Genres without children are
                // returned directly.
                List<Genre> genreList1 = genreRepository.getChildGenreList(nextSelectGenre);
                if (CollectionUtil.isNullOrEmpty(genreList1)) {
                    // An empty or null child list counts as a leaf.
                    handler.postDelayed(() -> {
                        genreSelectAction(nextSelectGenre);
                    }, 100);
                } else {
                    handler.postDelayed(() -> {
                        BookFilterGenreSubActivity.start(this, currentSelectedGenre, nextSelectGenre, selectedAvailability);
                    }, 100);
                }
            }
        });
        // Restores the previous selection; with no previous genre, row 0 is checked instead.
        if (currentSelectedGenre != null) {
            boolean isSearch = false;
            int startPosition1 = 0;
            Serializable serializableExtra = getIntent().getSerializableExtra(IS_SEARCH);
            if (serializableExtra != null) {
                isSearch = (boolean) serializableExtra;
            }
            // The search flag adds one row of offset, matching the availability row that start()
            // always enables alongside it.
            if (isSearch) {
                startPosition1 += 1;
            }
            // startPosition1 is incremented before each test, so the first genre maps to 1, or to
            // 2 in search mode, matching getItem's offset.
            for (Genre genre : topGenreList) {
                startPosition1++;
                // Pseudo-genres must match exactly, so they do not capture descendant ids by
                // prefix.
                if (isAllGenre(genre.genreId)) {
                    if (currentSelectedGenre.genreId.equals(genre.genreId)) {
                        listView.setItemChecked(startPosition1, true);
                        break;
                    }
                } else if (currentSelectedGenre.genreId.startsWith(genre.genreId)) {
                    listView.setItemChecked(startPosition1, true);
                    break;
                }
            }
        } else {
            // No previous genre means "unspecified".
            listView.setItemChecked(0, true);
        }
    }

    /**
     * Ends the screen with RESULT_OK and returns only the values that are non-null, so a caller
     * sees a missing extra for "no genre" or "no availability".
     */
    private void genreSelectAction(Genre genre) {
        Intent intent = new Intent();
        if (genre != null) {
            intent.putExtra("nextSelectGenre", genre);
        }
        // Availability is included whenever one is set, including after row 0 has cleared it to
        // null before this call.
        if (selectedAvailability != null) {
            intent.putExtra("currentSelectedAvailability", selectedAvailability);
        }
        this.setResult(RESULT_OK, intent);
        this.finish();
        addEndAnimation();
    }

}
