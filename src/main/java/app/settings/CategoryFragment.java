/*
 * Builds the grid of conversion categories shown by this fragment. onCreateView inflates a layout
 * and finds a GridView among the root's descendants. Each entry of a string array becomes a
 * Category whose ID is its array index, whose name is the entry and whose icon id comes from a
 * fixed index-to-id map. The list feeds a CategoryAdapter, and selections go to a
 * DelegatingSelectionListener holding this fragment.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.ui.adapter.CategoryAdapter;
import app.ui.listeners.DelegatingSelectionListener;
import app.util.ViewUtils;

import com.ralveria.bean.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Unit conversion categories.
 */
public class CategoryFragment extends Fragment {
    public static final int DEFAULT_TAB = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated through the fragment's own inflater with no parent and not attached, so the
        // inflater and container arguments go unused.
        View view = getLayoutInflater().inflate(2131492936, null, false);
        int id = 2131296587;
        // Only the root's children and their descendants are searched, never the root itself; a
        // missing grid stops view creation with a NullPointerException naming the resource.
        GridView gridView = ViewUtils.findViewByIdRecursive(view, id);
        if (gridView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The layout's root must be a LinearLayout or this cast throws.
        LinearLayout rootView = (LinearLayout) view;

        String[] categoryNames = getResources().getStringArray(2130903064);

        ArrayList<Category> categorys = new ArrayList<>();
        for (int i = 0; i < categoryNames.length; i++) {
            Category category = new Category();
            category.setID(i);
            category.setName(categoryNames[i]);

            // Keys 0 to 14 follow the order of the string array, so the array and this map must
            // change together; for any index past 14, get returns null. The map is rebuilt on
            // every pass of the loop.
            Map<Integer, Integer> resIDs = new HashMap<>();
            resIDs.put(0, 2131624183);
            resIDs.put(1, 2131624175);
            resIDs.put(2, 2131624193);
            resIDs.put(3, 2131624187);
            resIDs.put(4, 2131624190);
            resIDs.put(5, 2131624174);
            resIDs.put(6, 2131624191);
            resIDs.put(7, 2131624189);
            resIDs.put(8, 2131624186);
            resIDs.put(9, 2131624185);
            resIDs.put(10, 2131624182);
            resIDs.put(11, 2131624180);
            resIDs.put(12, 2131624177);
            resIDs.put(13, 2131624184);
            resIDs.put(14, 2131624181);
            category.setResId(resIDs.get(i));
            categorys.add(category);
        }
        CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), categorys);
        gridView.setAdapter(categoryAdapter);

        categoryAdapter.listener = new DelegatingSelectionListener(this);
        return rootView;
    }
}
