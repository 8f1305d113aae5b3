/*
 * Feeds a two-level expandable list of industry categories. Each group is a top-level trade type,
 * and its children come from that group's sonTradeTypeList. setGrouList replaces all groups and
 * refreshes the list. Tapping a group row sends its code and position to the GroupCallBack, which
 * must be set before any group row is clicked. Every row is inflated fresh from the same layout,
 * and child rows differ only by black text.
 */
package com.example.module_my.activity.user;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.module_my.R;
import com.example.module_my.bean.IndustryFBean;
import com.example.module_my.bean.IndustrySBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtils;

public class IndustryExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * The single backing list. Counts, getters and views all index into it, so every position must
     * be below its current size.
     */
    List<IndustryFBean.ListDTO> groups = new ArrayList<>();

    private GroupCallBack groupCallBack;


    public interface GroupCallBack {
        void onGroupCallBack(String code,int groupPosition);
    }
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group must have a non-null son list, since its size is read directly.
        return groups.get(groupPosition).getSonTradeTypeList().size();
    }

    @Override
    public IndustryFBean.ListDTO getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public IndustryFBean.ListDTO.SonTradeTypeListDTO getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getSonTradeTypeList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the plain sum of the two positions; for example, group 1 child 2 gives 3.
        return groupPosition+childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call inflates a new row. The layout's root must be a
        // TextView for the cast below.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.industry_item_father,parent,false);
        TextView textView = (TextView) rowView;
        textView.setText(getGroup(groupPosition).getTradeType().getName());

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // groupPosition is captured when the row is built, so the click reports the code
                // of the group this row was created for.
                groupCallBack.onGroupCallBack(getGroup(groupPosition).getTradeType().getCode(),groupPosition);


            }
        });

        return rowView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.industry_item_father,parent,false);
        TextView textView = (TextView) rowView;
        textView.setText(getChild(groupPosition,childPosition).getName());

        // Child rows share the group layout and are set apart only by this text colour.
        textView.setTextColor(Color.BLACK);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A child click only logs the child's name and notifies no one.
                LogUtils.e("getChildView",getChild(groupPosition,childPosition).getName());

            }
        });

        return rowView;
    }

    public void setGrouList(IndustryFBean bean,int level){

        // Clearing before adding makes every call a full replacement rather than an append.
        groups.clear();
        groups.addAll(bean.getList());
        notifyDataSetChanged();

    }

    public void setChildList(IndustrySBean bean){


        // Only triggers a refresh; children are always read from the groups list.
        notifyDataSetChanged();
    }


    public void setGroupCallBack(GroupCallBack groupCallBack) {
        this.groupCallBack = groupCallBack;
    }
}
