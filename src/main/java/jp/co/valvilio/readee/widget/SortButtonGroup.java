/*
 * Keeps a set of SortButtons mutually exclusive. Each added button reports its taps here, and all
 * other buttons are then cleared. If no button is left selected, the optional default button is
 * shown as descending through updateDisplay, which notifies no listener.
 */
package jp.co.valvilio.readee.widget;

import java.util.ArrayList;

import jp.co.valvilio.readee.data.entity.utils.SortColumn;
import jp.co.valvilio.readee.data.entity.utils.SortOrder;
import jp.co.valvilio.readee.data.util.CollectionUtil;

public class SortButtonGroup implements SortButton.OnSortListener {

    private ArrayList<SortButton> sortButtonList = new ArrayList<>();

    private SortButton defaultSortBtn;

    public SortButton getDefaultSortBtn() {
        return defaultSortBtn;
    }

    public void setDefaultSortBtn(SortButton defaultSortBtn) {
        this.defaultSortBtn = defaultSortBtn;
    }

    /**
     * Without a default, true means no button in the list is selected; with a default, only that
     * button's own state counts.
     */
    public boolean isDefault() {
        if (defaultSortBtn != null) {
            return defaultSortBtn.isSelected();
        }
        for (SortButton sortButton : sortButtonList) {
            if (sortButton.isSelected()) {
                return false;
            }
        }

        return true;
    }

    public void addSortButton(SortButton sortButton) {
        if (sortButton == null) {
            return;
        }
        sortButtonList.add(sortButton);
        // Registers the group as a listener so that onSort runs after each tap on this button.
        sortButton.addOnSortListener(this);
    }

    public void update() {
        if (defaultSortBtn == null) {
            return;
        }
        for (SortButton sortButton : sortButtonList) {
            if (sortButton.isSelected()) {
                return;
            }
        }
        // Only the display changes here; listeners are not told that the sort fell back to the
        // default.
        defaultSortBtn.updateDisplay(SortOrder.DESC);
    }

    @Override
    public void onSort(SortButton sortBtn, SortColumn sortColumn, SortOrder sortOrder) {
        if (CollectionUtil.isNullOrEmpty(sortButtonList)) {
            return;
        }
        for (SortButton sortButton : sortButtonList) {
            if (sortButton.equals(sortBtn)) {
                continue;
            }
            sortButton.clear();
        }

        update();
    }

    public void clear() {
        for (SortButton sortButton : sortButtonList) {
            sortButton.clear();
        }
        update();
    }
}
