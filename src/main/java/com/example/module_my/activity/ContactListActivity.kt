/*
 * Shows the device's phone contacts in a letter-indexed list and lets the user either return a
 * picked number to the caller or invite a contact by text message. Contacts are read from the
 * contacts provider once READ_CONTACTS is granted, given a pinyin key and sorted, then passed to
 * both the recycler adapter and the side bar. For an invite, the dialog's share button stores the
 * cleaned number in pNumber and asks the view model for a URL. The URL observer then sends two SMS
 * messages, and the send-status receiver calls viewModel.invite with the same pNumber when the
 * first message is reported sent. The string in codes, taken from the launching intent, picks
 * which of these paths and message texts apply.
 */
package com.example.module_my.activity

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.telephony.SmsManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_my.BR
import com.example.module_my.R
import com.example.module_my.bean.ContactListBean
import com.example.module_my.view.WaveSideBarView
import com.google.gson.Gson
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.dialog.ShareDialog
import me.goldze.mvvmhabit.f
import unnamed.ActivityContactListBinding
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.EmojiUtils
import unnamed.ItemViewHolder
import unnamed.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.PinyinUtils
import unnamed.ToastUtils2

@Route(path = "/My/ContactListActivity")
class ContactListActivity : BaseActivity<ActivityContactListBinding, ContactListViewModel>() {
    /**
     * Action of the broadcast fired by the first SMS's sent-status PendingIntent; the same string
     * is added to intentfilter so ReceiverListner gets it.
     */
    private val SMS_SEND_ACTION = "SMS_SEND_ACTION"
    /**
     * Contact rows shared by readContacts, the adapter and the side bar; cleared and refilled on
     * each granted permission request.
     */
    lateinit var list: ArrayList<ContactListBean>
    lateinit var adapter : BaseRecyclerAdapter<ContactListBean>
    /**
     * Mode string from the launching intent, compared against fixed values to choose between
     * returning a number and the share/invite flow, and to pick the SMS text.
     */
    var codes = ""
    /**
     * Read only when codes is "1201"; otherwise it stays null, which findUrl receives as "" and
     * invite receives as null.
     */
    var contractId :String?= null
    /**
     * Cleaned number of the contact last shared, written by the dialog buttons and read later by
     * the URL observer and the receiver, so it must be set before findUrl or invite runs.
     */
    var pNumber = ""

    lateinit var receiverlistner: ReceiverListner
    lateinit var intentfilter: IntentFilter
    /**
     * Prevents registering twice, and prevents onDestroy from unregistering a receiver that was
     * never registered, which would throw.
     */
    private var receiverRegistered = false

    /**
     * Sends message and then message1 to number as two separate texts. Only the first carries a
     * sent-status PendingIntent for this app's SMS_SEND_ACTION, so the receiver reports on that
     * message alone. An exception from either send is shown as a toast and logged, and if the
     * first send throws the second is skipped.
     */
    private fun SendMsgIfSuc(number: String?, message: String?, message1: String?) {
        val smsManager: SmsManager = SmsManager.getDefault()
        val smsManager2: SmsManager = SmsManager.getDefault()

        try {
            val intent1 = Intent(SMS_SEND_ACTION)
            // Limiting the intent to this package means the broadcast reaches only this app, which
            // matches the not-exported registration below.
            intent1.setPackage(packageName)
            val sentIntent: PendingIntent = PendingIntent.getBroadcast(applicationContext,0, intent1, PendingIntent.FLAG_IMMUTABLE)
            // Both PendingIntents use request code 0 but wrap intents with different actions, so
            // one does not replace the other.
            val sentIntent1: PendingIntent = PendingIntent.getBroadcast(applicationContext,0, Intent(), PendingIntent.FLAG_IMMUTABLE)
            smsManager.sendTextMessage(number, null,message,sentIntent,  null);
            smsManager2.sendTextMessage(number, null,message1,sentIntent1,  null)
        } catch (e: Exception) {
      ToastUtils2.showShort(e.message);

            LogUtils.e("granted", "granted2" + Gson().toJson(e));
        }
        // The receiver is registered after the first send, once, and released in onDestroy. The
        // status broadcast is delivered asynchronously once the radio reports back.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from inside this app.
        if (!receiverRegistered) {
            intentfilter.addAction(SMS_SEND_ACTION);
            registerReceiver(receiverlistner, intentfilter, RECEIVER_NOT_EXPORTED);
            receiverRegistered = true
        }
    }

