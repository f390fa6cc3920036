/*
 * Fills each row of a list with one currency: its code, name, flag, remark and a converted amount.
 * getView reuses rows through a holder kept as the view's tag, then computes baseValue × baseRate
 * ÷ the currency's rate and formats it with a fraction-digit limit read from preferences. items
 * must be assigned before the list asks for its count, because getCount reads its size directly.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhima.currency.R;

import model.Currency;
import util.CurrencyIcons;
import app.util.PrefsUtil;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class CurrencyListAdapter extends BaseAdapter {
    public Context context;
    public List<Currency> items;

    /**
     * Both factors default to 100, so unless they are changed a row shows 10000 divided by the
     * currency's rate.
     */
    public double baseValue = 100.0d;
    public double baseRate = 100.0d;

    public static class ItemViewHolder {
        public TextView codeView;
        public TextView nameView;
        public TextView rateView;
        public ImageView flagView;
        public TextView remarkView;
    }

    public CurrencyListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ItemViewHolder();
            // Inflated without a parent. The holder then caches each child view, so a recycled row
            // skips the lookups.
            view = LayoutInflater.from(this.context).inflate(R.layout.item_currency, null);
            holder.codeView = (TextView) view.findViewById(R.id.item_currency_code);
            holder.nameView = (TextView) view.findViewById(R.id.item_currency_name);
            holder.rateView = (TextView) view.findViewById(R.id.item_currency_rate);
            holder.flagView = (ImageView) view.findViewById(R.id.item_currency_flag);
            holder.remarkView = (TextView) view.findViewById(R.id.item_currency_remark);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
            view = convertView;
        }
        Currency currency = this.items.get(position);
        holder.codeView.setText(currency.code);
        holder.nameView.setText(currency.getName());
        // A zero rate would make the division give infinity, so such rows show "NAN" instead.
        if (currency.rate != 0.0d) {
            // With baseValue 100, baseRate 100 and rate 50, the result is 100 × 100 ÷ 50 = 200.
            double result = ((this.baseValue * this.baseRate) / currency.rate);
            // The US English locale fixes the separators: 1234.5678 with two digits allowed prints
            // as 1,234.57.
            NumberFormat formatter = NumberFormat.getInstance(new Locale("en", "US"));
            // The value under key_digits caps the fraction digits, and 2 is the default passed in.
            // DigitsAdapter writes 0, 2, 4 or 8 under that same key.
            formatter.setMaximumFractionDigits(PrefsUtil.getInt(context, "key_digits", 2));
            holder.rateView.setText(formatter.format(result));
        } else {
            holder.rateView.setText("NAN");
        }
        holder.flagView.setImageResource(CurrencyIcons.getFlagResource(currency.code));
        holder.remarkView.setText(currency.remark);
        return view;
    }
}
