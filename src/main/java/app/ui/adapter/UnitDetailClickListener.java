/*
 * Routes a tap on a unit row to the activity. If the adapter has a listener, its target activity
 * takes the row's unit as current and recomputes its results. Without a listener the tap is
 * ignored.
 */
package app.ui.adapter;

import android.view.View;

import com.ralveria.bean.UnitDetailItem;
import com.ralveria.ui.activity.UnitDetailActivity;

import app.ui.listeners.DelegatingSelectionListener;

public final class UnitDetailClickListener implements View.OnClickListener {
	public final UnitDetailAdapter adapter;
	public final UnitDetailItem item;

	public UnitDetailClickListener(UnitDetailAdapter adapter, UnitDetailItem item, int position) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		UnitDetailAdapter.OnUnitDetailClickListener listener = adapter.listener;
		if (listener != null) {
			UnitDetailActivity activity = (UnitDetailActivity) ((DelegatingSelectionListener) listener).target;
			activity.currentUnit = item.getUnit();
			activity.refreshResults();
		}
	}
}