    /**
     * Handles the sent-status broadcast of the first SMS; resultCode is the code the SMS layer
     * attached to that broadcast.
     */
    inner class ReceiverListner(): BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                LogUtils.e("granted","granted3"+resultCode+"getResultData:"+resultData);
                when(resultCode){
                    // On a successful send the stored number is cleaned again and the invite is
                    // recorded with no custom text; for example "(012) 345-6" becomes "0123456".
                    Activity.RESULT_OK -> {
                        val pNumber1= pNumber.trim().replace("-", "").replace("+", "").replace(".", "").
                        replace(",", "").replace(";", "").replace("/", "").replace("*", "").
                        replace("(", "").replace(")", "")
                        viewModel.invite(pNumber1,null,codes,contractId);
                    }
                    else -> {
                        Toast.makeText(this@ContactListActivity, R.string.str_my_t197, Toast.LENGTH_SHORT).show();
                    }
                }
            }catch (e:Exception){
                Toast.makeText(this@ContactListActivity, R.string.str_my_t196, Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Requests READ_CONTACTS and, once it is granted, reloads list from the provider and passes it
     * to the adapter. The isInitialized check skips the append when the callback runs before
     * initViewObservable has created the adapter.
     */
    private fun iiData(){
        XXPermissions.with(this)
            .permission(Manifest.permission.READ_CONTACTS)
            .unchecked()
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // A partial grant is treated like a refusal, and nothing is read.
                    if (!all) {
                ToastUtils2.showShort(
                    this@ContactListActivity.getString(R.string.str_toast_t12))
                        return
                    }
                    list.clear()
                    readContacts()
                    LogUtils.e("totoJson", Gson().toJson(list));
                    if(::adapter.isInitialized){
                        adapter.appendList(list)
                    }
                    // If the recycler has no adapter, the !! throws and the empty catch swallows
                    // it.
                    try {
                        binding.recyclerView.getAdapter()!!.notifyDataSetChanged();
                    }catch (e:Exception){

                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // After a permanent refusal the system prompt can no longer be shown, so a
                    // dialog offers to open the permission settings page instead; a plain refusal
                    // only shows a toast.
                    if (never) {
                        ToastUtils2.showShort(R.string.str_my_t189)
                        val myDialog = ImageInputDialog(this@ContactListActivity, R.style.MyDialog);
                        myDialog.setTitle(getString(R.string.str_toast_t7));
                        myDialog.setMessage(getString(R.string.str_my_t190));
                        myDialog.setYesOnclickListener(this@ContactListActivity.getString(R.string.str_string_t22)) {
                            try {
                                XXPermissions.startPermissionActivity(
                                    this@ContactListActivity, permissions
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            myDialog.dismiss();
                        };
                        myDialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
                            myDialog.dismiss();
                        };
                        myDialog.show();

                    }else{
                        ToastUtils2.showShort(R.string.str_my_t191)

                    }
                }
            })
    }

    /**
     * Reads every phone row from the contacts provider into list and sorts it by pinyin key; a
     * contact with several numbers yields one bean per number.
     */
    private fun readContacts() {

            //name和number分别是联系人对象名字和号码










        var cursor: Cursor? = null;
        try {
            //查询接口，uri对应的并不是一个真实的路径，而是封装好的路径
             cursor = contentResolver.query(
                //ContactsContract.CommonDataKinds.Phone表示查询获取联系人电话。
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,//表示获取所有的字段，这里的字段名是联系人在系统数据库中的字段名字
                null,//不指定查询条件，获取所有的联系人信息
                null,
                null//对查询返回的结果不进行排序
            )
            // An exception anywhere in the loop ends reading but keeps the beans added so far, and
            // finally still closes the cursor.
            while (cursor!!.moveToNext()) {
                //getColumnIndex()表示按照指定的字段名字获取该字段的下标
                val contactName =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                //联系人的电话信息
                val contactTel =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                val bean: ContactListBean = ContactListBean()
                bean.name = contactName
                // Spaces and a "+86" prefix are removed, so "+86 123 4567" becomes "1234567".
                bean.number = contactTel.trim().replace(" ", "").replace("+86", "")
                var pinyin = PinyinUtils.getPinyin(contactName)
                // The first character of the pinyin decides the side-bar group; an uppercase
                // letter keeps the full pinyin as the key.
                var letter = pinyin.substring(0, 1)
                if (letter >= "A" && letter <= "Z") {
                    bean.pinyin = pinyin
                } else {
                    // Non-letter names get "#" when the whole pinyin is a number such as "12" or
                    // "-3.5", and "☆" otherwise.
                    val pattern = "-?\\d+(\\.\\d+)?" //小数
                    if (pinyin.matches(pattern.toRegex())) {
                        bean.pinyin = "#"
                    } else {
                        bean.pinyin = "☆"
                    }// 不是字母
                }

                list.add(bean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }finally {
            cursor?.close();
        }


        // PinyinComparator sorts in descending order and reverse flips it, so the final order is
        // ascending. For example, keys "B", "#", "A" sort to "B", "A", "#" and end as "#", "A",
        // "B"; "☆" sorts above the letters and ends up last.
        if (list!!.size > 1) {
            list.sortWith(PinyinComparator())
        }
        list!!.reverse();
        // The side bar takes each bean's letter through PinyinLetterGetter.
        binding.sideBarView.setData(list, PinyinLetterGetter(), 0);

    }
    /**
     * Orders by pinyin key in reverse natural String order by comparing o2 before o1; a null bean
     * throws.
     */
    class PinyinComparator : Comparator<ContactListBean> {
        override fun compare(o1: ContactListBean?, o2: ContactListBean?): Int =
            compareValues(o2!!.pinyin, o1!!.pinyin)
    }

    class PinyinLetterGetter : WaveSideBarView.LetterProvider<ContactListBean> {

        override fun letterGet(t: ContactListBean): String = t.pinyin

    }

    /**
     * codes is read from the intent, not from bundle, and only when the activity is recreated;
     * initParam reads it again in any case.
     */
    override fun initContentView(bundle: Bundle?): Int {
        if(bundle!=null){
            codes = intent.getStringExtra("codes") ?: "";
        }

        return R.layout.activity_contact_list
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun updateNetConnectionStatus(isConnected: Boolean?) {
    }

    /**
     * Reads the launch extras; contractId is loaded only when codes is "1201".
     */
    override fun initParam() {
        super.initParam()
        codes = intent.getStringExtra("codes") ?: "";
        if("1201".equals(codes)){
            contractId = intent.getStringExtra("contractId");
        }
    }

    /**
     * The receiver, filter and list are created here, before the permission request that fills
     * list.
     */
    override fun initData() {
        super.initData()
        receiverlistner = ReceiverListner();
        intentfilter = IntentFilter();
        list = arrayListOf<ContactListBean>();

        iiData()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Each row shows the name, a short avatar text and the number.
        adapter = object : BaseRecyclerAdapter<ContactListBean>(this, R.layout.item_contact_list) {

            override fun convert(helper: ItemViewHolder, item: ContactListBean, position: Int) {
                helper.setText(R.id.text, item.name.toString())
                // The avatar text is the first character when the name contains an emoji;
                // otherwise it is the first two characters, or one for a single-character name, so
                // "Anna" shows "An".
                if (EmojiUtils.containsEmoji(item.name)) {
                    helper.setText(R.id.text_img, item.name.substring(0, 1));
                } else {
                    if (item.name.length>=2){
                        if (EmojiUtils.containsEmoji(item.name.substring(0, 2))) {
                            helper.setText(R.id.text_img, item.name.substring(0, 1));
                        } else {
                            helper.setText(R.id.text_img, item.name.substring(0, 2));
                        }
                    }else{
                        helper.setText(R.id.text_img, item.name.substring(0, 1));
                    }

                }
                helper.setText(R.id.number, item.number.trim())
                f.onClick(helper.itemView){
                    // When codes is "0000", tapping a row returns the trimmed number to the caller
                    // with RESULT_OK and closes the screen; in every other mode it opens the share
                    // dialog.
                    if("0000".equals(codes)) {
                        val intentData = Intent();
                        intentData.putExtra("phone", true);
                        intentData.putExtra("type", 987)
                        intentData.putExtra("number", item.number.trim())
                        setResult(Activity.RESULT_OK, intentData);
                        finish();

                    }else{
                        val z1 = ShareDialog(this@ContactListActivity, R.style.MyDialog);
                        z1.setTitle(getString(R.string.str_my_t192));
                        z1.setMessage("");
                        z1.setMData(item.name, item.name, item.number);
                        z1.setCancelable(false);
                        // For a plain share the cleaned number is stored in pNumber first, because
                        // the URL observer sends the SMS to whatever pNumber holds when the URL
                        // arrives.
                        z1.setYesOnclickListener("分享") {
                            pNumber= item.number.trim().replace("-", "").replace("+", "").replace(".", "").
                            replace(",", "").replace(";", "").replace("/", "").replace("*", "").
                            replace("(", "").replace(")", "")
                            viewModel.findUrl(pNumber, codes, contractId ?: "")
                            z1.dismiss();
                        };
                        z1.onYesOnclickEditListener("分享"
                        ) { editValue ->
                            if(editValue.length>0){
                                pNumber= item.number.trim().replace("-", "").replace("+", "").replace(".", "").
                                replace(",", "").replace(";", "").replace("/", "").replace("*", "").
                                replace("(", "").replace(")", "")

                                viewModel.invite(pNumber,editValue.trim(),codes,contractId);
                                z1.dismiss();
                            }else{
                                ToastUtils2.showShort(
                                    R.string.str_my_t52)
                            }

                        }
                        z1.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
                            z1.dismiss();
                        };
                        z1.show();
                    }
                }

            }
        }

        binding.recyclerView.adapter = adapter;



        binding.sideBarView.setRecyclerView(binding.recyclerView);

        // A URL longer than five characters starts the two-message send, with the second message's
        // text chosen by codes; for codes other than "1201", "601" and "607" nothing is sent.
        viewModel.uc.url.observe(this){
            if(it!=null&&it.length>5){
                if("1201".equals(codes)){
                    SendMsgIfSuc(pNumber, ""+it, getString(R.string.str_my_t193));
                }else if("601".equals(codes)){
                    SendMsgIfSuc(pNumber, ""+it, getString(R.string.str_my_t194));
                }else if("607".equals(codes)){
                    SendMsgIfSuc(pNumber, ""+it, getString(R.string.str_my_t195));
                }

            }
        }

        // Passes the current list to the adapter and the side bar; the lambda here returns pinyin,
        // the same key that PinyinLetterGetter gives.
        val s = Gson().toJson(list)

        adapter.appendList(list)
        LogUtils.e("totoJson按照字符串首字母，从大到小排序:", s);

        binding.sideBarView.setData(list, { t: ContactListBean -> t.pinyin }, 0)
    }

    /**
     * Writes codes into the saved state before the base class saves its own.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("codes",codes)
        super.onSaveInstanceState(outState)
    }

    /**
     * Builds the view model through the app's shared factory, scoped to this activity.
     */
    override fun initViewModel(): ContactListViewModel? {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(
            this,
            factory
        ).get(ContactListViewModel::class.java)
    }

    /**
     * Returning to the activity repeats the permission request and reload, then appends list to
     * the adapter again.
     */
    override fun onRestart() {
        super.onRestart()
        iiData()
        adapter.appendList(list)

    }

    /**
     * Unregisters the receiver only if SendMsgIfSuc registered it.
     */
    override fun onDestroy() {
        if (receiverRegistered) {
            unregisterReceiver(receiverlistner)
        }
        super.onDestroy()
    }
}
