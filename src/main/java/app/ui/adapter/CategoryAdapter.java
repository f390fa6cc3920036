/*
 * Backs a grid of categories. Each tile shows a category's name and icon, gets a white rounded
 * background with a soft shadow, and gets a click handler bound to that category. Views are
 * recycled through a holder stored in each view's tag. Clicks go through CategoryClickListener,
 * which reads this adapter's listener field to decide which screen to open.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralveria.R;
import com.ralveria.bean.Category;

import widget.ShadowDrawable;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    public final List<Category> categories;
    public final LayoutInflater inflater;
    /**
     * Set by the owner after construction. CategoryClickListener casts it to
     * DelegatingSelectionListener, so it must be one by the time a tile is tapped.
     */
    public OnCategoryClickListener listener;
	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		if (convertView == null) {
			holder = new CategoryViewHolder();
			// Inflated with a null parent, so layout_* attributes on the item layout's root are
			// not applied against the grid.
			convertView = inflater.inflate(R.layout.category_grid_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.categoryName);
			holder.iconView = (ImageView) convertView.findViewById(R.id.categoryIcon);
			holder.containerView = (RelativeLayout) convertView.findViewById(R.id.categoryGridContainer);
			convertView.setTag(holder);
		} else {
			// A recycled view already carries its holder, so the findViewById lookups are not
			// repeated.
			holder = (CategoryViewHolder) convertView.getTag();
		}

		Category category = categories.get(position);
		holder.nameView.setText(category.getName());
		holder.iconView.setBackgroundResource(category.getResId());

		// A new listener is made on every bind, so a recycled tile opens the category now at this
		// position, not the one it showed before.
		holder.containerView.setOnClickListener(new CategoryClickListener(this, category));

		// Shadowed background for the tile, drawn in software
		View container = holder.containerView;
		int backgroundColor = Color.parseColor("#ffffff");
		int shadowColor = Color.parseColor("#7ab1c9e1");
		ShadowDrawable.Builder builder = new ShadowDrawable.Builder();
		// The drawable is given the builder's own bgColor array, with slot 0 set to white.
		int[] backgroundColors = builder.bgColor;
		backgroundColors[0] = backgroundColor;
		builder.shapeRadius = 1;
		builder.shadowColor = shadowColor;
		builder.shadowRadius = 24;
		builder.offsetX = 0;
		builder.offsetY = 1;
		ShadowDrawable shadow = new ShadowDrawable(1, backgroundColors, 1, shadowColor, 24, 0, 1, null);
		container.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		container.setBackground(shadow);

		return convertView;
	}

    public static class CategoryViewHolder {
        public RelativeLayout containerView;
        public ImageView iconView;
        public TextView nameView;
    }

    public interface OnCategoryClickListener {

    }

    public CategoryAdapter(Context context, List<Category> categories) {
        this.categories = categories;
        this.inflater = LayoutInflater.from(context);
    }
}
