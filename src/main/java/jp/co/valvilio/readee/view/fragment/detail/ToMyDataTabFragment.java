package jp.co.valvilio.readee.view.fragment.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.view.activity.BookDetailActivity;
import jp.co.valvilio.readee.view.fragment.BaseFragment;

/**
 * 「MYデータ」タブ: 本が本棚にないときに MyDataTabFragment の代わりに表示し、本棚への登録を促す。
 * 登録は BookDetailActivity.toInsertBook() が行う。
 */
public class ToMyDataTabFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_my_data_tab, container, false);
        view.findViewById(R.id.to_my_data_button).setOnClickListener(v -> {
            if (getActivity() instanceof BookDetailActivity) {
                ((BookDetailActivity) getActivity()).toInsertBook();
            }
        });
        return view;
    }
}
