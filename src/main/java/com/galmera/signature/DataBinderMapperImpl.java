/*
 * Resolves data-binding requests for this module's seventeen layouts. A layout resource id maps to
 * a small index, and the index selects a switch case. That case checks the view's tag against the
 * expected layout tag before it builds the matching binding class. getLayoutId runs the reverse
 * lookup from a tag string to a resource id, and convertBrIdToString turns binding-variable ids
 * into names. Layouts from other modules are not resolved here; collectDependencies lists their
 * mappers so the framework can consult them.
 */
package com.galmera.signature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityDemoBindingImpl;
import unnamed.ActivityEmptyDialogBindingImpl;
import unnamed.ActivityFaceLoginBindingImpl;
import unnamed.LoginFormBinding;
import unnamed.ActivityMainBindingImpl;
import unnamed.ActivityRetrieveYourAccountBindingImpl;
import unnamed.ActivityShowBindingImpl;
import unnamed.FragmentBasePagerBindingImpl;
import unnamed.FragmentDetailBindingImpl;
import unnamed.FragmentFormBindingImpl;
import unnamed.FragmentMultiRvBindingImpl;
import unnamed.FragmentNetworkBindingImpl;
import unnamed.ItemMultiHeadBindingImpl;
import unnamed.ItemMultiRvLeftBindingImpl;
import unnamed.ItemMultiRvRightBindingImpl;
import unnamed.ItemNetworkBindingImpl;
import unnamed.LayoutToolbarBindingImpl;

