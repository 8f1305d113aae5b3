/*
 * Maps this module's six layout resources to their generated binding classes for Android data
 * binding. A static SparseIntArray turns an R.layout id into a local constant from 1 to 6. The
 * single-view getDataBinder switches on that constant, checks the root view's tag against the
 * expected "layout/<name>_0" string, and builds the matching binding. getLayoutId does the reverse
 * lookup from tag to resource id, convertBrIdToString turns binding variable ids into names, and
 * collectDependencies returns the library mappers that go with this one.
 */
package com.example.module_message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityMessageDetailsBinding;
import unnamed.FragmentMessageBinding;
import unnamed.FragmentMessageRightBinding;
import unnamed.MessageLeftBinding;
import unnamed.MessageLeftItemBinding;
import unnamed.MessageRightItemBinding2;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMESSAGEDETAILS = 1;

  private static final int LAYOUT_FRAGMENTMESSAGE = 2;

  private static final int LAYOUT_FRAGMENTMESSAGELEFT = 3;

  private static final int LAYOUT_FRAGMENTMESSAGERIGHT = 4;

  private static final int LAYOUT_ITEMMULTILEFT = 5;

  private static final int LAYOUT_ITEMMULTIRIGHT = 6;

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "not one of this module's layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_details, LAYOUT_ACTIVITYMESSAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_left, LAYOUT_FRAGMENTMESSAGELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_right, LAYOUT_FRAGMENTMESSAGERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_left, LAYOUT_ITEMMULTILEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_right, LAYOUT_ITEMMULTIRIGHT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_message gives 2, while a layout id from any other module
    // gives 0 and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so any known layout whose root view has no tag fails
      // with a RuntimeException whatever its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMESSAGEDETAILS: {
          // The literal's equals is called rather than the tag's, so a tag that is not a String
          // also fails the check and ends in the IllegalArgumentException that quotes it.
          if ("layout/activity_message_details_0".equals(tag)) {
            return new ActivityMessageDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGELEFT: {
          if ("layout/fragment_message_left_0".equals(tag)) {
            // The binding class names do not follow the layout names here: fragment_message_left
            // builds MessageLeftBinding and item_multi_right builds MessageRightItemBinding2.
            return new MessageLeftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_left is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGERIGHT: {
          if ("layout/fragment_message_right_0".equals(tag)) {
            return new FragmentMessageRightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTILEFT: {
          if ("layout/item_multi_left_0".equals(tag)) {
            return new MessageLeftItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIRIGHT: {
          if ("layout/item_multi_right_0".equals(tag)) {
            return new MessageRightItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_right is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and no case builds a binding from several views. After
    // that check, every layout id returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gets from the map miss below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 7, and that null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baidu.idl.face.platform.ui.DataBinderMapperImpl());
    result.add(new com.loongwind.ardf.recycleview.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because this is a nested class, its static block fills sKeys on first access to the table
   * rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is the "_all" entry, and the other seven names are the binding variables used by this
      // module's layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "item");
      sKeys.put(3, "mMessageLeftItemViewModel");
      sKeys.put(4, "mMessageRightItemViewModel");
      sKeys.put(5, "messageLeftViewModel");
      sKeys.put(6, "messageRightViewModel");
      sKeys.put(7, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * These keys are the same tag strings that getDataBinder compares against, and each maps back
     * to the resource id it came from.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_message_details_0", R.layout.activity_message_details);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_message_left_0", R.layout.fragment_message_left);
      sKeys.put("layout/fragment_message_right_0", R.layout.fragment_message_right);
      sKeys.put("layout/item_multi_left_0", R.layout.item_multi_left);
      sKeys.put("layout/item_multi_right_0", R.layout.item_multi_right);
    }
  }
}
