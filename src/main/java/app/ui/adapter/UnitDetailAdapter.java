/*
 * Lists unit detail items as title and result rows. Tapping a row hands its item to
 * UnitDetailClickListener, which makes that item's unit the activity's current one and refreshes
 * the results. Views are inflated once and recycled through a holder in each view's tag.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralveria.R;
import com.ralveria.bean.UnitDetailItem;

import java.util.ArrayList;
import java.util.List;

public class UnitDetailAdapter extends BaseAdapter {
    /**
     * Starts empty, so no rows appear until the owner fills or replaces this list. The adapter
     * sends no change notifications on its own.
     */
    public List<UnitDetailItem> items = new ArrayList<>();
    public final LayoutInflater inflater;
    /**
     * While null, taps do nothing. Once set, the click handler expects a
     * DelegatingSelectionListener whose target is a UnitDetailActivity.
     */
    public OnUnitDetailClickListener listener;
	public interface OnUnitDetailClickListener {

    }
    public UnitDetailAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UnitDetailViewHolder holder;
        if (convertView == null) {
            holder = new UnitDetailViewHolder();
            // With a null parent, the root's layout_* attributes are not applied against the list.
            convertView = inflater.inflate(R.layout.unit_detail_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.unitDetailItemTitle);
            holder.resultView = (TextView) convertView.findViewById(R.id.unitDetailItemResult);
            holder.containerView = (RelativeLayout) convertView.findViewById(R.id.unitDetailItemContainer);
            convertView.setTag(holder);
        } else {
            holder = (UnitDetailViewHolder) convertView.getTag();
        }

        UnitDetailItem item = items.get(position);
        holder.titleView.setText(item.getTitle());
        holder.resultView.setText(item.getResult());
        // Rebuilt on every bind so a recycled row reports the item now at this position.
        holder.containerView.setOnClickListener(new UnitDetailClickListener(this, item, position));
        return convertView;
    }

    public static class UnitDetailViewHolder {
        public TextView titleView;
        public TextView resultView;
        public RelativeLayout containerView;
    }

}
