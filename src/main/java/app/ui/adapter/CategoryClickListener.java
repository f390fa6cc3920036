package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralveria.bean.Category;
import com.ralveria.ui.activity.BMIActivity;
import com.ralveria.ui.activity.CompassActivity;
import com.ralveria.ui.activity.HexConvertActivity;
import com.ralveria.ui.activity.HuangLiActivity;
import com.ralveria.ui.activity.UnitDetailActivity;
import com.ralveria.ui.activity.UppercaseActivity;
import com.zhima.currency.ui.CurrencySplashActivity;

import app.settings.DeviceCategoryFragment;
import app.settings.CategoryFragment;
import app.ui.listeners.DelegatingSelectionListener;

/**
 * Opens the screen that belongs to the tapped category. The adapter's listener must be a
 * DelegatingSelectionListener, or the cast throws.
 */
public final class CategoryClickListener implements View.OnClickListener {
	public final CategoryAdapter adapter;

	public final Category category;

	public CategoryClickListener(CategoryAdapter adapter, Category category) {
		this.adapter = adapter;
		this.category = category;
	}

	@Override
	public final void onClick(View v) {
		DelegatingSelectionListener listener = (DelegatingSelectionListener) adapter.listener;
		// Kind 2 opens a tool screen, any other kind the unit conversion list
		switch (listener.kind) {
			case 2: {
				// With kind 2 the target must be a DeviceCategoryFragment.
				Fragment fragment = (DeviceCategoryFragment) listener.target;
				Intent intent;
				// IDs 0 to 5 each map to one activity.
				if (category.getID() == 0) {
					intent = new Intent(fragment.getActivity(), CurrencySplashActivity.class);
				} else if (category.getID() == 1) {
					intent = new Intent(fragment.getActivity(), BMIActivity.class);
				} else if (category.getID() == 2) {
					intent = new Intent(fragment.getActivity(), HexConvertActivity.class);
				} else if (category.getID() == 3) {
					intent = new Intent(fragment.getActivity(), CompassActivity.class);
				} else if (category.getID() == 4) {
					intent = new Intent(fragment.getActivity(), UppercaseActivity.class);
				} else {
					if (category.getID() != 5) {
						// Any other ID exits without starting anything.
						break;
					}
					intent = new Intent(fragment.getActivity(), HuangLiActivity.class);
				}
				fragment.startActivity(intent);
				break;
			}
			default: {
				// With any other kind the target must be a CategoryFragment. It always opens
				// the unit detail screen with the category's name and ID as the "title" and "id"
				// extras.
				Fragment fragment = (CategoryFragment) listener.target;
				Intent intent = new Intent(fragment.getActivity(), UnitDetailActivity.class);
				intent.putExtra("title", category.getName());
				intent.putExtra("id", category.getID());
				fragment.startActivity(intent);
				break;
			}
		}
	}
}
