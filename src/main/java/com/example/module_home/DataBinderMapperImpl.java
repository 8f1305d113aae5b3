/*
 * Maps this module's layouts to their binding classes for the androidx data binding library. A
 * layout id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag is then checked against the expected "layout/<name>_0" string before the matching
 * binding is built. getLayoutId works the other way, from such a tag string back to the layout id,
 * and convertBrIdToString turns a variable id into its name. Both reverse tables sit in nested
 * holder classes, so they are filled only when first read, and collectDependencies hands over the
 * mappers of nine other packages.
 */
package com.example.module_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityFileEditingBinding;
import unnamed.ActivitySaveTemplateBinding;
import unnamed.ActivityTemplateMallBinding;
import unnamed.ActivityTemplateMallDetailBindingImpl;
import unnamed.ActivityTemplateManagementBinding;
import unnamed.FragmentHomeBindingImpl;
import unnamed.HomeItemBinding;
import unnamed.HomeItemBinding2;
import unnamed.HomeItemBinding3;
import unnamed.HomeItemNotesBinding;
import unnamed.ItemContractAddBinding;
import unnamed.ItemHome4Binding;
import unnamed.ItemMultiManageBinding;
import unnamed.NotesMoreBinding;
import unnamed.PcFaceViewBinding;
import unnamed.ScanItBinding;
import unnamed.ScanItBinding2;
import unnamed.TemplateListItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 18 and are all above zero, because SparseIntArray.get returns 0
   * for a missing key and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYFILEEDITING = 1;

  private static final int LAYOUT_ACTIVITYNOTESMORE = 2;

  private static final int LAYOUT_ACTIVITYPCLOGIN = 3;

  private static final int LAYOUT_ACTIVITYSAVETEMPLATE = 4;

  private static final int LAYOUT_ACTIVITYSCANIT = 5;

  private static final int LAYOUT_ACTIVITYTEMPLATEMALL = 6;

  private static final int LAYOUT_ACTIVITYTEMPLATEMALLDETAIL = 7;

  private static final int LAYOUT_ACTIVITYTEMPLATEMANAGEMENT = 8;

  private static final int LAYOUT_FRAGMENTHOME = 9;

  private static final int LAYOUT_HOMEITEMNOTES = 10;

  private static final int LAYOUT_ITEMCONTRACTADD = 11;

  private static final int LAYOUT_ITEMHOME = 12;

  private static final int LAYOUT_ITEMHOME2 = 13;

  private static final int LAYOUT_ITEMHOME3 = 14;

  private static final int LAYOUT_ITEMHOME4 = 15;

  private static final int LAYOUT_ITEMMULTIMALL = 16;

  private static final int LAYOUT_ITEMMULTIMANAGE = 17;

  private static final int LAYOUT_PCFACEVIEWACTVITY = 18;

  /**
   * Keyed by R.layout id and valued by the local numbers above; the capacity of 18 matches the
   * eighteen puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Filled once during class initialisation, so every lookup in getDataBinder sees the complete
    // table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_home.R.layout.activity_file_editing, LAYOUT_ACTIVITYFILEEDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_home.R.layout.activity_notes_more, LAYOUT_ACTIVITYNOTESMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_home.R.layout.activity_pc_login, LAYOUT_ACTIVITYPCLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_home.R.layout.activity_save_template, LAYOUT_ACTIVITYSAVETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_home.R.layout.activity_scan_it, LAYOUT_ACTIVITYSCANIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_home.R.layout.activity_template_mall, LAYOUT_ACTIVITYTEMPLATEMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_home.R.layout.activity_template_mall_detail, LAYOUT_ACTIVITYTEMPLATEMALLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_home.R.layout.activity_template_management, LAYOUT_ACTIVITYTEMPLATEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_home.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_home.R.layout.home_item_notes, LAYOUT_HOMEITEMNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_home.R.layout.item_contract_add, LAYOUT_ITEMCONTRACTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_home.R.layout.item_home, LAYOUT_ITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_home.R.layout.item_home2, LAYOUT_ITEMHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_home.R.layout.item_home3, LAYOUT_ITEMHOME3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_home.R.layout.item_home4, LAYOUT_ITEMHOME4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_home.R.layout.item_multi_mall, LAYOUT_ITEMMULTIMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_home.R.layout.item_multi_manage, LAYOUT_ITEMMULTIMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_home.R.layout.pc_face_view_actvity, LAYOUT_PCFACEVIEWACTVITY);
  }

  /**
   * Builds the binding for a single-root layout. An id outside this module's table gives null,
   * telling the caller that this mapper does not know the layout. For a known id, the view's tag
   * decides whether a binding is made or an exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id was never put into INTERNAL_LAYOUT_ID_LOOKUP, so the switch is skipped and
    // null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be checked, so this fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its own layout. Any other tag, for example
      // one from a different layout, ends in an IllegalArgumentException that quotes the received
      // tag.
      switch(localizedLayoutId) {
        // Worked path: the activity_file_editing id looks up to 1, the tag must equal
        // "layout/activity_file_editing_0", and an ActivityFileEditingBinding then wraps the view.
        case  LAYOUT_ACTIVITYFILEEDITING: {
          if ("layout/activity_file_editing_0".equals(tag)) {
            return new ActivityFileEditingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_editing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTESMORE: {
          if ("layout/activity_notes_more_0".equals(tag)) {
            return new NotesMoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notes_more is invalid. Received: " + tag);
        }
        // activity_pc_login is bound with ScanItBinding, while activity_scan_it further down uses
        // ScanItBinding2, so binding class names cannot be inferred from layout names in this
        // switch.
        case  LAYOUT_ACTIVITYPCLOGIN: {
          if ("layout/activity_pc_login_0".equals(tag)) {
            return new ScanItBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pc_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVETEMPLATE: {
          if ("layout/activity_save_template_0".equals(tag)) {
            return new ActivitySaveTemplateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANIT: {
          if ("layout/activity_scan_it_0".equals(tag)) {
            return new ScanItBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_it is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATEMALL: {
          if ("layout/activity_template_mall_0".equals(tag)) {
            return new ActivityTemplateMallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATEMALLDETAIL: {
          if ("layout/activity_template_mall_detail_0".equals(tag)) {
            return new ActivityTemplateMallDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_mall_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATEMANAGEMENT: {
          if ("layout/activity_template_management_0".equals(tag)) {
            return new ActivityTemplateManagementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMNOTES: {
          if ("layout/home_item_notes_0".equals(tag)) {
            return new HomeItemNotesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_item_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTRACTADD: {
          if ("layout/item_contract_add_0".equals(tag)) {
            return new ItemContractAddBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_contract_add is invalid. Received: " + tag);
        }
        // The three item_home layouts map out of numeric order: item_home to HomeItemBinding3,
        // item_home2 to HomeItemBinding and item_home3 to HomeItemBinding2.
        case  LAYOUT_ITEMHOME: {
          if ("layout/item_home_0".equals(tag)) {
            return new HomeItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOME2: {
          if ("layout/item_home2_0".equals(tag)) {
            return new HomeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOME3: {
          if ("layout/item_home3_0".equals(tag)) {
            return new HomeItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOME4: {
          if ("layout/item_home4_0".equals(tag)) {
            return new ItemHome4Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home4 is invalid. Received: " + tag);
        }
        // item_multi_mall is the row layout that TemplateMallViewModel's itemBinding picks for
        // "item" entries, and it is bound here with TemplateListItemBindingImpl.
        case  LAYOUT_ITEMMULTIMALL: {
          if ("layout/item_multi_mall_0".equals(tag)) {
            return new TemplateListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIMANAGE: {
          if ("layout/item_multi_manage_0".equals(tag)) {
            return new ItemMultiManageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_PCFACEVIEWACTVITY: {
          if ("layout/pc_face_view_actvity_0".equals(tag)) {
            return new PcFaceViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pc_face_view_actvity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids this mapper does not know; every known id either returns a binding
    // above or throws.
    return null;
  }

  /**
   * Variant for layouts with several root views. Null or empty input gives null; otherwise only
   * the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout id with a tagged first view still falls
      // through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag such as "layout/fragment_home_0" into the
   * R.layout.fragment_home id. A null tag, or one not in InnerLayoutIdLookup, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, since HashMap.get returns null for an
    // absent key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable variable id into its name, for example 3 into "itemViewModel". Ids outside 0
   * to 4 give null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of nine other packages so that layouts and variables those packages own can
   * also be resolved. The initial capacity of 9 equals the number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baidu.idl.face.platform.ui.DataBinderMapperImpl());
    result.add(new com.example.module_provider.DataBinderMapperImpl());
    result.add(new com.example.renvivik.DataBinderMapperImpl());
    result.add(new com.loongwind.ardf.recycleview.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initialises a nested class on its first active use, so this table is built
   * when sKeys is first read, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds ids 0 to 4; besides the three names declared in BR, it also has "handler" at 1 and
     * "item" at 2.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "item");
      sKeys.put(3, "itemViewModel");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId. Like InnerBrLookup, it is filled on
   * first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against. A layout added to the
     * forward table needs the identical string here, or the two directions disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_file_editing_0", com.example.module_home.R.layout.activity_file_editing);
      sKeys.put("layout/activity_notes_more_0", com.example.module_home.R.layout.activity_notes_more);
      sKeys.put("layout/activity_pc_login_0", com.example.module_home.R.layout.activity_pc_login);
      sKeys.put("layout/activity_save_template_0", com.example.module_home.R.layout.activity_save_template);
      sKeys.put("layout/activity_scan_it_0", com.example.module_home.R.layout.activity_scan_it);
      sKeys.put("layout/activity_template_mall_0", com.example.module_home.R.layout.activity_template_mall);
      sKeys.put("layout/activity_template_mall_detail_0", com.example.module_home.R.layout.activity_template_mall_detail);
      sKeys.put("layout/activity_template_management_0", com.example.module_home.R.layout.activity_template_management);
      sKeys.put("layout/fragment_home_0", com.example.module_home.R.layout.fragment_home);
      sKeys.put("layout/home_item_notes_0", com.example.module_home.R.layout.home_item_notes);
      sKeys.put("layout/item_contract_add_0", com.example.module_home.R.layout.item_contract_add);
      sKeys.put("layout/item_home_0", com.example.module_home.R.layout.item_home);
      sKeys.put("layout/item_home2_0", com.example.module_home.R.layout.item_home2);
      sKeys.put("layout/item_home3_0", com.example.module_home.R.layout.item_home3);
      sKeys.put("layout/item_home4_0", com.example.module_home.R.layout.item_home4);
      sKeys.put("layout/item_multi_mall_0", com.example.module_home.R.layout.item_multi_mall);
      sKeys.put("layout/item_multi_manage_0", com.example.module_home.R.layout.item_multi_manage);
      sKeys.put("layout/pc_face_view_actvity_0", com.example.module_home.R.layout.pc_face_view_actvity);
    }
  }
}
