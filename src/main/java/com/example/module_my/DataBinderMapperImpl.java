/*
 * Turns this module's layout resources into their data-binding classes and back. getDataBinder
 * maps a layout resource id to a local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding,
 * returning null for layouts it does not list. getLayoutId looks up a tag string in
 * InnerLayoutIdLookup to get the resource id, and convertBrIdToString turns binding variable ids
 * into names. The constants, both tables and the switch must list the same 44 layouts; a layout
 * missing from the first table or from the switch makes getDataBinder return null.
 */
package com.example.module_my;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AboutActivityBinding;
import unnamed.AddMemberActivityBinding;
import unnamed.AddMemberBinding;
import unnamed.AddSealActivityBinding;
import unnamed.AssignPermissionsActivityBinding;
import unnamed.AssignPermissionsDetailsBinding;
import unnamed.AssignPermissionsListBinding2;
import unnamed.ActivityBindEmailBinding;
import unnamed.BindMobileBindingImpl;
import unnamed.BusinessSetBinding;
import unnamed.BuyHistoryBinding;
import unnamed.CertificationBindingImpl;
import unnamed.CertificationInformationBindingImpl;
import unnamed.ChangeCompanyActivityBinding;
import unnamed.ChooseStaffBinding;
import unnamed.CompanyDetailsBinding;
import unnamed.ContactListBinding;
import unnamed.ContactManagementBinding;
import unnamed.ContractRemindersBinding;
import unnamed.CreateBusinessBinding;
import unnamed.ActivityDeductionDetailsBinding;
import unnamed.DeductionRulesBinding;
import unnamed.DraftActivityBinding;
import unnamed.EnterpriseBinding;
import unnamed.FeedbackBindingImpl;
import unnamed.FriendDetailsBindingImpl;
import unnamed.SignatureActivityBinding;
import unnamed.IndustryBinding;
import unnamed.ActivityNoticeBindingImpl;
import unnamed.ProfileStBinding;
import unnamed.SealManagementBinding;
import unnamed.SmsVerificationBinding;
import unnamed.SuccessfullBinding;
import unnamed.UpdateMobileBinding;
import unnamed.UserSetBindingImpl;
import unnamed.UserSet2BindingImpl;
import unnamed.VipBinding;
import unnamed.WebVideoBinding;
import unnamed.WebViewBinding;
import unnamed.CompanyMemberItemBinding;
import unnamed.CompanyItemBinding;
import unnamed.ContactItemManagementBinding;
import unnamed.DraftItemBinding;
import unnamed.MyBindingImpl;

