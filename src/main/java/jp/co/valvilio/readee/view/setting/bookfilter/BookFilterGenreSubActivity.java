/*
 * Shows the child genres of one parent genre as a single-choice list and hands the chosen genre
 * back to the screen that opened it. Tapping a genre that has no children returns it at once.
 * Tapping one that has children opens another copy of this screen one level deeper. When a deeper
 * copy returns a result, onActivityResult passes it straight up, so the whole stack closes back to
 * the first caller. The decision button returns whatever nextSelectGenre holds at that moment.
 */
package jp.co.valvilio.readee.view.setting.bookfilter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.databinding.ActivityBookFilterGenreSubBinding;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

public class BookFilterGenreSubActivity extends BookFilterBaseActivity {

	/**
	 * Genre already set in the filter when this chain began. It is passed unchanged to every
	 * deeper screen and back in results, and here it is used only to pre-check a row.
	 */
	private Genre currentSelectedGenre;
	/**
	 * Starts as the parent whose children are listed and is replaced by each tapped row. So the
	 * decision button returns the last tapped genre, or the parent itself if nothing was tapped.
	 */
	private Genre nextSelectGenre;
	private String selectedAvailability;

	@Inject
	GenreRepository genreRepository;

	protected ListView listView;
	private ActivityBookFilterGenreSubBinding binding;

	public static void start(BookFilterBaseActivity activity,
							 Genre currentSelectedGenre, Genre nextSelectGenre, String selectedAvailability) {
		Intent intent = new Intent(activity, BookFilterGenreSubActivity.class);
		intent.putExtra("currentSelectedGenre", currentSelectedGenre);
		intent.putExtra("nextSelectGenre", nextSelectGenre);
		intent.putExtra("currentSelectedAvailability", selectedAvailability);
		// Request code 2 is the value onActivityResult checks to recognise a return from a deeper
		// copy of this screen.
		activity.startActivityForResult(intent, 2);
		activity.addStartAnimation();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding =
		DataBindingUtil.setContentView(this, R.layout.activity_book_filter_genre_sub);
		// Injection must run before the adapter and the pre-check loop, because both read
		// genreRepository.
		getComponent().inject(this);
		SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);
		binding.toolbar.buttonBack.setOnClickListener(view -> buttonBackAction());
		binding.toolbar.buttonEdit.setOnClickListener(view -> buttonDecisionAction());
		binding.toolbar.buttonEdit.setText(R.string.decision);

		currentSelectedGenre = (Genre) getIntent().getSerializableExtra(
		"currentSelectedGenre");
		nextSelectGenre = (Genre) getIntent().getSerializableExtra("nextSelectGenre");
		selectedAvailability = getIntent().getStringExtra(
		"currentSelectedAvailability");

		binding.toolbar.toolbarTitle.setText(nextSelectGenre.getName());

		Resources resources = getResources();
		if (nextSelectGenre.isEbook()) {
			binding.listTitle.setText(resources.getString(R.string.title_genre_ebook));
		} else {
			binding.listTitle.setText(resources.getString(R.string.genre));
		}

		// List Adapter
		listView = binding.listView;
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// The adapter's rows are the children of nextSelectGenre, so it must be built after the
		// intent extras are read above; otherwise it would query with null.
		final GenreListAdapter adapter = new GenreListAdapter(BookFilterGenreSubActivity.this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener((adapterView, view, position, id) -> {
			listView.setItemChecked(position, true);
			// Redraws the rows so getView moves the check icon to the newly checked position.
			adapter.notifyDataSetChanged();
			Handler handler = new Handler(getMainLooper());
			// The 100 ms delays below let the check mark appear before this screen closes or a
			// deeper one opens.
			nextSelectGenre = adapter.getItem(position);

			// 子ジャンルがあれば、画面遷移
			if (CollectionUtil.isNullOrEmpty(genreRepository.getChildGenreList(nextSelectGenre))) {
				// 選択アクション
				handler.postDelayed(() -> {
					genreSelectAction(nextSelectGenre);
				}, 100);
			} else {
				// 選択アクションではなく、次の画面に遷移する
				handler.postDelayed(() -> {
					BookFilterGenreSubActivity.start(BookFilterGenreSubActivity.this, currentSelectedGenre, nextSelectGenre, selectedAvailability);
				}, 100);
			}
		});

		// 選択されたアイテムにチェックをいれる
		if (currentSelectedGenre != null) {
			int index = 0;
			for (Genre group : genreRepository.getChildGenreList(nextSelectGenre)) {
				// Prefix match: a current selection with id "0203" checks the row with id "02",
				// marking the branch that contains a deeper selection. The first matching row
				// wins.
				if (currentSelectedGenre.getGenreId().startsWith(group.getGenreId())) {
					listView.setItemChecked(index, true);
					break;
				}
				index++;
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 下位のBookFilterGenreSubActivityからの戻り
		if (requestCode == 2) {
			// The deeper result is forwarded upward together with this screen's availability, so a
			// pick several levels down closes each level in turn. A deeper screen that returns
			// without RESULT_OK leaves this one open.
			if (resultCode == RESULT_OK) {
				Genre nextSelectGenre = (Genre) data.getSerializableExtra("nextSelectGenre");
				Intent intent = new Intent();
				if (nextSelectGenre != null) {
					intent.putExtra("nextSelectGenre", nextSelectGenre);
				}
				intent.putExtra("currentSelectedAvailability", this.selectedAvailability);
				setResult(RESULT_OK, intent);
				finish();
				addEndAnimation();
			}
		}
	}

	protected void buttonDecisionAction() {
		genreSelectAction(this.nextSelectGenre);
	}

	private void genreSelectAction(Genre nextSelectGenre) {
		// 画面遷移
		Intent intent = new Intent();
		// With a null genre the result is still RESULT_OK, but the intent carries no extras.
		if (nextSelectGenre != null) {
			intent.putExtra("currentSelectedGenre", this.currentSelectedGenre);
			intent.putExtra("nextSelectGenre", nextSelectGenre);
			intent.putExtra("currentSelectedAvailability", this.selectedAvailability);
		}
		setResult(RESULT_OK, intent);
		finish();
		addEndAnimation();
	}

	private class GenreListAdapter extends ArrayAdapter<Genre> {
		private LayoutInflater layoutInflater;

		public GenreListAdapter(Context context) {
			super(context, 0, genreRepository.getChildGenreList(nextSelectGenre));
			layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.layout_book_filter_row,
													 parent, false);

				viewHolder = new ViewHolder();
				viewHolder.text = (TextView) convertView.findViewById(R.id.text);
				viewHolder.check = (ImageView) convertView.findViewById(R.id.check);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			Genre item = getItem(position);
			viewHolder.text.setText(item.getName());

			// The check icon follows the ListView's single checked position rather than any state
			// kept in the adapter.
			if (listView.getCheckedItemPosition() == position) {
				viewHolder.check.setVisibility(View.VISIBLE);
			} else {
				viewHolder.check.setVisibility(View.GONE);
			}

			return convertView;
		}

		/**
		 * Caches the row's two views in the row's tag, so recycled rows skip findViewById.
		 */
		private class ViewHolder {
			TextView text;
			ImageView check;
		}

	}

}
