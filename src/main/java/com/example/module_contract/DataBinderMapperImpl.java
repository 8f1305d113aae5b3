/*
 * Turns an inflated layout's root view into its matching binding object, and answers the reverse
 * lookups that the data binding runtime asks of a mapper. getDataBinder takes a layout resource
 * id, turns it into a small index through layoutIdByResource, checks that the root view's tag
 * equals the expected "layout/<name>_0" string, and then builds the matching binding class.
 * getLayoutId goes the other way, from a tag string to a resource id, through LayoutTags, and
 * convertBrIdToString turns numeric binding ids into names through BrIdNames. collectDependencies
 * lists the mappers of other modules whose layouts this one does not handle. Every table is static
 * and filled once during class initialization, so the lookups only read shared state.
 */
package com.example.module_contract;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.Read1Binding;
import unnamed.ActivityAddSignerBinding;
import unnamed.ActivityRead2Binding;
import unnamed.ApprovalLayoutBindingImpl;
import unnamed.SignSuccessfulActivityBinding;
import unnamed.ActivityApproverBinding2;
import unnamed.ActivitySignedAreaBinding2;
import unnamed.ActivityAuditBinding2;
import unnamed.ActivityVoucherBinding2;
import unnamed.ActivityChooseBinding;
import unnamed.FragmentContractBindingImpl;
import unnamed.ActivityContractListBinding2;
import unnamed.ItemContract2Binding2;
import unnamed.ActivityContractOfTheEnterpriseBindingImpl;
import unnamed.ItemContractBinding;
import unnamed.InitiatingTheContractBinding;
import unnamed.ClickableItemBinding;
import unnamed.ActivityMoveToBindingImpl;
import unnamed.ItemContractFootMovetoBinding;
import unnamed.ActivityMyContractBindingImpl;
import unnamed.NotesApproverViewModelBindingImpl;
import unnamed.ActivityNotesBinding;