/**
 * Holds no instance state; every lookup uses static tables filled when the classes load, so any
 * instance behaves the same.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get gives 0 for a missing key, and getDataBinder
   * reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;
  private static final int LAYOUT_ACTIVITYADDMEMBER = 2;
  private static final int LAYOUT_ACTIVITYADDMEMBERSERCH = 3;
  private static final int LAYOUT_ACTIVITYADDSEAL = 4;
  private static final int LAYOUT_ACTIVITYASSIGNPERMISSIONS = 5;
  private static final int LAYOUT_ACTIVITYASSIGNPERMISSIONSDETAILS = 6;
  private static final int LAYOUT_ACTIVITYASSIGNPERMISSIONSLIST = 7;
  private static final int LAYOUT_ACTIVITYBINDEMAIL = 8;
  private static final int LAYOUT_ACTIVITYBINDMOBILE = 9;
  private static final int LAYOUT_ACTIVITYBUSINESSSET = 10;
  private static final int LAYOUT_ACTIVITYBUYHISTORY = 11;
  private static final int LAYOUT_ACTIVITYCERTIFICATION = 12;
  private static final int LAYOUT_ACTIVITYCERTIFICATIONINFORMATION = 13;
  private static final int LAYOUT_ACTIVITYCHANGECOMPANY = 14;
  private static final int LAYOUT_ACTIVITYCHOOSESTAFF = 15;
  private static final int LAYOUT_ACTIVITYCOMPANYDETAILS = 16;
  private static final int LAYOUT_ACTIVITYCONTACTLIST = 17;
  private static final int LAYOUT_ACTIVITYCONTACTMANAGEMENT = 18;
  private static final int LAYOUT_ACTIVITYCONTRACTREMINDERS = 19;
  private static final int LAYOUT_ACTIVITYCREATEABUSINESS = 20;
  private static final int LAYOUT_ACTIVITYDEDUCTIONDETAILS = 21;
  private static final int LAYOUT_ACTIVITYDEDUCTIONRULES = 22;
  private static final int LAYOUT_ACTIVITYDRAFT = 23;
  private static final int LAYOUT_ACTIVITYENTERPRISE = 24;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 25;
  private static final int LAYOUT_ACTIVITYFRIENDDETAILS = 26;
  private static final int LAYOUT_ACTIVITYHANDWRITTENSIGNATURE = 27;
  private static final int LAYOUT_ACTIVITYINDUSTRY = 28;
  private static final int LAYOUT_ACTIVITYNOTICE = 29;
  private static final int LAYOUT_ACTIVITYPROFILEST = 30;
  private static final int LAYOUT_ACTIVITYSEALMANAGEMENT = 31;
  private static final int LAYOUT_ACTIVITYSMSVERIFICATION = 32;
  private static final int LAYOUT_ACTIVITYSUCCESSFULL = 33;
  private static final int LAYOUT_ACTIVITYUPDATEMOBILE = 34;
  private static final int LAYOUT_ACTIVITYUSERSET = 35;
  private static final int LAYOUT_ACTIVITYUSERSET2 = 36;
  private static final int LAYOUT_ACTIVITYVIP = 37;
  private static final int LAYOUT_ACTIVITYWEBVIDEO = 38;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 39;
  private static final int LAYOUT_COMPANYFRIENDITEM = 40;
  private static final int LAYOUT_COMPANYITEM = 41;
  private static final int LAYOUT_CONTACTITEMMANAGEMENT = 42;
  private static final int LAYOUT_DRAFTITEM = 43;
  /**
   * Highest local id; ids run from 1 to 44 without gaps, matching the capacity of 44 given to both
   * lookup tables.
   */
  private static final int LAYOUT_FRAGMENTMY = 44;

  // Maps layout resource ids to the local switch ids above
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Each put pairs an R.layout id with its local constant, e.g. R.layout.activity_about_us with
    // 1; if two resource ids were equal, only the later mapping would remain.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_add_member, LAYOUT_ACTIVITYADDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_add_member_serch, LAYOUT_ACTIVITYADDMEMBERSERCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_add_seal, LAYOUT_ACTIVITYADDSEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_assign_permissions, LAYOUT_ACTIVITYASSIGNPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_assign_permissions_details, LAYOUT_ACTIVITYASSIGNPERMISSIONSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_assign_permissions_list, LAYOUT_ACTIVITYASSIGNPERMISSIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_bind_email, LAYOUT_ACTIVITYBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_bind_mobile, LAYOUT_ACTIVITYBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_business_set, LAYOUT_ACTIVITYBUSINESSSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_buy_history, LAYOUT_ACTIVITYBUYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_certification, LAYOUT_ACTIVITYCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_certification_information, LAYOUT_ACTIVITYCERTIFICATIONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_change_company, LAYOUT_ACTIVITYCHANGECOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_choose_staff, LAYOUT_ACTIVITYCHOOSESTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_company_details, LAYOUT_ACTIVITYCOMPANYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_contact_list, LAYOUT_ACTIVITYCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_contact_management, LAYOUT_ACTIVITYCONTACTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_contract_reminders, LAYOUT_ACTIVITYCONTRACTREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_createabusiness, LAYOUT_ACTIVITYCREATEABUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_deduction_details, LAYOUT_ACTIVITYDEDUCTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_deduction_rules, LAYOUT_ACTIVITYDEDUCTIONRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_draft, LAYOUT_ACTIVITYDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_enterprise, LAYOUT_ACTIVITYENTERPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_friend_details, LAYOUT_ACTIVITYFRIENDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_handwritten_signature, LAYOUT_ACTIVITYHANDWRITTENSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_industry, LAYOUT_ACTIVITYINDUSTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_profile_st, LAYOUT_ACTIVITYPROFILEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_seal_management, LAYOUT_ACTIVITYSEALMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_sms_verification, LAYOUT_ACTIVITYSMSVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_successfull, LAYOUT_ACTIVITYSUCCESSFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_update_mobile, LAYOUT_ACTIVITYUPDATEMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_user_set, LAYOUT_ACTIVITYUSERSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_user_set2, LAYOUT_ACTIVITYUSERSET2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_web_video, LAYOUT_ACTIVITYWEBVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.company_friend_item, LAYOUT_COMPANYFRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.company_item, LAYOUT_COMPANYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.contact_item_management, LAYOUT_CONTACTITEMMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.draft_item, LAYOUT_DRAFTITEM);
    // Last entry, local id 44, bringing the table to its declared capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_my.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
  }

  /**
   * Takes no arguments and sets nothing; every method works from the static tables.
   */
  public DataBinderMapperImpl() {
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Builds a fresh list on each call; the capacity of 9 equals the nine mappers added below.
    final ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(9);
    // Each entry is the mapper of another package and covers layouts that this class does not
    // list.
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any id not put into the table, such as a layout from another
    // module, and that skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding is chosen by both the layout id and the tag read from the root view passed in.
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root view has no tag fails here with a RuntimeException instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with equals against one exact string, so a non-String tag or a
      // suffix other than _0 throws IllegalArgumentException with the received tag in its message.
      switch(localizedLayoutId) {
        // Local id 1; the single accepted tag yields an AboutActivityBinding built over the given
        // component and view.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if("layout/activity_about_us_0".equals(tag)) {
            return new AboutActivityBinding(component, view);
          }
          // Reached when the tag is set but differs from the expected string, for example a tag
          // belonging to another layout inflated under this id.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMEMBER: {
          if("layout/activity_add_member_0".equals(tag)) {
            return new AddMemberActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_member is invalid. Received: " + tag);
        }
        // Local id 3: activity_add_member_serch is bound by AddMemberBinding, whose name does not
        // follow the layout name, while local id 2 builds AddMemberActivityBinding.
        case  LAYOUT_ACTIVITYADDMEMBERSERCH: {
          if("layout/activity_add_member_serch_0".equals(tag)) {
            return new AddMemberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_member_serch is invalid. Received: " + tag);
        }
        // Local id 4; a tag such as "layout/activity_add_seal_1" would reach the throw below, not
        // a second variant.
        case  LAYOUT_ACTIVITYADDSEAL: {
          if("layout/activity_add_seal_0".equals(tag)) {
            return new AddSealActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_seal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSIGNPERMISSIONS: {
          if("layout/activity_assign_permissions_0".equals(tag)) {
            return new AssignPermissionsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assign_permissions is invalid. Received: " + tag);
        }
        // Local id 6; the details and list layouts each have their own case and tag string, and
        // equals needs the full string, so neither tag is accepted for the other or for local id
        // 5.
        case  LAYOUT_ACTIVITYASSIGNPERMISSIONSDETAILS: {
          if("layout/activity_assign_permissions_details_0".equals(tag)) {
            return new AssignPermissionsDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assign_permissions_details is invalid. Received: " + tag);
        }
        // Local id 7 builds AssignPermissionsListBinding2, the class name as imported.
        case  LAYOUT_ACTIVITYASSIGNPERMISSIONSLIST: {
          if("layout/activity_assign_permissions_list_0".equals(tag)) {
            return new AssignPermissionsListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assign_permissions_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDEMAIL: {
          if("layout/activity_bind_email_0".equals(tag)) {
            return new ActivityBindEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
        }
        // Local id 9; this case and eight others build a class ending in Impl, while most cases
        // build the binding class named in the imports without that suffix.
        case  LAYOUT_ACTIVITYBINDMOBILE: {
          if("layout/activity_bind_mobile_0".equals(tag)) {
            return new BindMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSINESSSET: {
          if("layout/activity_business_set_0".equals(tag)) {
            return new BusinessSetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYHISTORY: {
          if("layout/activity_buy_history_0".equals(tag)) {
            return new BuyHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFICATION: {
          if("layout/activity_certification_0".equals(tag)) {
            return new CertificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certification is invalid. Received: " + tag);
        }
        // Local id 13; its tag starts with the same text as the tag for local id 12, but equals
        // compares the whole string, so the two never swap.
        case  LAYOUT_ACTIVITYCERTIFICATIONINFORMATION: {
          if("layout/activity_certification_information_0".equals(tag)) {
            return new CertificationInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certification_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGECOMPANY: {
          if("layout/activity_change_company_0".equals(tag)) {
            return new ChangeCompanyActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSESTAFF: {
          if("layout/activity_choose_staff_0".equals(tag)) {
            return new ChooseStaffBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYDETAILS: {
          if("layout/activity_company_details_0".equals(tag)) {
            return new CompanyDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTLIST: {
          if("layout/activity_contact_list_0".equals(tag)) {
            return new ContactListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTMANAGEMENT: {
          if("layout/activity_contact_management_0".equals(tag)) {
            return new ContactManagementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTRACTREMINDERS: {
          if("layout/activity_contract_reminders_0".equals(tag)) {
            return new ContractRemindersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contract_reminders is invalid. Received: " + tag);
        }
        // Local id 20: layout activity_createabusiness builds CreateBusinessBinding.
        case  LAYOUT_ACTIVITYCREATEABUSINESS: {
          if("layout/activity_createabusiness_0".equals(tag)) {
            return new CreateBusinessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_createabusiness is invalid. Received: " + tag);
        }
        // Local id 21 builds ActivityDeductionDetailsBinding, one of three classes here that keep
        // an Activity prefix; most drop it.
        case  LAYOUT_ACTIVITYDEDUCTIONDETAILS: {
          if("layout/activity_deduction_details_0".equals(tag)) {
            return new ActivityDeductionDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deduction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEDUCTIONRULES: {
          if("layout/activity_deduction_rules_0".equals(tag)) {
            return new DeductionRulesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deduction_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAFT: {
          if("layout/activity_draft_0".equals(tag)) {
            return new DraftActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERPRISE: {
          if("layout/activity_enterprise_0".equals(tag)) {
            return new EnterpriseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enterprise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if("layout/activity_feedback_0".equals(tag)) {
            return new FeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDDETAILS: {
          if("layout/activity_friend_details_0".equals(tag)) {
            return new FriendDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_details is invalid. Received: " + tag);
        }
        // Local id 27: layout activity_handwritten_signature builds SignatureActivityBinding.
        case  LAYOUT_ACTIVITYHANDWRITTENSIGNATURE: {
          if("layout/activity_handwritten_signature_0".equals(tag)) {
            return new SignatureActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_handwritten_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDUSTRY: {
          if("layout/activity_industry_0".equals(tag)) {
            return new IndustryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_industry is invalid. Received: " + tag);
        }
        // Local id 29 builds ActivityNoticeBindingImpl, which has both the Activity prefix and the
        // Impl suffix.
        case  LAYOUT_ACTIVITYNOTICE: {
          if("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEST: {
          if("layout/activity_profile_st_0".equals(tag)) {
            return new ProfileStBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_st is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEALMANAGEMENT: {
          if("layout/activity_seal_management_0".equals(tag)) {
            return new SealManagementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seal_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSVERIFICATION: {
          if("layout/activity_sms_verification_0".equals(tag)) {
            return new SmsVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUCCESSFULL: {
          if("layout/activity_successfull_0".equals(tag)) {
            return new SuccessfullBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_successfull is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEMOBILE: {
          if("layout/activity_update_mobile_0".equals(tag)) {
            return new UpdateMobileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSET: {
          if("layout/activity_user_set_0".equals(tag)) {
            return new UserSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_set is invalid. Received: " + tag);
        }
        // Local id 36; activity_user_set2 has its own tag, and the tag
        // "layout/activity_user_set_0" arriving here throws instead of falling back to local id
        // 35.
        case  LAYOUT_ACTIVITYUSERSET2: {
          if("layout/activity_user_set2_0".equals(tag)) {
            return new UserSet2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_set2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if("layout/activity_vip_0".equals(tag)) {
            return new VipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIDEO: {
          if("layout/activity_web_video_0".equals(tag)) {
            return new WebVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_web_view_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // Local id 40: layout company_friend_item builds CompanyMemberItemBinding; from here to
        // the end the layout names lack the activity_ prefix.
        case  LAYOUT_COMPANYFRIENDITEM: {
          if("layout/company_friend_item_0".equals(tag)) {
            return new CompanyMemberItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_friend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYITEM: {
          if("layout/company_item_0".equals(tag)) {
            return new CompanyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTITEMMANAGEMENT: {
          if("layout/contact_item_management_0".equals(tag)) {
            return new ContactItemManagementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_item_management is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAFTITEM: {
          if("layout/draft_item_0".equals(tag)) {
            return new DraftItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for draft_item is invalid. Received: " + tag);
        }
        // Local id 44, the last case: layout fragment_my builds MyBindingImpl.
        case  LAYOUT_FRAGMENTMY: {
          if("layout/fragment_my_0".equals(tag)) {
            return new MyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids missing from the table and for listed ids with no matching case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a listed layout with a tagged first view ends at return null;
      // an untagged first view still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup builds its map; for example "layout/fragment_my_0"
    // yields R.layout.fragment_my.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing means an unknown tag returns 0 instead of throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 4, and that null is passed back to the
    // caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps numeric binding variable ids to their names; the names are in alphabetical order, with
   * _all first.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 5 matches the five entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is "_all", and the ids then follow the names in order, e.g. 4 is "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "item");
      sKeys.put(3, "itemViewModel");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Because this is a nested holder class, its 44-entry map is built only when getLayoutId first
   * touches it, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 44 up to a 64-slot table with a resize threshold of 48, so the
     * 44 puts below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // The keys are the same tag strings the switch in getDataBinder checks, and each maps back
      // to the resource id that the first table maps forward, e.g. "layout/activity_about_us_0" to
      // R.layout.activity_about_us, local id 1.
      sKeys.put("layout/activity_about_us_0", com.example.module_my.R.layout.activity_about_us);
      sKeys.put("layout/activity_add_member_0", com.example.module_my.R.layout.activity_add_member);
      sKeys.put("layout/activity_add_member_serch_0", com.example.module_my.R.layout.activity_add_member_serch);
      sKeys.put("layout/activity_add_seal_0", com.example.module_my.R.layout.activity_add_seal);
      sKeys.put("layout/activity_assign_permissions_0", com.example.module_my.R.layout.activity_assign_permissions);
      sKeys.put("layout/activity_assign_permissions_details_0", com.example.module_my.R.layout.activity_assign_permissions_details);
      sKeys.put("layout/activity_assign_permissions_list_0", com.example.module_my.R.layout.activity_assign_permissions_list);
      sKeys.put("layout/activity_bind_email_0", com.example.module_my.R.layout.activity_bind_email);
      sKeys.put("layout/activity_bind_mobile_0", com.example.module_my.R.layout.activity_bind_mobile);
      sKeys.put("layout/activity_business_set_0", com.example.module_my.R.layout.activity_business_set);
      sKeys.put("layout/activity_buy_history_0", com.example.module_my.R.layout.activity_buy_history);
      sKeys.put("layout/activity_certification_0", com.example.module_my.R.layout.activity_certification);
      sKeys.put("layout/activity_certification_information_0", com.example.module_my.R.layout.activity_certification_information);
      sKeys.put("layout/activity_change_company_0", com.example.module_my.R.layout.activity_change_company);
      sKeys.put("layout/activity_choose_staff_0", com.example.module_my.R.layout.activity_choose_staff);
      sKeys.put("layout/activity_company_details_0", com.example.module_my.R.layout.activity_company_details);
      sKeys.put("layout/activity_contact_list_0", com.example.module_my.R.layout.activity_contact_list);
      sKeys.put("layout/activity_contact_management_0", com.example.module_my.R.layout.activity_contact_management);
      sKeys.put("layout/activity_contract_reminders_0", com.example.module_my.R.layout.activity_contract_reminders);
      sKeys.put("layout/activity_createabusiness_0", com.example.module_my.R.layout.activity_createabusiness);
      sKeys.put("layout/activity_deduction_details_0", com.example.module_my.R.layout.activity_deduction_details);
      sKeys.put("layout/activity_deduction_rules_0", com.example.module_my.R.layout.activity_deduction_rules);
      sKeys.put("layout/activity_draft_0", com.example.module_my.R.layout.activity_draft);
      sKeys.put("layout/activity_enterprise_0", com.example.module_my.R.layout.activity_enterprise);
      sKeys.put("layout/activity_feedback_0", com.example.module_my.R.layout.activity_feedback);
      sKeys.put("layout/activity_friend_details_0", com.example.module_my.R.layout.activity_friend_details);
      sKeys.put("layout/activity_handwritten_signature_0", com.example.module_my.R.layout.activity_handwritten_signature);
      sKeys.put("layout/activity_industry_0", com.example.module_my.R.layout.activity_industry);
      sKeys.put("layout/activity_notice_0", com.example.module_my.R.layout.activity_notice);
      sKeys.put("layout/activity_profile_st_0", com.example.module_my.R.layout.activity_profile_st);
      sKeys.put("layout/activity_seal_management_0", com.example.module_my.R.layout.activity_seal_management);
      sKeys.put("layout/activity_sms_verification_0", com.example.module_my.R.layout.activity_sms_verification);
      sKeys.put("layout/activity_successfull_0", com.example.module_my.R.layout.activity_successfull);
      sKeys.put("layout/activity_update_mobile_0", com.example.module_my.R.layout.activity_update_mobile);
      sKeys.put("layout/activity_user_set_0", com.example.module_my.R.layout.activity_user_set);
      sKeys.put("layout/activity_user_set2_0", com.example.module_my.R.layout.activity_user_set2);
      sKeys.put("layout/activity_vip_0", com.example.module_my.R.layout.activity_vip);
      sKeys.put("layout/activity_web_video_0", com.example.module_my.R.layout.activity_web_video);
      sKeys.put("layout/activity_web_view_0", com.example.module_my.R.layout.activity_web_view);
      sKeys.put("layout/company_friend_item_0", com.example.module_my.R.layout.company_friend_item);
      sKeys.put("layout/company_item_0", com.example.module_my.R.layout.company_item);
      sKeys.put("layout/contact_item_management_0", com.example.module_my.R.layout.contact_item_management);
      sKeys.put("layout/draft_item_0", com.example.module_my.R.layout.draft_item);
      // Last of the 44 keys; a layout added to the first table and the switch also needs its tag
      // here, or getLayoutId returns 0 for it.
      sKeys.put("layout/fragment_my_0", com.example.module_my.R.layout.fragment_my);
    }
  }
}
