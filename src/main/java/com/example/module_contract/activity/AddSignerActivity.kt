/*
 * Lets the user pick the signers for a contract from four lists: lookup results for a typed mobile
 * number or email, the contacts delivered by the view model, locally stored lookup history, and
 * the chosen signers themselves. Every pick or removal goes through the shared list arraylist4,
 * which feeds the signer list. The lookup and contact adapters keep no selection of their own;
 * they re-mark rows in convert by matching each item against arraylist4. Lookups and submission go
 * to AddSignerViewModel, whose results arrive through the uc observers registered in
 * initViewObservable. On confirm the selection is checked against memberCount, written to the
 * history DAO and sent as comma-joined signatory ids with matching participation flags.
 */
package com.example.module_contract.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_contract.BR
import com.example.module_contract.R
import com.example.module_contract.bean.AddSignerBean
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.regex.Pattern
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.bean.ContactBean
import me.goldze.mvvmhabit.bean.SearchBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.onClick
import me.goldze.mvvmhabit.onClicks
import unnamed.AddSignerBinding
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.HistoryRecord
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import unnamed.ItemViewHolder
import unnamed.LogUtils
import unnamed.RegexUtils
import unnamed.TimeFormatUtils
import unnamed.ToastUtils2

@Route(path = "/Contract/AddSignerActivity")
class AddSignerActivity : BaseActivity<AddSignerBinding, AddSignerViewModel>() {
    /**
     * Read from the launching intent's "contractId" extra, falling back to an empty string. It is
     * sent as contractId in the submit map, passed to findContractMemo and written to the
     * saved-instance bundle.
     */
    lateinit var contractId: String
    /**
     * Mode flag from the "zfht" extra. Every comparison in this class checks it against the
     * literal 作废合同; any other value, including null, takes the normal path.
     */
    var zfht: String? = null
    /**
     * Assigned only when zfht is 作废合同 and read only under the same condition, since reading an
     * unassigned lateinit property throws.
     */
    lateinit var parentId: String
    /**
     * Number of contract members from the intent, default 0. Submission allows at most memberCount
     * - 1 signers, so with the default of 0 the limit is -1 and every non-empty selection is
     * rejected.
     */
    var memberCount = 0
    var contractModel = 0
    /**
     * Defaults to true when the intent carries no "isPromoter" extra, and is pushed into the view
     * model in initData.
     */
    var isPromoter = true
    /**
     * Result of the latest successful mobile/email lookup, set by the recycler2 observer. The
     * lookup adapter reads its user for every row, so that adapter only binds rows after a lookup
     * has returned.
     */
    lateinit var searchBean: SearchBean
    lateinit var adapter: BaseRecyclerAdapter<SearchBean.UserEnterpriseVoListDTO>
    lateinit var adapter2: BaseRecyclerAdapter<ContactBean.ItemsDTO>
    lateinit var adapter3: BaseRecyclerAdapter<HistoryRecord>
    lateinit var adapter4: BaseRecyclerAdapter<AddSignerBean>
    /**
     * The selected signers, shared by all four adapters: adapter4 shows it directly and the others
     * derive their highlight from it. Entries picked from a lookup or a contact carry a user or
     * enterprise id. Entries added from a raw number have a null id and only numberOrEmail.
     */
    var arraylist4 = ArrayList<AddSignerBean>()
    /**
     * Created in initParam with registerForActivityResult. AndroidX requires such registration
     * before the activity reaches STARTED, so it cannot be moved into a click handler.
     */
    lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>