/**
 * Every layout needs three entries that agree: a tag-to-id pair in LayoutIdMap, an id-to-index
 * pair in layoutIndexById, and a switch case for that index that compares the same tag string. If
 * only some of these are added, lookups return 0 or null, or they throw on a tag mismatch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local binding index used in getDataBinder
    private static final SparseIntArray layoutIndexById = new SparseIntArray(17);

    /**
     * Holder class whose static map is built only when getLayoutId first touches it, so the string
     * table is not filled until a tag lookup happens.
     */
    private static class LayoutIdMap {
        /**
         * Keys are the exact tag strings that getDataBinder expects on a view, and values are the
         * same resource ids used as keys in layoutIndexById.
         */
        static final HashMap<String, Integer> idByLayoutName = new HashMap<>(17);

        private LayoutIdMap() {
        }

        static {
            // Each id here must equal the id paired with the same layout in layoutIndexById. For
            // example, 2131492954 belongs to "layout/activity_login_0" and maps to index 4 there.
            idByLayoutName.put("layout/activity_demo_0", 2131492940);
            idByLayoutName.put("layout/activity_empty_dialog_0", 2131492942);
            idByLayoutName.put("layout/activity_face_login_0", 2131492947);
            idByLayoutName.put("layout/activity_login_0", 2131492954);
            idByLayoutName.put("layout/activity_main_0", 2131492955);
            idByLayoutName.put("layout/activity_retrieve_your_account_0", 2131492972);
            idByLayoutName.put("layout/activity_show_0", 2131492977);
            idByLayoutName.put("layout/fragment_base_pager_0", 2131493055);
            idByLayoutName.put("layout/fragment_detail_0", 2131493057);
            idByLayoutName.put("layout/fragment_form_0", 2131493058);
            idByLayoutName.put("layout/fragment_multi_rv_0", 2131493063);
            idByLayoutName.put("layout/fragment_network_0", 2131493065);
            idByLayoutName.put("layout/item_multi_head_0", 2131493106);
            idByLayoutName.put("layout/item_multi_rv_left_0", 2131493111);
            idByLayoutName.put("layout/item_multi_rv_right_0", 2131493112);
            idByLayoutName.put("layout/item_network_0", 2131493113);
            idByLayoutName.put("layout/layout_toolbar_0", 2131493122);
        }
    }

    static {
        // Index order follows the order of LayoutIdMap, so entry n here is the n-th tag there, and
        // case n in getDataBinder checks that same tag.
        layoutIndexById.put(2131492940, 1);
        layoutIndexById.put(2131492942, 2);
        layoutIndexById.put(2131492947, 3);
        layoutIndexById.put(2131492954, 4);
        layoutIndexById.put(2131492955, 5);
        layoutIndexById.put(2131492972, 6);
        layoutIndexById.put(2131492977, 7);
        layoutIndexById.put(2131493055, 8);
        layoutIndexById.put(2131493057, 9);
        layoutIndexById.put(2131493058, 10);
        layoutIndexById.put(2131493063, 11);
        layoutIndexById.put(2131493065, 12);
        layoutIndexById.put(2131493106, 13);
        layoutIndexById.put(2131493111, 14);
        layoutIndexById.put(2131493112, 15);
        layoutIndexById.put(2131493113, 16);
        layoutIndexById.put(2131493122, 17);
    }

    /**
     * Each listed mapper belongs to another module or library. Returning them lets the
     * data-binding framework ask them about layouts and variable ids that this class does not
     * know. The capacity of 14 equals the number of mappers added.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(14);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.artifex.mupdf.DataBinderMapperImpl());
        result.add(new com.baidu.idl.face.platform.ui.DataBinderMapperImpl());
        result.add(new com.example.module_contract.DataBinderMapperImpl());
        result.add(new com.example.module_home.DataBinderMapperImpl());
        result.add(new com.example.module_message.DataBinderMapperImpl());
        result.add(new com.example.module_my.DataBinderMapperImpl());
        result.add(new com.example.module_provider.DataBinderMapperImpl());
        result.add(new com.example.renvivik.DataBinderMapperImpl());
        result.add(new com.loongwind.ardf.recycleview.DataBinderMapperImpl());
        result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside 0 to 9, so an unknown id yields null
        // rather than an exception.
        return BrIdMap.brNames.get(localId);
    }

    /**
     * Uses the same lazy holder pattern as LayoutIdMap and is built on the first
     * convertBrIdToString call.
     */
    private static class BrIdMap {
        static final SparseArray<String> brNames = new SparseArray<>(10);

        protected BrIdMap() {
        }

        static {
            // Id 0 is the "_all" entry. The remaining ids follow the variable names in sorted
            // code-point order.
            brNames.put(0, "_all");
            brNames.put(1, "handler");
            brNames.put(2, "item");
            brNames.put(3, "itemViewModel");
            brNames.put(4, "mMessageLeftItemViewModel");
            brNames.put(5, "mMessageRightItemViewModel");
            brNames.put(6, "messageLeftViewModel");
            brNames.put(7, "messageRightViewModel");
            brNames.put(8, "toolbarViewModel");
            brNames.put(9, "viewModel");
        }
    }

    /**
     * Maps layoutId to its index and returns null when the index is 0. Otherwise it requires a
     * non-null tag and lets the case for that index verify the tag and build the binding. Example:
     * layoutId 2131492954 gives index 4, so a view tagged "layout/activity_login_0" yields a
     * LoginFormBinding, while any other tag throws IllegalArgumentException.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIndexById.get(layoutId);
        // Zero means the id is absent from layoutIndexById. The method then falls through to
        // return null, leaving the layout to another mapper.
        if (localizedLayoutId > 0) {
            // A missing tag is an error only for layouts this mapper owns, which is why the null
            // check sits inside the index test.
            Object tag = view.getTag();
            if (tag != null) {
                switch (localizedLayoutId) {
                    case 1:
                        // The tag must match exactly, including the "_0" suffix. equals is called
                        // on the literal, so a tag object of any type is compared without a cast.
                        if ("layout/activity_demo_0".equals(tag)) {
                            return new ActivityDemoBindingImpl(bindingComponent, view);
                        }
                        // A tag that is present but differs from the expected one is reported
                        // together with the received value, instead of returning null.
                        throw new IllegalArgumentException("The tag for activity_demo is invalid. Received: " + tag);
                    case 2:
                        if ("layout/activity_empty_dialog_0".equals(tag)) {
                            return new ActivityEmptyDialogBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_empty_dialog is invalid. Received: " + tag);
                    case 3:
                        if ("layout/activity_face_login_0".equals(tag)) {
                            return new ActivityFaceLoginBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_face_login is invalid. Received: " + tag);
                    case 4:
                        // Unlike the other cases, this layout's binding class is LoginFormBinding
                        // rather than a name ending in BindingImpl.
                        if ("layout/activity_login_0".equals(tag)) {
                            return new LoginFormBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                    case 5:
                        if ("layout/activity_main_0".equals(tag)) {
                            return new ActivityMainBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    case 6:
                        if ("layout/activity_retrieve_your_account_0".equals(tag)) {
                            return new ActivityRetrieveYourAccountBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_retrieve_your_account is invalid. Received: " + tag);
                    case 7:
                        if ("layout/activity_show_0".equals(tag)) {
                            return new ActivityShowBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_show is invalid. Received: " + tag);
                    case 8:
                        if ("layout/fragment_base_pager_0".equals(tag)) {
                            return new FragmentBasePagerBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_base_pager is invalid. Received: " + tag);
                    case 9:
                        if ("layout/fragment_detail_0".equals(tag)) {
                            return new FragmentDetailBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
                    case 10:
                        if ("layout/fragment_form_0".equals(tag)) {
                            return new FragmentFormBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_form is invalid. Received: " + tag);
                    case 11:
                        if ("layout/fragment_multi_rv_0".equals(tag)) {
                            return new FragmentMultiRvBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_multi_rv is invalid. Received: " + tag);
                    case 12:
                        if ("layout/fragment_network_0".equals(tag)) {
                            return new FragmentNetworkBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_network is invalid. Received: " + tag);
                    case 13:
                        if ("layout/item_multi_head_0".equals(tag)) {
                            return new ItemMultiHeadBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_multi_head is invalid. Received: " + tag);
                    case 14:
                        if ("layout/item_multi_rv_left_0".equals(tag)) {
                            return new ItemMultiRvLeftBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_multi_rv_left is invalid. Received: " + tag);
                    case 15:
                        if ("layout/item_multi_rv_right_0".equals(tag)) {
                            return new ItemMultiRvRightBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_multi_rv_right is invalid. Received: " + tag);
                    case 16:
                        if ("layout/item_network_0".equals(tag)) {
                            return new ItemNetworkBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_network is invalid. Received: " + tag);
                    case 17:
                        if ("layout/layout_toolbar_0".equals(tag)) {
                            return new LayoutToolbarBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
                }
            } else {
                // Reached for an owned layout whose view has no tag at all.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached only when the id is not in layoutIndexById. The switch covers every index from 1
        // to 17, so a known id with a tag either returns or throws above.
        return null;
    }

    /**
     * Reverse of the tag check: turns a tag string into a resource id through LayoutIdMap. It
     * returns 0 both for a null tag and for a tag that is not in the map.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The null test is needed because HashMap.get returns null for absent keys, and unboxing
        // that null directly would throw NullPointerException.
        Integer tmpVal = LayoutIdMap.idByLayoutName.get(tag);
        return tmpVal != null ? tmpVal : 0;
    }

    /**
     * Never builds a binding from several root views. It returns null when the array is null or
     * empty, when the layout is not owned here, or when the first view has a tag. It throws only
     * for an owned layout whose first view lacks a tag.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The checks short-circuit in order, so views[0] is read only after the array is known to
        // hold at least one element.
        if (views == null || views.length == 0 || layoutIndexById.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
