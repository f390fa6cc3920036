/*
 * Shows a currency picker made of section headers and checkable currency rows, and writes each
 * check change straight to the database. getItemViewType picks the layout from the item's isHeader
 * flag, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it.
 * checkedStates tracks, by position, which rows are checked. Each bind resets a row's entry from
 * the currency's selected field, so that field, kept in step with the database by the listeners,
 * is what the list redraws from.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhima.currency.R;

import dao.CurrencyDao;
import model.Currency;
import util.CurrencyIcons;

import java.util.List;

public class CurrencySelectAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Currency> items;
    /**
     * Keyed by adapter position. A true entry means checked, and unchecking removes the entry
     * rather than storing false.
     */
    public SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * Applies to every header at once: false hides each header's content area on the next bind.
     */
    public boolean headerExpanded = true;

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout content;
        public TextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class CheckableViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public ImageView flag;
        public LinearLayout row;
        public TextView title;

        public CheckableViewHolder(View itemView) {
            super(itemView);
        }
    }

    public CurrencySelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // 0 for section headers, 1 for selectable currency rows
    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).isHeader ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Inflated against the parent without attaching it, so the layout's parameters still
            // apply while the RecyclerView adds the view itself.
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_currency_header, parent, false);
            HeaderViewHolder headerHolder = new HeaderViewHolder(view);
            headerHolder.title = (TextView) view.findViewById(R.id.header_title);
            headerHolder.content = (LinearLayout) view.findViewById(R.id.header_content);
            return headerHolder;
        }
        View view2 = LayoutInflater.from(this.context).inflate(R.layout.item_currency_editable, parent, false);
        CheckableViewHolder checkableHolder = new CheckableViewHolder(view2);
        checkableHolder.title = (TextView) view2.findViewById(R.id.item_currency_name);
        checkableHolder.flag = (ImageView) view2.findViewById(R.id.item_currency_flag);
        checkableHolder.checkBox = (CheckBox) view2.findViewById(R.id.item_currency_checkbox);
        checkableHolder.row = (LinearLayout) view2.findViewById(R.id.currency_item_row);
        return checkableHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            Currency item = this.items.get(position);
            HeaderViewHolder holderVH = (HeaderViewHolder) holder;
            holderVH.title.setText(item.headerTitle);
            if (this.headerExpanded) {
                holderVH.content.setVisibility(View.VISIBLE);
            } else {
                holderVH.content.setVisibility(View.GONE);
            }
            return;
        }
        Currency currency = this.items.get(position);
        CheckableViewHolder checkableHolder = (CheckableViewHolder) holder;
        checkableHolder.title.setText(currency.code + " - " + currency.getName());
        checkableHolder.flag.setImageResource(CurrencyIcons.getFlagResource(currency.code));
        // The position travels in the checkbox tag, so the listener knows which checkedStates
        // entry to update.
        checkableHolder.checkBox.setTag(Integer.valueOf(position));
        // A new listener is built on each bind and captures this bind's currency, so a recycled
        // checkbox reports to the row now shown.
        CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton v, boolean checked) {
                int tag = ((Integer) v.getTag()).intValue();
                // Kept in step with the database, so a later bind restores this choice.
                currency.selected = checked ? 1 : -1;
                if (checked) {
                    CurrencySelectAdapter.this.checkedStates.put(tag, true);
                    new CurrencyDao(CurrencySelectAdapter.this.context).setSelected(1, currency.id);
                } else {
                    CurrencySelectAdapter.this.checkedStates.delete(tag);
                    new CurrencyDao(CurrencySelectAdapter.this.context).setSelected(-1, currency.id);
                }
            }
        };
        // The listener goes on before setChecked. When a recycled box changes state here, it fires
        // for this currency and writes back the value the currency already holds.
        checkableHolder.checkBox.setOnCheckedChangeListener(checkedListener);
        // Only selected == 1 counts as checked; -1 or any other value leaves the box clear.
        this.checkedStates.put(position, currency.selected == 1);
        checkableHolder.checkBox.setChecked(this.checkedStates.get(position, false));
        checkableHolder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the state before the tap; the steps below toggle it.
                boolean checked = ((CheckableViewHolder) holder).checkBox.isChecked();
                // These writes record the state from before the tap. The checkbox listener, fired
                // by setChecked at the end, then records the new state.
                if (!checked) {
                    CurrencySelectAdapter.this.checkedStates.delete(position);
                    new CurrencyDao(CurrencySelectAdapter.this.context).setSelected(-1, currency.id);
                } else {
                    CurrencySelectAdapter.this.checkedStates.put(position, true);
                    new CurrencyDao(CurrencySelectAdapter.this.context).setSelected(1, currency.id);
                }
                // Stores the opposite of the earlier state. setChecked then flips the box, which
                // fires the checkbox listener and updates currency.selected and the database.
                CurrencySelectAdapter.this.checkedStates.put(position, !checked);
                ((CheckableViewHolder) holder).checkBox.setChecked(CurrencySelectAdapter.this.checkedStates.get(position, false));
            }
        });
    }
}