    /**
     * A null view is ignored; otherwise the keyboard attached to that view's window is closed.
     */
    private fun hideSoftKeyBoard(view: View?) {
        view?.let {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * When a saved state is present, contractId and zfht are read from the intent again before the
     * layout id is returned.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        if (savedInstanceState != null) {
            contractId = intent.getStringExtra("contractId") ?: ""
            zfht = intent.getStringExtra("zfht")
        }
        return R.layout.activity_add_signer
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Pushes isPromoter into the view model and starts the selectLinkmanPageByUserId and
     * findContractMemo requests. It also gives each list a vertical LinearLayoutManager so the
     * adapters attached in initViewObservable can lay out rows.
     */
    override fun initData() {
        super.initData()
        viewModel.isPromoter.set(isPromoter)
        viewModel.selectLinkmanPageByUserId()
        viewModel.findContractMemo(contractId)

        binding.firstList.layoutManager = LinearLayoutManager(this)
        binding.secondList.layoutManager = LinearLayoutManager(this)
        binding.thirdList.layoutManager = LinearLayoutManager(this)

        binding.signerList.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Copies the intent extras into fields and registers the contact-picker result handler.
     * Missing extras fall back to "" for contractId, 0 for the counts and true for isPromoter.
     */
    override fun initParam() {
        super.initParam()
        fullScreenUtil.fullScreen(this, true, -1)
        contractId = intent.getStringExtra("contractId") ?: ""
        zfht = intent.getStringExtra("zfht")
        memberCount = intent.getIntExtra("memberCount", 0)
        contractModel = intent.getIntExtra("contractModel", 0)
        isPromoter = intent.getBooleanExtra("isPromoter", true)
        // Only a 作废合同 launch reads a parentId; other launches leave parentId unassigned.
        if ("作废合同" == zfht) {
            parentId = intent.getStringExtra("parentId") ?: ""
        }
        // Handles the result of the ContactListActivity launched from binding.image. It acts only
        // on RESULT_OK with non-null data whose "phone" extra is true and whose "type" equals 987;
        // anything else is ignored.
        intentActivityResultLauncher =
            registerForActivityResult<Intent, ActivityResult>(
                StartActivityForResult()
            ) { result ->
                if (result.data != null && result.resultCode == RESULT_OK) {
                    val data = result.data!!
                    val phone = data.getBooleanExtra("phone", false)
                    val type = data.getIntExtra("type", 0)
                    val number = data.getStringExtra("number")
                    if (phone && type == 987) {
                        // setText fires the TextWatcher, which may show the history container, so
                        // the container is hidden after the text is set. A null number is written
                        // as the text "null" but returns before any lookup.
                        binding.editText.setText("" + number)
                        binding.containerLayout.visibility = View.GONE
                        if (number.isNullOrEmpty()) return@registerForActivityResult
                        number?.let { viewModel.getUserByMobileOrEmail(it) }
                    }
                }
            }
    }

    /**
     * Builds the four adapters and wires the click handlers for search, help, the contact picker,
     * manual number entry and confirm. It also subscribes to the view model's uc LiveData. Every
     * selection change passes the whole arraylist4 to adapter4.appendList.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        if ("作废合同" == zfht) {
            binding.rightText.visibility = View.GONE
            binding.imageWen.visibility = View.GONE
        }
        // Binds the chosen signers. Tapping a row toggles item.select, which shades the row and
        // reveals its delete icon. The delete icon reports the row through the adapter listener
        // set below.
        adapter4 =
            object : BaseRecyclerAdapter<AddSignerBean>(this, R.layout.item_choose2) {
                override fun convert(
                    helper: ItemViewHolder,
                    item: AddSignerBean,
                    i: Int
                ) {
                    val rLayout = helper.getView<RelativeLayout>(R.id.rLayout)
                    val del = helper.getView<ImageView>(R.id.del)
                    val enterpriseName = helper.getView<TextView>(R.id.enterpriseName)
                    if (item.company == null) {
                        enterpriseName.visibility = View.GONE
                    } else {
                        enterpriseName.visibility = View.VISIBLE
                    }
                    helper.setText(R.id.realName, "" + item.name)
                    helper.setText(R.id.mobile, "" + item.numberOrEmail)
                    enterpriseName.text = "" + item.company
                    val switch0 = helper.getView<Switch>(R.id.switch0)
                    if ("作废合同" == zfht) {
                        switch0.visibility = View.GONE
                    } else {
                        switch0.visibility = View.VISIBLE
                        // The listener is cleared before isChecked is set because a recycled view
                        // still holds the previous item's listener. Without this, that listener
                        // would write this row's state into the other item.
                        switch0.setOnCheckedChangeListener(null)
                        switch0.isChecked = item.check
                        switch0.setOnCheckedChangeListener { buttonView, isChecked ->
                            item.check = isChecked
                        }
                        // The participation value overrides the per-signer switch. "2" or "5"
                        // forces it on and disables it, "3" forces it off and disables it, "4"
                        // forces it off without touching isEnabled, and any other value keeps
                        // item.check. Each forced value is also written to item.check, so it is
                        // what submission sends.
                        if ("2".equals(viewModel.participation.get()) || "5".equals(viewModel.participation.get())) {
                            switch0.isChecked = true
                            switch0.isEnabled = false
                            item.check = true
                        } else if ("3".equals(viewModel.participation.get())) {
                            switch0.isChecked = false
                            switch0.isEnabled = false
                            item.check = false
                        } else if ("4".equals(viewModel.participation.get())) {
                            switch0.isChecked = false
                            item.check = false
                        }
                    }
                    // The highlight is rebuilt from item.select on every bind so a recycled view
                    // does not keep another row's shading.
                    if (item.select) {
                        rLayout.setBackgroundResource(R.drawable.item_bg_shape_5dp_gray_solid)
                        del.visibility = View.VISIBLE
                    } else {
                        rLayout.setBackgroundResource(R.drawable.item_bg_shape_5dp_gray)
                        del.visibility = View.GONE
                    }
                    // Reports position, numberOrEmail and id as strings. A null id arrives as the
                    // text "null", which the listener checks for.
                    del.onClicks {
                        listener.OnListener(
                            "" + i,
                            "" + item.numberOrEmail, "" + item.id, ""
                        )
                    }
                    // The tap changes the views in place without a rebind; item.select carries the
                    // state into later binds.
                    helper.itemView.onClicks {
                        item.select = !item.select
                        if (item.select) {
                            rLayout.setBackgroundResource(R.drawable.item_bg_shape_5dp_gray_solid)
                            del.visibility = View.VISIBLE
                        } else {
                            rLayout.setBackgroundResource(R.drawable.item_bg_shape_5dp_gray)
                            del.visibility = View.GONE
                        }
                    }
                }
            }
        binding.signerList.adapter = adapter4
        // Removes the signer at the reported position, refreshes the list and resets highlights
        // elsewhere. For an entry without an id, the manual-entry row is unshaded when the removed
        // number equals titleText and shaded otherwise.
        adapter4.setListener { code, hao, id, contact ->
            arraylist4.removeAt(code.toInt())
            adapter4.appendList(arraylist4)
            LogUtils.e("item", "hao:$hao   id:" + id)

            if (id.isNullOrEmpty() || "null" == id) {
                var trim = binding.titleText.text.toString()
                if (trim.isNotEmpty()) {
                    if (hao == trim) {
                        binding.linear.setBackgroundResource(R.drawable.item_bg_shape)
                    } else {
                        binding.linear.setBackgroundResource(R.drawable.item_bg_shape_true)
                    }
                }
            }
            // The lateinit guard keeps this from throwing when adapter is unassigned. Clearing
            // every isChecked and rebinding lets convert re-mark only the rows still matching
            // arraylist4, because convert only ever sets isChecked to true.
            if (::adapter.isInitialized) {
                for (i in adapter.list) {
                    i.isChecked = false
                }
                adapter.notifyDataSetChanged()
            }
            if (::adapter2.isInitialized) {
                for (i in adapter2.list) {
                    i.isChecked = false
                }
                adapter2.notifyDataSetChanged()
            }
        }

        adapter4.appendList(arraylist4)
        // Replaces the whole selection with the list delivered on recycler4; a null value leaves
        // the selection as it was.
        viewModel.uc.recycler4.observe(
            this
        ) { listBean ->
            if (listBean != null) {
                arraylist4.clear()
                arraylist4.addAll(listBean.list)
                adapter4.appendList(arraylist4)
            }
        }
        // Existing members are requested for parentId only in 作废合同 mode.
        if ("作废合同" == zfht) {
            viewModel.findMemberInfoListByParentId(parentId)
        }

        // Lists the lookup result: one row per enterprise of the found user, plus a personal row
        // that the recycler2 observer inserts at index 0. Every row shows the same user's masked
        // name and mobile, or the email when the mobile is empty; only the @enterprise label
        // differs.
        adapter =
            object : BaseRecyclerAdapter<SearchBean.UserEnterpriseVoListDTO>(
                this,
                R.layout.item_choose
            ) {
                override fun convert(
                    helper: ItemViewHolder,
                    item: SearchBean.UserEnterpriseVoListDTO,
                    i: Int
                ) {
                    val enterpriseName = helper.getView<TextView>(R.id.enterpriseName)
                    if (searchBean.user.realName == null) {
                        helper.setText(
                            R.id.realName, getString(R.string.str_contract_t73)
                        )
                    } else {
                        helper.setText(
                            R.id.realName,
                            searchBean.user.realName?.let { privacyStr(it) }
                        )
                    }
                    if (item.enterprise != null) {
                        enterpriseName.visibility = View.VISIBLE
                        helper.setText(R.id.enterpriseName, "@" + item.enterprise.name)
                    } else {
                        enterpriseName.visibility = View.GONE
                        helper.setText(R.id.enterpriseName, "")
                    }
                    if (searchBean.user.mobile == null || searchBean.user.mobile.isEmpty()) {
                        helper.setText(R.id.mobile, searchBean.user.email)
                    } else {
                        helper.setText(R.id.mobile, searchBean.user.mobile)
                    }

                    val line = helper.getView<LinearLayout>(R.id.line)

                    // A row counts as selected when an arraylist4 entry matches it. Entries with
                    // an id match an enterprise row by userEnterpriseId and the personal row by
                    // user.id. Entries without an id match by numberOrEmail against the user's
                    // mobile, or the email when the mobile is empty.
                    for (j in arraylist4.indices) {
                        if (item.enterprise != null) {
                            if (arraylist4[j].id != null) {
                                if (arraylist4[j].id == item.userEnterpriseId) {
                                    item.isChecked = true
                                    break
                                }
                            } else {

                                if (searchBean.user.mobile == null || searchBean.user.mobile.isEmpty()) {

                                    if (arraylist4[j].numberOrEmail == searchBean.user.email) {
                                        item.isChecked = true
                                        break
                                    }
                                } else if (arraylist4[j].numberOrEmail == searchBean.user.mobile) {
                                    item.isChecked = true
                                    break
                                }
                            }

                        } else {
                            // The personal row is never marked when the found user has a null or
                            // empty id.
                            if (searchBean.user.id == null || searchBean.user.id.isEmpty()) {
                                continue
                            }
                            if (arraylist4[j].id != null) {
                                if (arraylist4[j].id == searchBean.user.id) {
                                    item.isChecked = true
                                    break
                                }
                            } else {

                                if (searchBean.user.mobile == null || searchBean.user.mobile.isEmpty()) {

                                    if (arraylist4[j].numberOrEmail == searchBean.user.email) {
                                        item.isChecked = true
                                        break
                                    }
                                } else if (arraylist4[j].numberOrEmail == searchBean.user.mobile) {
                                    item.isChecked = true
                                    break
                                }
                            }
                        }
                    }

                    if (item.isChecked) {
                        line.setBackgroundResource(R.drawable.item_bg_shape_true)
                    } else {
                        line.setBackgroundResource(R.drawable.item_bg_shape)
                    }
                    // Toggles the row. Removing drops only the first arraylist4 entry whose id
                    // equals this row's userEnterpriseId for an enterprise row, or the user's id
                    // for the personal row.
                    helper.itemView.onClicks {
                        if (item.isChecked) {
                            adapter.list[i].isChecked = false
                            for (j in arraylist4.indices) {
                                if (arraylist4[j].id?.equals(adapter.list[i]) == true) {

                                    arraylist4.removeAt(j)

                                    adapter4.appendList(arraylist4)
                                    break
                                }
                                if (item.enterprise != null) {
                                    if (arraylist4[j].id == item.userEnterpriseId) {

                                        arraylist4.removeAt(j)
                                        adapter4.appendList(arraylist4)
                                        break
                                    }
                                } else {
                                    if (arraylist4[j].id == searchBean.user.id) {
                                        arraylist4.removeAt(j)

                                        adapter4.appendList(arraylist4)
                                        break
                                    }
                                }


                            }
                        } else {

                            // Adding builds a signer from this row. It takes the masked name, or
                            // the str_contract_t73 text when the name is null or empty. It takes
                            // the enterprise id and name, or the personal user id with no company,
                            // and the mobile or else the email.
                            adapter.list[i].isChecked = true
                            val bean = AddSignerBean()
                            if (searchBean.user.realName == null || searchBean.user.realName.isEmpty()) {
                                bean.name = getString(R.string.str_contract_t73)
                            } else {
                                bean.name = searchBean.user.realName?.let { privacyStr(it) }
                            }
                            if (item.enterprise != null) {
                                bean.id = item.userEnterpriseId
                                bean.company = item.enterprise.name
                            } else {
                                bean.id = searchBean.user.id
                                bean.company = null
                            }
                            if (searchBean.user.mobile == null || searchBean.user.mobile.isEmpty()) {
                                bean.numberOrEmail = searchBean.user.email
                            } else {
                                bean.numberOrEmail = searchBean.user.mobile
                            }
                            arraylist4.add(bean)
                            adapter4.appendList(arraylist4)
                        }
                        // After either branch the contact list's flags are cleared and rebound, so
                        // its highlights are recomputed from the updated arraylist4.
                        adapter.notifyDataSetChanged()
                        if (this@AddSignerActivity::adapter2.isInitialized) {
                            for (i in adapter2.list) {
                                i.isChecked = false
                            }
                            adapter2.notifyDataSetChanged()
                        }
                    }
                }
            }
        binding.firstList.adapter = adapter

        // Lists the contacts delivered on recycler3. A row with enterpriseName is matched by
        // userEnterpriseId; otherwise it is matched by user.id. Unlike the lookup list, names here
        // are shown unmasked.
        adapter2 =
            object : BaseRecyclerAdapter<ContactBean.ItemsDTO>(
                this@AddSignerActivity,
                R.layout.item_choose
            ) {
                override fun convert(
                    helper: ItemViewHolder,
                    item: ContactBean.ItemsDTO,
                    i: Int
                ) {
                    val enterpriseName = helper.getView<TextView>(R.id.enterpriseName)
                    if (item.user == null) {
                        helper.setText(
                            R.id.realName, getString(R.string.str_contract_t73)
                        )
                    } else {
                        if (item.user.realName == null) {
                            helper.setText(
                                R.id.realName, getString(R.string.str_contract_t73)
                            )
                        } else {
                            helper.setText(R.id.realName, "" + item.user.realName)
                        }
                        if (item.enterpriseName == null) {
                            enterpriseName.visibility = View.GONE
                            helper.setText(R.id.enterpriseName, "")
                        } else {
                            enterpriseName.visibility = View.VISIBLE
                            helper.setText(R.id.enterpriseName, "@" + item.enterpriseName)
                        }
                        if (item.user.mobile == null || item.user.mobile.isEmpty()) {
                            helper.setText(R.id.mobile, item.user.email)
                        } else {
                            helper.setText(R.id.mobile, item.user.mobile)
                        }
                    }

                    val line = helper.getView<LinearLayout>(R.id.line)
                    // Only ids are compared here, so a manually added number without an id never
                    // highlights a contact row.
                    for (j in arraylist4.indices) {
                        if (item.enterpriseName != null) {
                            if (arraylist4[j].id == item.userEnterpriseId) {
                                item.isChecked = true
                                break
                            }
                        } else {
                            if (item.user != null && arraylist4[j].id == item.user.id) {
                                item.isChecked = true
                                break
                            }
                        }

                    }
                    if (item.isChecked) {
                        line.setBackgroundResource(R.drawable.item_bg_shape_true)
                    } else {
                        line.setBackgroundResource(R.drawable.item_bg_shape)
                    }
                    // The row background is changed immediately and then again by the rebind from
                    // notifyDataSetChanged.
                    helper.itemView.onClicks {

                        if (item.isChecked) {

                            line.setBackgroundResource(R.drawable.item_bg_shape)

                            adapter2.list[i].isChecked = false
                            for (j in arraylist4.indices) {
                                if (item.enterpriseName != null) {
                                    if (arraylist4[j].id == item.userEnterpriseId) {
                                        arraylist4.removeAt(j)
                                        adapter4.appendList(arraylist4)
                                        break
                                    }
                                } else {
                                    if (arraylist4[j].id == item.user.id) {
                                        arraylist4.removeAt(j)
                                        adapter4.appendList(arraylist4)
                                        break
                                    }
                                }

                            }

                        } else {

                            line.setBackgroundResource(R.drawable.item_bg_shape_true)

                            adapter2.list[i].isChecked = true
                            val bean = AddSignerBean()
                            // Adding requires item.user to be non-null; the !! throws otherwise.
                            // The new signer takes userEnterpriseId and enterpriseName when
                            // enterpriseName is set, or else the user's id with no company.
                            if (item.user!!.realName == null || item.user.realName.isEmpty()) {
                                bean.name = getString(R.string.str_contract_t73)
                            } else {
                                bean.name = item.user!!.realName
                            }
                            if (item.enterpriseName != null) {
                                bean.id = item.userEnterpriseId
                                bean.company = item.enterpriseName
                            } else {
                                bean.id = item.user.id
                                bean.company = null
                            }
                            if (item.user.mobile == null || item.user.mobile.isEmpty()) {
                                bean.numberOrEmail = item.user.email
                            } else {
                                bean.numberOrEmail = item.user.mobile
                            }
                            arraylist4.add(bean)
                            adapter4.appendList(arraylist4)
                        }
                        // After the toggle the lookup list's flags are cleared and rebound, so its
                        // highlights follow arraylist4 again.
                        adapter2.notifyDataSetChanged()

                        if (this@AddSignerActivity::adapter.isInitialized) {
                            for (i in adapter.list) {
                                i.isChecked = false
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        binding.secondList.adapter = adapter2

        // ContactListActivity is resolved by class name at run time, so this module has no
        // compile-time reference to it. If the class is absent the click only prints the stack
        // trace. The result comes back through intentActivityResultLauncher.
        binding.image.onClick {
            try {
                val contactListClass =
                    Class.forName("com.example.module_my.activity.ContactListActivity")
                val intent = Intent(this, contactListClass)
                intent.putExtra("codes", "0000")
                intentActivityResultLauncher.launch(intent)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }
        // Shows an informational dialog with the second button hidden; both buttons only dismiss
        // it.
        binding.imageWen.onClick {
            val myDialog = ImageInputDialog(this, R.style.MyDialog)
            myDialog.setTitle(getString(R.string.str_toast_t7))
            myDialog.setMessage(getString(R.string.str_contract_t74))
            myDialog.setNoshow(View.GONE)
            myDialog.setYesOnclickListener(getString(R.string.str_toast_t39)) { myDialog.dismiss() }
            myDialog.setNoOnclickListener(null) { myDialog.dismiss() }
            myDialog.show()
        }

        // Starts a lookup for the raw, untrimmed text when it is non-empty, then hides the history
        // container and the keyboard. Exceptions from the keyboard handling are swallowed. Empty
        // text shows a toast instead.
        binding.image2.onClick {
            if (findViewById<EditText>(R.id.editText).getText().length > 0) {
                viewModel.getUserByMobileOrEmail(
                    findViewById<EditText>(R.id.editText).getText().toString()
                )
                try {
                    binding.containerLayout.visibility = View.GONE
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(
                        InputMethodManager.SHOW_FORCED,
                        0
                    )
                    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                } catch (e: Exception) {
                }
            } else {
                ToastUtils2.showShort(getString(R.string.str_login_t13))
            }
        }

        // Shows stored lookup history. Each record's date is a string of epoch milliseconds, as
        // written by the confirm handler, and is parsed back into a Date for TimeFormatUtils.
        // Long.valueOf throws NumberFormatException on a non-numeric value.
        adapter3 =
            object : BaseRecyclerAdapter<HistoryRecord>(this, R.layout.item_string) {
                override fun convert(
                    helper: ItemViewHolder,
                    item: HistoryRecord,
                    i: Int
                ) {
                    helper.setText(R.id.number, "" + item.phone)
                    val d = Date(java.lang.Long.valueOf(item.date))
                    helper.setText(R.id.time, "" + TimeFormatUtils.getTimeFormatText(this@AddSignerActivity, d))
                    val line = helper.getView<View>(R.id.line)
                    // The divider is hidden on the first row only.
                    if (i == 0) {
                        line.visibility = View.GONE
                    } else {
                        line.visibility = View.VISIBLE
                    }
                    val delete = helper.getView<ImageView>(R.id.delete)
                    // Removes the record from both the adapter's list and the history DAO.
                    delete.onClicks {
                        adapter3.list.remove(item)
                        adapter3.notifyDataSetChanged()
                        BaseApplication.getBaseInstance().appDatabase.historyDao().delete(item)
                    }

                    // setText triggers the TextWatcher, which can reopen the history container, so
                    // the container is hidden after the lookup is started.
                    helper.itemView.onClicks {
                        binding.editText.setText("" + item.phone)
                        if (item.phone != null) {
                            viewModel.getUserByMobileOrEmail(item.phone.toString())
                        }
                        binding.containerLayout.visibility = View.GONE
                    }
                }
            }
        binding.thirdList.adapter = adapter3
        // Validates and submits the selection. Example: with memberCount 3 the limit is 2, so
        // three signers show the str_contract_t76 toast with "2" and nothing is sent.
        binding.queding.onClick {
            LogUtils.e("arraylist", Gson().toJson(arraylist4))
            if (arraylist4.size == 0) {
                ToastUtils2.showShort(R.string.str_contract_t75)
                return@onClick
            }
            var size = memberCount - 1
            if (arraylist4.size > size) {
                ToastUtils2.showShort(
                    String.format(
                        getString(R.string.str_contract_t76),
                        "$size"
                    )
                )
                return@onClick
            }
            var id: String? = ""
            var isParticipation = ""
            for (j in arraylist4.indices) {
                if (arraylist4[j].id == null || arraylist4[j].id == "") {
                    id = id + "," + arraylist4[j].numberOrEmail
                } else {
                    id = id + "," + arraylist4[j].id
                }
                isParticipation = isParticipation + "," + arraylist4[j].check
                // The skip comes after the id and flag were appended, so a signer without a number
                // or email is still submitted and only gets no history record.
                if (arraylist4[j].numberOrEmail == null || arraylist4[j].numberOrEmail.isEmpty()) {
                    continue
                }
                // Upserts the history record keyed by numberOrEmail. A new record gets the current
                // time; an existing one has its time, number and user id refreshed. A null id is
                // stored as the text "null".
                var findByNumber: HistoryRecord? =
                    BaseApplication.getBaseInstance().appDatabase.historyDao().findByNumber(
                        arraylist4[j].numberOrEmail
                    )
                var currentTimeMillis = System.currentTimeMillis()
                if (findByNumber == null) {
                    val record = HistoryRecord(
                        "" + arraylist4[j].id,
                        "" + arraylist4[j].numberOrEmail,
                        "" + currentTimeMillis
                    )
                    BaseApplication.getBaseInstance().appDatabase.historyDao().insertUser(record)
                } else {
                    findByNumber.date = "" + currentTimeMillis
                    findByNumber.phone = "" + arraylist4[j].numberOrEmail
                    findByNumber.userId = "" + arraylist4[j].id
                    BaseApplication.getBaseInstance().appDatabase.historyDao().update(findByNumber)
                }
            }
            val map = HashMap<String, String>()
            map["contractId"] = contractId
            // The operator is the current user's enterprise identity when userEnterpriseId is set,
            // otherwise the nested user id, which must then be non-null.
            map["operatorId"] =
                "" + if (user.userEnterpriseId != null) user.userEnterpriseId else user.user!!.id
            // substring(1) cannot fail here because arraylist4 was checked non-empty, so each
            // string starts with a comma.
            map["signatoryIds"] = ("" + id).substring(1)
            map["isParticipation"] = ("" + isParticipation).substring(1)
            viewModel.setUpSignMember(this, map)
        }


        // Switches the screen between modes as the text changes. Non-empty text shows the lookup
        // list and any matching history records; empty text goes back to the contact list. It runs
        // on every programmatic setText as well as on typing.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                val s = binding.editText.text.toString().trim()
                if (s.isNotEmpty()) {
                    binding.secondList.visibility = View.GONE
                    binding.firstList.visibility = View.VISIBLE
                    // The history DAO is queried synchronously inside the callback on each change;
                    // the container is shown only when at least one record matches.
                    val findPhone: List<HistoryRecord> =
                        BaseApplication.getBaseInstance().appDatabase.historyDao()
                            .findByPhoneOrEmail(s)
                    if (findPhone.size > 0) {
                        adapter3.appendList(findPhone)
                        binding.containerLayout.visibility = View.VISIBLE
                    } else {
                        binding.containerLayout.visibility = View.GONE
                    }
                    binding.linear.visibility = View.GONE
                    binding.hintText.visibility = View.GONE
                    // The previous lookup's rows are cleared so they are not shown against new
                    // text; a fresh lookup has to be started explicitly.
                    adapter.clearList()
                } else {
                    binding.secondList.visibility = View.VISIBLE
                    binding.containerLayout.visibility = View.GONE
                    binding.firstList.visibility = View.GONE
                    binding.linear.visibility = View.GONE
                    binding.hintText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Treats actionId 0 and IME_ACTION_SEARCH as a search. 0 is the value of
        // KeyEvent.KEYCODE_UNKNOWN and also EditorInfo.IME_NULL, which a hardware Enter reports. A
        // search hides history and keyboard and looks up the trimmed text; returning true consumes
        // the action, and other actions return false for default handling.
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == KeyEvent.KEYCODE_UNKNOWN || actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.containerLayout.visibility = View.GONE
                hideSoftKeyBoard(binding.editText)
                val trim = binding.editText.text.toString().trim()
                if (trim.isEmpty()) return@setOnEditorActionListener true
                if (trim.isNotEmpty()) {
                    viewModel.getUserByMobileOrEmail(
                        findViewById<EditText>(R.id.editText).getText().toString().trim()
                    )
                } else {
                    ToastUtils2.showShort(getString(R.string.str_login_t13))
                }
                return@setOnEditorActionListener true
            }
            false
        }
        // Toggles the manual-entry row, which stands for the number in titleText when the lookup
        // found no user. If an arraylist4 entry already has that numberOrEmail it is removed.
        // Otherwise a signer with a null id, no company and the str_contract_t77 name is added.
        binding.linear.onClick {
            var item = binding.titleText.text.toString().trim()

            LogUtils.e("item", "" + item)
            var bo = false
            if (arraylist4.size > 0) {
                var index = 0
                for (j in arraylist4.indices) {
                    if (arraylist4[j].numberOrEmail == item) {
                        bo = true
                        index = j
                        break
                    }
                }
                if (bo) {
                    arraylist4.removeAt(index)
                    adapter4.appendList(arraylist4)
                    binding.linear.setBackgroundResource(R.drawable.item_bg_shape)
                } else {
                    binding.linear.setBackgroundResource(R.drawable.item_bg_shape_true)
                    var bean = AddSignerBean()
                    bean.name = getString(R.string.str_contract_t77)
                    bean.id = null
                    bean.company = null
                    bean.numberOrEmail = binding.titleText.text.toString().trim()
                    arraylist4.add(bean)
                    adapter4.appendList(arraylist4)
                }
            } else {
                binding.linear.setBackgroundResource(R.drawable.item_bg_shape_true)
                var bean = AddSignerBean()
                bean.name = getString(R.string.str_contract_t77)
                bean.id = null
                bean.company = null
                bean.numberOrEmail = binding.titleText.text.toString().trim()
                arraylist4.add(bean)
                adapter4.appendList(arraylist4)
            }
            // Both lists are rebound so their highlights are recomputed against the changed
            // selection.
            adapter.notifyDataSetChanged()
            adapter2.notifyDataSetChanged()
        }
        // A non-null value is a lookup hit: it becomes searchBean and gets a personal row inserted
        // before the enterprise rows. Null means no user was found. A valid mobile or email is
        // then offered as the manual-entry row, and anything else shows the hint text.
        viewModel.uc.recycler2.observe(
            this
        ) { bean ->
            if (bean != null) {
                searchBean = bean
                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                // The inserted entry has a null enterprise and an empty userEnterpriseId, which
                // the lookup adapter treats as the personal row. Example: a user in two
                // enterprises yields three rows.
                val dto = SearchBean.UserEnterpriseVoListDTO()
                dto.enterprise = null
                dto.userEnterpriseId = ""
                if (searchBean.getUserEnterpriseVoList() == null) {
                    searchBean.setUserEnterpriseVoList(ArrayList())
                }
                searchBean.getUserEnterpriseVoList().add(0, dto)
                adapter.appendList(bean.getUserEnterpriseVoList())
            } else {
                binding.firstList.visibility = View.GONE
                binding.secondList.visibility = View.GONE

                val trim = binding.editText.text.toString().trim()

                // Validity is decided by RegexUtils, not by regexPhone below.
                if (!RegexUtils.isMobilePhoneNumber(trim) && !RegexUtils.isEmail(trim)) {
                    binding.hintText.visibility = View.VISIBLE
                    binding.linear.visibility = View.GONE
                } else {

                    // If arraylist4 is empty the loop below does not run, and the row keeps
                    // whatever background it had before.
                    binding.linear.visibility = View.VISIBLE
                    binding.hintText.visibility = View.GONE
                    binding.titleText.text = "" + trim
                    binding.subtitleText.text = getString(R.string.str_contract_t77)

                    // Highlight the entry if this number is already a signer
                    for (i in arraylist4.indices) {
                        if (arraylist4[i].numberOrEmail == trim) {
                            binding.linear.setBackgroundResource(R.drawable.item_bg_shape_true)
                            break
                        } else {
                            binding.linear.setBackgroundResource(R.drawable.item_bg_shape)
                        }
                    }

                }
            }
        }
        // Contact items are handed to adapter2 when present; a null item list leaves the contact
        // rows unchanged.
        viewModel.uc.recycler3.observe(
            this
        ) { bean ->
            if (bean.getItems() != null) {
                adapter2.appendList(bean.getItems())
            }
        }
        viewModel.uc.url.observe(
            this
        ) { link ->
            if (link != null && link.length > 0) {
            }
        }
    }

    /**
     * Stores contractId and zfht. contractId is lateinit, so this requires initParam to have
     * assigned it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("contractId", contractId)
        outState.putString("zfht", zfht)
        super.onSaveInstanceState(outState)
    }

    /**
     * The provider is scoped to this activity, so the same AddSignerViewModel instance survives
     * configuration changes.
     */
    override fun initViewModel(): AddSignerViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(
            this,
            factory
        ).get(AddSignerViewModel::class.java)
    }

    override fun updateNetConnectionStatus(isConnected: Boolean) {
    }

    /**
     * Masks every character except the last. Example: "Alice" becomes "****e", a one-character
     * name stays as is, and an empty string yields "".
     */
    fun privacyStr(showName: String): String {
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(showName)) {
            if (showName.length > 0) {
                for (i in 0 until showName.length) {
                    val charAt = showName[i]
                    if (i < showName.length - 1) {
                        sb.append('*')
                    } else {
                        sb.append(charAt)
                    }
                }
            }
        }
        return sb.toString()
    }

    /**
     * 验证手机号
     */
    fun regexPhone(phone: String): Boolean {
        // Matches exactly 11 characters: a three-character prefix from the listed alternatives
        // followed by eight digits.
        val telRegex =
            "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(18[0,1,2,3,5-9])|(177))\\d{8}$"
        return Pattern.compile(telRegex).matcher(phone).matches()
    }
}
