/*
 * Feeds an expandable list of calculator history. Groups are title strings, and each group's
 * children are history items shown as expression text plus result text prefixed with an equals
 * sign. The two lists are read in parallel by index, so children.get(i) belongs to groups.get(i).
 * Group and child views are inflated once and then recycled through holders kept in each view's
 * tag.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ralveria.R;
import com.ralveria.bean.CalculatorHistoryItem;

import java.util.List;

public class ExpandableHistoryAdapter extends BaseExpandableListAdapter{

    public List<String> groups;
    /**
     * Must have at least as many entries as groups. An index past its end throws in
     * getChildrenCount, getChild and getChildView.
     */
    public List<List<CalculatorHistoryItem>> children;

    public ExpandableHistoryAdapter(List<String> groups, List<List<CalculatorHistoryItem>> children) {
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // IDs are the positions themselves. Group IDs are unique, but child IDs repeat across
        // groups: the first child of every group has ID 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent with attachToRoot false. The layout's params are built
            // for the list, while the list does the attaching itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list_group, parent, false);
            holder = new GroupViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.historyGroupTitle);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.titleView.setText(groups.get(groupPosition));
        return convertView;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list_child, parent, false);
            holder = new ChildViewHolder();
            holder.contentView = (TextView) convertView.findViewById(R.id.calculatorHistoryItemContent);
            holder.resultView = (TextView) convertView.findViewById(R.id.calculatorHistoryItemResult);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.contentView.setText(children.get(groupPosition).get(childPosition).getExpressionContent());
        // For a result of 42, the result view reads =42.
        holder.resultView.setText("=" + children.get(groupPosition).get(childPosition).getExpressionResult());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public static class GroupViewHolder {
        public TextView titleView;
    }

    public static class ChildViewHolder {
        public TextView contentView;
        public TextView resultView;
    }

}
