/*
 * Lets one listener class serve six screens by storing the screen together with a number tag. Each
 * constructor fixes kind to its own value and keeps the screen in target. The class takes the
 * category-click, unit-detail-click and index-bar listener roles. onIndexChanged casts target to
 * CurrencyPickerActivity without checking kind, so only instances built from that constructor may
 * be attached to an IndexBar.
 */
package app.ui.listeners;

import app.ui.adapter.CategoryAdapter;
import app.ui.adapter.UnitDetailAdapter;

import app.settings.CategoryFragment;
import app.settings.DeviceCategoryFragment;

import com.ralveria.ui.activity.HuangLiActivity;
import com.ralveria.ui.activity.UnitDetailActivity;
import com.zhima.currency.ui.CurrencyPickerActivity;
import com.zhima.currency.ui.PointSettingActivity;
import com.zhima.currency.widget.IndexBar;

public final class DelegatingSelectionListener implements CategoryAdapter.OnCategoryClickListener, UnitDetailAdapter.OnUnitDetailClickListener, IndexBar.OnIndexChangedListener {
    /**
     * Values by constructor: 0 HuangLiActivity, 1 UnitDetailActivity, 2 DeviceCategoryFragment, 3
     * CategoryFragment, 4 CurrencyPickerActivity, 5 PointSettingActivity.
     */
    public final int kind;
    public final Object target;

    public DelegatingSelectionListener(PointSettingActivity pointSettingActivity) {
        this.kind = 5;
        this.target = pointSettingActivity;
    }

    public DelegatingSelectionListener(DeviceCategoryFragment deviceCategoryFragment) {
        this.kind = 2;
        this.target = deviceCategoryFragment;
    }

    public DelegatingSelectionListener(CategoryFragment categoryFragment) {
        this.kind = 3;
        this.target = categoryFragment;
    }

    public DelegatingSelectionListener(CurrencyPickerActivity currencyPickerActivity) {
        this.kind = 4;
        this.target = currencyPickerActivity;
    }

    public DelegatingSelectionListener(HuangLiActivity huangLiActivity) {
        this.kind = 0;
        this.target = huangLiActivity;
    }

    public DelegatingSelectionListener(UnitDetailActivity unitDetailActivity) {
        this.kind = 1;
        this.target = unitDetailActivity;
    }

    // Kind 4: the currency picker's index bar; the list moves to the touched letter's header.
    @Override
    public void onIndexChanged(String letter) {
        ((CurrencyPickerActivity) this.target).scrollToLetter(letter);
    }
}
