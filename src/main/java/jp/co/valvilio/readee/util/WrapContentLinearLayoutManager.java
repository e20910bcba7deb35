package jp.co.valvilio.readee.util;

import android.content.Context;

import jp.co.valvilio.readee.widget.forfixbug.FixLinearLayoutManager;

/**
 * LinearLayoutManager whose layout pass logs the IndexOutOfBoundsException RecyclerView throws
 * when its adapter changed without a notify, instead of crashing (the same as
 * FixLinearLayoutManager, where screens hold it).
 */
public class WrapContentLinearLayoutManager extends FixLinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }
}
