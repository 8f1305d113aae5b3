/*
 * Shows a partial-shadow popup that lists industry entries in a four-column grid and highlights
 * the entry whose code matches selectedCode. Tapping an entry makes it the selection, redraws the
 * grid, passes its code and name to the listener, and closes the popup. The items and the initial
 * code come from the constructor, while the listener must be supplied through setListener before
 * any tap.
 */
package com.example.module_home.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;

import me.goldze.mvvmhabit.bean.Industry2Bean;

import unnamed.BaseRecyclerAdapter;
import unnamed.ItemViewHolder;
import unnamed.LogUtils;

public class HyCustomPartShadowPopupView extends PartShadowPopupView {
    /**
     * The constructor replaces this empty list with the caller's list by plain assignment.
     */
    ArrayList<Industry2Bean.ListDTO>items=new ArrayList<>();
    /**
     * Must be non-null, because convert calls equals on it. It holds a code in string form, so a
     * numeric code of 12 matches only the string "12".
     */
    String selectedCode;
    public HyCustomPartShadowPopupView(Context context, ArrayList<Industry2Bean.ListDTO> items,String selectedCode) {
        super(context);
        this.items=items;
        this.selectedCode=selectedCode;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hy_custom_part_shadow_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView=findViewById(R.id.recyclerView);
        LogUtils.e("tag", "CustomPartShadowPopupView onCreate");
        // Four items per row; for example, nine entries fill three rows, the last holding one
        // item.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        BaseRecyclerAdapter<Industry2Bean.ListDTO>adapter=new BaseRecyclerAdapter<Industry2Bean.ListDTO>(getContext(),R.layout.hy_custom_item) {
            @Override
            public void convert(ItemViewHolder holder, Industry2Bean.ListDTO item, int position) {
                holder.setText(R.id.text_view,item.getName());
                TextView textView= (TextView) holder.getView(R.id.text_view);
                // Both branches set the background and the text colour, because recycled item
                // views still carry the styling from their previous binding.
                if (selectedCode.equals("" + item.getCode())){
                    textView.setBackgroundResource(R.drawable.ht_item_btn_bg_true);
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                }else {
                    textView.setBackgroundResource(R.drawable.hy_item_btn_bg);
                    textView.setTextColor(Color.parseColor("#80000000"));

                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // selectedCode is updated before notifyDataSetChanged, so the rebind
                        // highlights the tapped entry and clears the old one.
                        selectedCode=""+item.getCode();
                        notifyDataSetChanged();
                        // The code is passed as a string built the same way as in the comparison
                        // above; a listener that was never set causes a NullPointerException here.
                        HyCustomPartShadowPopupView.this.listener.OnListener(""+item.getCode(),item.getName());
                        dismiss();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // The items are appended only after the adapter is attached, and each bound row gets its
        // own click handler inside convert.
        adapter.appendList(items);

    }
    public interface OnCodeSelectListener{
        void OnListener(String code,String name);

    }
    private  OnCodeSelectListener listener;
    public void setListener(OnCodeSelectListener listener ){
        this.listener=listener;

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        LogUtils.e("tag", "CustomPartShadowPopupView onDismiss");
    }

    @Override
    protected void onShow() {
        super.onShow();
        LogUtils.e("tag", "CustomPartShadowPopupView onShow");
    }


}
