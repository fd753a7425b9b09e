/*
 * Feeds an ExpandableListView with a two-level agreement list: each Agreement is a group showing
 * its title, and the entries of its subList are that group's children showing their own titles.
 * The adapter keeps the list reference passed to its constructor, so counts and views follow
 * whatever that list holds when the view asks. Ids are plain positions and hasStableIds reports
 * false.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.Agreement;

import java.util.ArrayList;
import java.util.List;

public class ExpandAdapter extends BaseExpandableListAdapter {

    List<Agreement> agreementList = new ArrayList<>();

    public ExpandAdapter(List<Agreement> agreementList) {
        this.agreementList = agreementList;
    }

    @Override
    public int getGroupCount() {
        return agreementList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return agreementList.get(groupPosition).subList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return agreementList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return agreementList.get(groupPosition).subList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids equal positions, so they change when items move; hasStableIds returning false tells
        // the list not to rely on them.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // Inflates only when there is no recycled view; otherwise the passed view is reused, and
        // the title and the arrow icon are reset below for both expanded and collapsed states.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agreement_first, null);
        }
        TextView tvFirst = view.findViewById(R.id.tv_first_category);
        ImageView ivArrow = view.findViewById(R.id.iv_arrow);
        tvFirst.setText(agreementList.get(groupPosition).title);
        if (isExpanded) {
            ivArrow.setImageResource(R.mipmap.icon_pack_up);
        } else {
            ivArrow.setImageResource(R.mipmap.icon_extend);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agreement_second, null);
        }
        TextView tvSecond = view.findViewById(R.id.tv_second_category);
        tvSecond.setText(agreementList.get(groupPosition).subList.get(childPosition).title);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click and selection events.
        return true;
    }
}
