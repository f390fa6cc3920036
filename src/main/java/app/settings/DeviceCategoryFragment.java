/*
 * Builds the grid of tool categories the same way as the conversion grid, but first chooses which
 * string array supplies the names. DeviceUtil.isEnabled picks the branch, and when it passes, the
 * channel from DeviceUtil.getChannel selects between two arrays. Each entry becomes a Category
 * with its index as ID and an icon id from a fixed map. The list feeds a CategoryAdapter on the
 * GridView, whose selections go to a DelegatingSelectionListener holding this fragment.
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

import app.util.DeviceUtil;

/**
 * Tool categories.
 */
public class DeviceCategoryFragment extends Fragment {
    public static final int DEFAULT_TAB = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached, so the inflater and container arguments go
        // unused.
        View view = getLayoutInflater().inflate(2131492935, null, false);
        int id = 2131296587;
        // Only descendants of the root are searched, not the root itself; without the grid,
        // creation stops with a NullPointerException naming the resource.
        GridView gridView = ViewUtils.findViewByIdRecursive(view, id);
        if (gridView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        LinearLayout rootView = (LinearLayout) view;

        String[] deviceCategorys;
        // Three possible arrays: one when the device check passes and the channel string
        // matches exactly, case included; another when it passes otherwise; a third when it fails.
        if (DeviceUtil.isEnabled()) {
            String channel = DeviceUtil.getChannel(getActivity());
            // Calling equals on the literal sends a null channel to the else branch instead of
            // throwing.
            if ("huawei".equals(channel)) {
                deviceCategorys = getResources().getStringArray(2130903047);
            } else {
                deviceCategorys = getResources().getStringArray(2130903049);
            }
        } else {
            deviceCategorys = getResources().getStringArray(2130903063);
        }
        ArrayList<Category> categorys = new ArrayList<>();
        for (int i = 0; i < deviceCategorys.length; i++) {
            Category category = new Category();
            category.setID(i);
            category.setName(deviceCategorys[i]);

            // Icons exist only for indexes 0 to 6, whichever of the three arrays was chosen, so
            // each array's order must line up with this map; later indexes get null from get.
            Map<Integer, Integer> resIDs = new HashMap<>();
            resIDs.put(0, 2131624168);
            resIDs.put(1, 2131624165);
            resIDs.put(2, 2131624164);
            resIDs.put(3, 2131624167);
            resIDs.put(4, 2131624173);
            resIDs.put(5, 2131624166);
            resIDs.put(6, 2131624169);
            category.setResId(resIDs.get(i));
            categorys.add(category);
        }
        CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), categorys);
        gridView.setAdapter(categoryAdapter);

        categoryAdapter.listener = new DelegatingSelectionListener(this);
        return rootView;
    }

}