/**
 * Each layout is listed in three places: layoutIdByResource, a switch case in getDataBinder, and
 * LayoutTags. Adding or removing a layout means changing all three together, or lookups will
 * disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps a layout resource id to the index used by the switch in getDataBinder.
  private static final SparseIntArray layoutIdByResource;
  static {
    // The capacity of 22 matches the 22 entries below. The indices start at 1 because
    // SparseIntArray.get returns 0 for a missing key, so 0 has to mean "not handled here".
    layoutIdByResource = new SparseIntArray(22);
    // Worked example: R.layout.activity_add_signer maps to 1, which selects case 1 and builds
    // ActivityAddSignerBinding, provided the view's tag is "layout/activity_add_signer_0".
    layoutIdByResource.put(R.layout.activity_add_signer, 1);
    layoutIdByResource.put(R.layout.activity_approval, 2);
    layoutIdByResource.put(R.layout.activity_approver, 3);
    layoutIdByResource.put(R.layout.activity_audit, 4);
    layoutIdByResource.put(R.layout.activity_choose, 5);
    layoutIdByResource.put(R.layout.activity_contract_list, 6);
    layoutIdByResource.put(R.layout.activity_contract_of_the_enterprise, 7);
    layoutIdByResource.put(R.layout.activity_initiating_the_contract, 8);
    layoutIdByResource.put(R.layout.activity_move_to, 9);
    layoutIdByResource.put(R.layout.activity_my_contract, 10);
    layoutIdByResource.put(R.layout.activity_notes, 11);
    layoutIdByResource.put(R.layout.activity_notes_approver, 12);
    layoutIdByResource.put(R.layout.activity_read1, 13);
    layoutIdByResource.put(R.layout.activity_read2, 14);
    layoutIdByResource.put(R.layout.activity_sign_successful, 15);
    layoutIdByResource.put(R.layout.activity_signed_area, 16);
    layoutIdByResource.put(R.layout.activity_voucher, 17);
    layoutIdByResource.put(R.layout.fragment_contract, 18);
    layoutIdByResource.put(R.layout.item_contract, 19);
    layoutIdByResource.put(R.layout.item_contract2, 20);
    layoutIdByResource.put(R.layout.item_contract_foot, 21);
    // The highest index, 22, must match the last case of the switch in getDataBinder.
    layoutIdByResource.put(R.layout.item_contract_foot_moveto, 22);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // Each entry is a mapper for another library or module, so layouts this class returns null for
    // can still be resolved by one of them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.artifex.mupdf.DataBinderMapperImpl());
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id that is not in the table yields 0, not an exception.
    int localizedLayoutId = layoutIdByResource.get(layoutId);
    // Only indices 1 to 22 enter the switch, and any other layout falls through to the final
    // return null.
    if(localizedLayoutId > 0) {
      // The tag on the root view identifies which layout variant was inflated. Without it the
      // binding class cannot be chosen, so a missing tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. A known layout whose view carries any other tag
      // throws IllegalArgumentException, so a mismatched view is never silently bound.
      switch(localizedLayoutId) {
        case 1: {
          if ("layout/activity_add_signer_0".equals(tag)) {
            return new ActivityAddSignerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_signer is invalid. Received: " + tag);
        }
        // The binding class names do not always follow the layout name: activity_approval builds
        // ApprovalLayoutBindingImpl. Keep each index paired with its class when editing.
        case 2: {
          if ("layout/activity_approval_0".equals(tag)) {
            return new ApprovalLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_approval is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/activity_approver_0".equals(tag)) {
            return new ActivityApproverBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_approver is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/activity_audit_0".equals(tag)) {
            return new ActivityAuditBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_audit is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/activity_choose_0".equals(tag)) {
            return new ActivityChooseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/activity_contract_list_0".equals(tag)) {
            return new ActivityContractListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contract_list is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/activity_contract_of_the_enterprise_0".equals(tag)) {
            return new ActivityContractOfTheEnterpriseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contract_of_the_enterprise is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/activity_initiating_the_contract_0".equals(tag)) {
            return new InitiatingTheContractBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_initiating_the_contract is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/activity_move_to_0".equals(tag)) {
            return new ActivityMoveToBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_move_to is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/activity_my_contract_0".equals(tag)) {
            return new ActivityMyContractBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_contract is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/activity_notes_0".equals(tag)) {
            return new ActivityNotesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notes is invalid. Received: " + tag);
        }
        // Index 12, activity_notes_approver, builds NotesApproverViewModelBindingImpl, while index
        // 11, activity_notes, builds ActivityNotesBinding; the two are separate layouts with
        // separate classes.
        case 12: {
          if ("layout/activity_notes_approver_0".equals(tag)) {
            return new NotesApproverViewModelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notes_approver is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/activity_read1_0".equals(tag)) {
            return new Read1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_read1 is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/activity_read2_0".equals(tag)) {
            return new ActivityRead2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_read2 is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/activity_sign_successful_0".equals(tag)) {
            return new SignSuccessfulActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_successful is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/activity_signed_area_0".equals(tag)) {
            return new ActivitySignedAreaBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_signed_area is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/activity_voucher_0".equals(tag)) {
            return new ActivityVoucherBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_voucher is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/fragment_contract_0".equals(tag)) {
            return new FragmentContractBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contract is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/item_contract_0".equals(tag)) {
            return new ItemContractBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_contract is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/item_contract2_0".equals(tag)) {
            return new ItemContract2Binding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_contract2 is invalid. Received: " + tag);
        }
        // item_contract_foot builds ClickableItemBinding, and its sibling
        // item_contract_foot_moveto at index 22 has a class of its own.
        case 21: {
          if ("layout/item_contract_foot_0".equals(tag)) {
            return new ClickableItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_contract_foot is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/item_contract_foot_moveto_0".equals(tag)) {
            return new ItemContractFootMovetoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_contract_foot_moveto is invalid. Received: " + tag);
        }
      }
    }
    // Returning null rather than throwing tells the caller that this mapper does not handle the
    // layout, so another mapper from collectDependencies can be tried.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any table lookup, so views[0] below is never read
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Since no layout in this mapper is built from several
      // root views, every path through this overload ends in null, and the tag check is the only
      // one that can throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same "unknown" value as an unmapped tag, so the HashMap is never
    // queried with null.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_contract_0" returns R.layout.item_contract, while
    // "layout/item_contract_1" or any other unlisted string returns 0. Unboxing happens only after
    // the null check, so there is no NullPointerException.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 map to names, and any other id returns null because SparseArray.get returns null
    // for missing keys.
    String tmpVal = BrIdNames.idToBrName.get(localId);
    return tmpVal;
  }

  /**
   * As a nested holder class, its table is built by the JVM the first time convertBrIdToString
   * touches it, not when the outer class loads.
   */
  private static class BrIdNames {
    static final SparseArray<String> idToBrName;
    static {
      // The capacity of 4 matches the four ids put below.
      idToBrName = new SparseArray<String>(4);
      // Id 0, "_all", has the same value as BindingConstants.ALL.
      idToBrName.put(0, "_all");
      idToBrName.put(1, "handler");
      idToBrName.put(2, "item");
      idToBrName.put(3, "viewModel");
    }
  }

  /**
   * Holds the reverse of the tag checks in getDataBinder. It is initialized lazily on the first
   * getLayoutId call, in the same way as BrIdNames.
   */
  private static class LayoutTags {
    static final HashMap<String, Integer> tagToLayoutId;
    static {
      // The initial capacity of 22 is one slot per layout, although HashMap may still resize
      // because of its load factor.
      tagToLayoutId = new HashMap<String, Integer>(22);
      // Every key must match, character for character, the tag string that getDataBinder compares
      // for the same layout. A difference would make getLayoutId return 0 for a tag that
      // getDataBinder accepts.
      tagToLayoutId.put("layout/activity_add_signer_0", R.layout.activity_add_signer);
      tagToLayoutId.put("layout/activity_approval_0", R.layout.activity_approval);
      tagToLayoutId.put("layout/activity_approver_0", R.layout.activity_approver);
      tagToLayoutId.put("layout/activity_audit_0", R.layout.activity_audit);
      tagToLayoutId.put("layout/activity_choose_0", R.layout.activity_choose);
      tagToLayoutId.put("layout/activity_contract_list_0", R.layout.activity_contract_list);
      tagToLayoutId.put("layout/activity_contract_of_the_enterprise_0", R.layout.activity_contract_of_the_enterprise);
      tagToLayoutId.put("layout/activity_initiating_the_contract_0", R.layout.activity_initiating_the_contract);
      tagToLayoutId.put("layout/activity_move_to_0", R.layout.activity_move_to);
      tagToLayoutId.put("layout/activity_my_contract_0", R.layout.activity_my_contract);
      tagToLayoutId.put("layout/activity_notes_0", R.layout.activity_notes);
      tagToLayoutId.put("layout/activity_notes_approver_0", R.layout.activity_notes_approver);
      tagToLayoutId.put("layout/activity_read1_0", R.layout.activity_read1);
      tagToLayoutId.put("layout/activity_read2_0", R.layout.activity_read2);
      tagToLayoutId.put("layout/activity_sign_successful_0", R.layout.activity_sign_successful);
      tagToLayoutId.put("layout/activity_signed_area_0", R.layout.activity_signed_area);
      tagToLayoutId.put("layout/activity_voucher_0", R.layout.activity_voucher);
      tagToLayoutId.put("layout/fragment_contract_0", R.layout.fragment_contract);
      tagToLayoutId.put("layout/item_contract_0", R.layout.item_contract);
      tagToLayoutId.put("layout/item_contract2_0", R.layout.item_contract2);
      tagToLayoutId.put("layout/item_contract_foot_0", R.layout.item_contract_foot);
      // This is the last of the 22 entries, which pairs with index 22 in layoutIdByResource and
      // case 22 in the switch.
      tagToLayoutId.put("layout/item_contract_foot_moveto_0", R.layout.item_contract_foot_moveto);
    }
  }
}
