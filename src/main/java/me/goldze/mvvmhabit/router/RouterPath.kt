/*
 * Holds compile-time route strings grouped by module. Each nested class's companion keeps a
 * private prefix and builds every public path as that prefix plus an activity name, so all paths
 * in a group share one leading segment. The groups share no state and need no call order.
 */
package me.goldze.mvvmhabit.router

object RouterPath {
    /**
     * The nested classes serve only as namespaces, and their companion objects let callers write
     * RouterPath.App.path_main.
     */
    class App {
        companion object {
            /**
             * Private, so callers only see full paths. Changing it moves every path in this group,
             * e.g. path_main is "/App/MainActivity".
             */
            private const val PATH = "/App"
            /**
             * PATH is itself const, so this template is folded into a plain constant at compile
             * time and can be used wherever a constant is required.
             */
            const val path_main = "${PATH}/MainActivity"
            const val path_login = "${PATH}/LoginActivity"
            const val path_show = "${PATH}/ShowActivity"
        }
    }

    class Home {
        companion object {
            /**
             * For example, path_tman resolves to "/Home/TemplateManagementActivity".
             */
            private const val PATH = "/Home"
            const val path_tman = "${PATH}/TemplateManagementActivity"
            const val path_save_template = "${PATH}/SaveTemplateActivity"
            const val path_scan2 = "${PATH}/MyScan2Activity"
            const val path_file_editing = "${PATH}/FileEditingActivity"
            const val path_scanIt = "${PATH}/ScanItActivity"
            const val path_template_mall_detail = "${PATH}/TemplateMallDetailActivity"
            const val path_notes_more = "${PATH}/NotesMoreActivity"
            const val path_pc_login = "${PATH}/PcLoginActivity"
        }
    }

    class Contract {
        companion object {
            /**
             * Each Contract path starts with this segment, e.g. path_notes is
             * "/Contract/NotesActivity".
             */
            private const val PATH = "/Contract"
            const val path_contract1 = "${PATH}/Read1Activity"
            const val path_contract2 = "${PATH}/Read2Activity"
            //备忘录
            const val path_notes = "${PATH}/NotesActivity"
            //发起合同
            const val path_initiating = "${PATH}/InitiatingTheContractActivity"
            //审批管理
            const val path_approval = "${PATH}/ApprovalActivity"
            //添加签署方
            const val path_addSigner = "${PATH}/AddSignerActivity"
            //凭证账本
            const val path_voucher = "${PATH}/VoucherActivity"
        }
    }

    class My {
        companion object {
            /**
             * Every My path is built on this prefix, e.g. path_vip is "/My/VipActivity".
             */
            private const val PATH = "/My"
            /**
             * Resolves to "/My/WebViewActivity".
             */
            const val path_web = "${PATH}/WebViewActivity"
            //印章管理
            const val path_seal_management = "${PATH}/SealManagementActivity"
            //添加印章
            const val path_addseal = "${PATH}/AddSealActivity"
            //手写签名
            const val path_handseal = "${PATH}/HandwrittenSignatureActivity"
            //会员
            const val path_vip = "${PATH}/VipActivity"
            //通讯录
            const val path_contact = "${PATH}/ContactListActivity"
            //消费记录、扣费明细
            const val path_deduction = "${PATH}/DeductionDetailsActivity"
            //反馈详情
            const val path_fb_details = "${PATH}/FeedbackDetailsActivity"
            //身份信息录入
            const val path_cerification_infor = "${PATH}/CertificationInformationActivity"
            //身份信息录入
            const val path_cerification = "${PATH}/CertificationActivity"
            //创建企业
            const val path_Createabusiness = "${PATH}/CreateabusinessActivity"
            //成功
            const val path_success = "${PATH}/SuccessfullActivity"
            //短信验证
            const val path_smsVerification = "${PATH}/SmsVerificationActivity"
            //webVideo
            const val path_web_video = "${PATH}/WebVideoActivity"
            //buyHistory
            const val path_buy_history = "${PATH}/BuyHistoryActivity"
        }
    }
}
