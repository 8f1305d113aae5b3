/*
 * Shows two grids of seals, one fetched by the signed-in user's id and one by the enterprise id,
 * and lets the user add, rename, delete or toggle the default seal. initData builds an adapter for
 * each grid and asks the view model for both lists. It then observes the view model's LiveData
 * events, which refill the lists, reload after an edit and stop the pull-to-refresh spinners. The
 * selected tab is kept in toIndex, which decides what the first grid cell does and which list is
 * reloaded after a change. buttomShow and buttomShowAdd build bottom-anchored dialogs whose
 * buttons call view-model methods, so every result returns through the observers set up in
 * initData.
 */
package com.example.module_my.activity.seal

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.example.module_my.BR
import com.example.module_my.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean
import me.goldze.mvvmhabit.bean.SealListBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.onClick

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

import unnamed.AppConfig
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import unnamed.PictureHelper
import unnamed.RxBus
import unnamed.SealManagementBindingBase
import unnamed.ToastUtils2

/**
 * 公章管理
 */

@Route(path = "/My/SealManagementActivity")
class SealManagementActivity : BaseActivity<SealManagementBindingBase, SealManagementViewModel>() {
    /**
     * Index of the selected tab, where 0 is the first tab. The tab listener in initData writes it.
     * Both adapters' position-0 click handlers and the deleteOrUpdateEvent observer read it.
     */
    var toIndex = 0
    /**
     * Holds the first grid's rows. It is cleared and refilled from each ponClickEvent result
     * before being passed to the first adapter.
     */
    val arrayList1 = ArrayList<SealListBean.ListDTO>()
    /**
     * Holds the second grid's rows. It is cleared on each rightClickEvent result and refilled only
     * when that result has items.
     */
    val arrayList2 = ArrayList<SealListBean.ListDTO>()

    /**
     * Builds the action sheet for one seal. isDefault sets the toggle button's label and is sent
     * back inverted. shape and isPayImaging decide which buttons are hidden. operatorId and
     * isEnterprise are passed unchanged to the default-toggle request. The sheet sends requests
     * only; any list reload comes from the deleteOrUpdateEvent observer in initData.
     */
    internal fun buttomShow(
        operatorId: String,
        signetId: String,
        title: String,
        isDefault: Boolean,
        isEnterprise: Boolean,
        shape: String,
        isPayImaging: Boolean,
    ) {
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView = LayoutInflater.from(this).inflate(R.layout.seal_buttom_show, null)
        bottomDialog.setContentView(contentView)
        val rename = contentView.findViewById(R.id.rename) as TextView
        val set_as_default = contentView.findViewById(R.id.set_as_default) as TextView
        val delete = contentView.findViewById(R.id.delete) as TextView
        val cancels = contentView.findViewById(R.id.cancels) as TextView
        // 个人私章、法人章不显示删除
        if ("个人私章" == shape || "法人章" == shape) {
            delete.visibility = View.GONE
        } else {
            delete.visibility = View.VISIBLE
        }
        // This check runs after the shape check, so it overrides it. For example, a seal with
        // another shape but isPayImaging true still loses the delete button, and it also loses
        // rename.
        if (isPayImaging) {
            delete.visibility = View.GONE
            rename.visibility = View.GONE
        }
        // Closes the action sheet and opens an input dialog with the current title as its message.
        // The input dialog cannot be cancelled by tapping outside it, so it closes only through
        // its own buttons.
        rename.setOnClickListener {
            val s: String =
                this.getString(R.string.str_my_t310)
            val myDialog = ImageInputDialog(this@SealManagementActivity, R.style.MyDialog)
            myDialog.setTitle(s)
            myDialog.setMessage("" + title)
            myDialog.setCancelable(false)
            myDialog.setEdit(true)
            myDialog.onYesOnclickEditListener(
                getString(R.string.str_home_t90)
            ) { text ->
                if (text.isNotEmpty()) {
                    viewModel.updateSignet(signetId, "" + text)
                    myDialog.dismiss()
                } else {
                    ToastUtils2.showShort(R.string.str_my_t311)
                }
            }
            myDialog.setNoOnclickListener(
                getString(R.string.str_dialog_t4)
            ) { myDialog.dismiss() }
            myDialog.show()
            bottomDialog.dismiss()
        }
        // The label reflects the seal's current state, because the click below sends the opposite
        // of that state.
        if (isDefault) {
            set_as_default.text = this@SealManagementActivity.getString(R.string.str_my_t185)
        } else {
            set_as_default.text = this@SealManagementActivity.getString(R.string.str_my_t178)
        }
        set_as_default.setOnClickListener {
            // Sends !isDefault. For example, a seal that is already the default sends false, and a
            // non-default seal sends true.
            viewModel.updateTheDefaultBySignetIdAndUserId(
                operatorId,
                signetId,
                !isDefault,
                isEnterprise
            )
            bottomDialog.dismiss()

        }
        delete.setOnClickListener {
            viewModel.deleteSignetBySignetId(signetId)
            bottomDialog.dismiss()
        }
        cancels.setOnClickListener {
            bottomDialog.dismiss()
        }
        cancels.setOnClickListener {
            bottomDialog.dismiss()
        }
        // Reads the layout params that setContentView attached to the inflated view and forces the
        // height to wrap its content. This lets the sheet take only as much height as its buttons
        // need.
        val params = contentView.layoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView.layoutParams = params
        // The display width makes the dialog span the full screen, and Gravity.BOTTOM anchors it
        // to the bottom edge. Both values take effect only when the attributes are written back
        // two lines below.
        val display: Display? = getDisplay(this)
        val window = bottomDialog.window
        val lp = window!!.attributes
        lp.width = display!!.width
        lp.gravity = Gravity.BOTTOM
        bottomDialog.window!!.setWindowAnimations(R.style.BottomDialog_Animation)
        bottomDialog.window!!.attributes = lp
        bottomDialog.show()
    }

    /**
     * Builds the add-seal sheet, which offers camera, photo album, a separate add screen, and
     * cancel. The camera and album handlers share the same result logic. Each takes only the first
     * picked item and sends it to pictureGenerateSignet.
     */
    internal fun buttomShowAdd() {
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView = LayoutInflater.from(this).inflate(R.layout.seal_buttom_show_add, null)
        bottomDialog.setContentView(contentView)
        val camera = contentView.findViewById(R.id.camera) as TextView
        val photo_album = contentView.findViewById(R.id.photo_album) as TextView
        val addition = contentView.findViewById(R.id.addition) as TextView
        val cancels = contentView.findViewById(R.id.cancels) as TextView
        camera.setOnClickListener {
            PictureHelper().openCamera(this@SealManagementActivity,
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        if (result.size>0){
                            val media = result[0]
                            if (user!=null){
                                // Chooses the first non-null path in this order: compressPath,
                                // then sandboxPath, then realPath. For example, a photo with no
                                // compressed copy but a sandbox copy uploads the sandbox path.
                                val urlPath = if (media.compressPath != null) media.compressPath else if (media.sandboxPath != null) media.sandboxPath else media.realPath
                                // The image is registered under the enterprise id when one exists.
                                // Otherwise it is registered under the user's own id.
                                if (user.userEnterpriseId!=null){
                                    viewModel.pictureGenerateSignet(user.userEnterpriseId.toString(),media.fileName,urlPath)
                                }else{
                                    viewModel.pictureGenerateSignet(user.user!!.id,media.fileName,urlPath)
                                }
                            }
                        }
                    }

                    override fun onCancel() {
                        Log.i("tupian", "PictureSelector Cancel")
                    }
                }, true)
            // The sheet closes as soon as the picker starts, so the result callback runs after the
            // sheet is gone.
            bottomDialog.dismiss()
        }
        photo_album.setOnClickListener {
            PictureHelper().chooseImage(this@SealManagementActivity, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.size>0){
                        val media = result[0]
                        if (user!=null){
                            val urlPath = if (media.compressPath != null) media.compressPath else if (media.sandboxPath != null) media.sandboxPath else media.realPath
                            if (user.userEnterpriseId!=null){
                                viewModel.pictureGenerateSignet(user.userEnterpriseId.toString(),media.fileName,urlPath)
                            }else{
                                viewModel.pictureGenerateSignet(user.user!!.id,media.fileName,urlPath)
                            }
                        }
                    }
                }

                override fun onCancel() {
                    Log.i("tupian", "PictureSelector Cancel")
                }
            }, true,1)
            bottomDialog.dismiss()
        }
        addition.setOnClickListener {
            // Opens AddSealActivity. When the user returns, onRestart refetches both lists.
            startActivity(AddSealActivity::class.java)
            bottomDialog.dismiss()
        }
        cancels.setOnClickListener {
            bottomDialog.dismiss()
        }
        cancels.setOnClickListener {
            bottomDialog.dismiss()
        }
        val params = contentView.layoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView.layoutParams = params
        val display: Display? = getDisplay(this)
        val window = bottomDialog.window
        val lp = window!!.attributes
        lp.width = display!!.width
        lp.gravity = Gravity.BOTTOM
        bottomDialog.window!!.setWindowAnimations(R.style.BottomDialog_Animation)
        bottomDialog.window!!.attributes = lp
        bottomDialog.show()
    }

    /**
     * Path for versions below API 30, using the deprecated WindowManager.defaultDisplay.
     */
    @Suppress("DEPRECATION")
    private fun getDisplayApiL(context: Context): Display? {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return manager.defaultDisplay
    }

    /**
     * Path for API 30 and above, where Context.getDisplay is available.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun getDisplayApiR(context: Context): Display? {
        return context.display
    }

    /**
     * Picks the lookup that fits the running SDK. Both bottom sheets unwrap the result with !!, so
     * a null display would throw there.
     */
    fun getDisplay(context: Context): Display? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplayApiR(context)
        } else {
            getDisplayApiL(context)
        }
    }

    //去实名
    internal fun gotoReal() {
        // Asks the user to complete real-name certification. Confirming navigates by ARouter to
        // the /My/CertificationActivity route, and either button closes the dialog. The first
        // grid's add cell calls this when the real name or ID number is missing.
        val myDialog = ImageInputDialog(this, R.style.MyDialog)
        myDialog.setTitle(getString(R.string.str_toast_t7))
        myDialog.setMessage(getString(R.string.str_dialog_t6))
        myDialog.setYesOnclickListener(
            getString(R.string.str_dialog_t7)
        ) {
            ARouter.getInstance().build("/My/CertificationActivity").navigation()
            myDialog.dismiss()
        }
        myDialog.setNoOnclickListener(
            getString(R.string.str_dialog_t4)
        ) { myDialog.dismiss() }
        myDialog.show()
    }

    private fun initLogInterceptor(): Interceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        if (AppConfig.isDebug) {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        }
        return loggingInterceptor
    }

    /**
     * Layout that BaseActivity inflates to create the binding.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_seal_management
    }

    /**
     * Returns immediately when there is no user. In that case no adapters, fetches or observers
     * are set up, and the later !! uses of user here assume that guard has passed.
     */
    override fun initData() {
        if (user==null){
            return
        }
        // Both grids use two columns, despite the second manager's name.
        val gridLayoutManager = GridLayoutManager(this, 2)
        val linearLayoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView2.layoutManager = linearLayoutManager
        @Suppress("LocalVariableName") val seal_item: Int = R.layout.seal_item
        // First grid. Position 0 is the add entry and shows no image. Every other position shows
        // the seal image and opens its action sheet when tapped.
        val adapter = object :BaseRecyclerAdapter<SealListBean.ListDTO>(this,
            seal_item
        ) {
            override fun convert(holder: ItemViewHolder, item: SealListBean.ListDTO, position: Int) {
                val relative = holder.getView(R.id.relative) as RelativeLayout
                val imageView1 = holder.getView(R.id.imageView1) as ImageView
                val imageView2 = holder.getView(R.id.imageView2) as ImageView
                val imageView3 = holder.getView(R.id.imageView3) as ImageView
                val name = holder.getView(R.id.name) as TextView
                name.text = "" + item.title
                // imageView2 appears for seals that have not passed the check. imageView3 marks
                // the default seal.
                if (item.isCheckPass) {
                    imageView2.visibility = View.GONE
                } else {
                    imageView2.visibility = View.VISIBLE
                }
                if (item.isDefault) {
                    imageView3.visibility = View.VISIBLE
                } else {
                    imageView3.visibility = View.GONE
                }
                if (position != 0) {
                    imageView1.visibility = View.VISIBLE
                    holder.setImage(holder.itemView.context, R.id.imageView1, item.url, false)
                } else {
                    imageView1.visibility = View.GONE
                }
                relative.onClick {
                    // 第一项为添加入口，其余为已有印章
                    if (position == 0) {
                        if (user == null) {
                            ToastUtils2.showShort(R.string.str_home_t137)
                            return@onClick
                        }
                        // Adding a seal from this grid requires both a real name and an ID number.
                        // If either is null or empty, the certification prompt opens instead.
                        if (user.user!!.realName.isNullOrEmpty() || user.user!!.idNumber.isNullOrEmpty()) {
                            gotoReal()
                        } else {
                            // On the first tab the add cell opens handwritten signature. On any
                            // other tab it opens the add sheet.
                            if (toIndex == 0) {
                                startActivity(HandwrittenSignatureActivity::class.java)
                            } else {
                                buttomShowAdd()
                            }
                        }
                    } else {
                        // Passes the fields as strings. isDefault becomes "true" or "false" and is
                        // parsed back by the listener below. The shape travels in the third slot,
                        // which arrives as workId.
                        listener.OnListener(
                            "" + item.id,
                            "" + item.title,
                            "" + item.shape,
                            "" + item.isDefault
                        )
                    }
                }
            }
        }
        // Parses the string back, so "true" becomes true. The sheet opens with the user's own id
        // as operator, isEnterprise true, and isPayImaging false, so rename and delete follow the
        // shape rule only.
        adapter.setListener { id, msg, workId, isDefault ->
            buttomShow(user.user!!.id, id, msg, "true" == isDefault, true, workId, false)
        }
        // Second grid. A loading placeholder goes into imageView1 first and the seal image
        // replaces it below. Click behaviour depends on the user's auth string.
        val adapter2 = object :BaseRecyclerAdapter<SealListBean.ListDTO>(this,seal_item) {
            override fun convert(holder: ItemViewHolder, item: SealListBean.ListDTO, position: Int) {
                val relative = holder.getView(R.id.relative) as RelativeLayout
                val imageView1 = holder.getView(R.id.imageView1) as ImageView
                val imageView2 = holder.getView(R.id.imageView2) as ImageView
                val imageView3 = holder.getView(R.id.imageView3) as ImageView
                val name = holder.getView(R.id.name) as TextView
                Glide.with(holder.convertView.context).load(R.drawable.image_loading).into(imageView1)
                if (!item.isCheckPass) {
                    imageView2.visibility = View.VISIBLE
                } else {
                    imageView2.visibility = View.GONE
                }
                name.text = "" + item.title
                if (item.isDefault) {
                    imageView3.visibility = View.VISIBLE
                } else {
                    imageView3.visibility = View.GONE
                }
                // With no auth string, every cell shows its image, position 0 included, and
                // tapping a cell does nothing.
                if (user.auth == null) {
                    imageView1.visibility = View.VISIBLE
                    Glide.with(holder.itemView.context).load(item.url).into(imageView1)
                    relative.onClick {

                    }
                } else {
                    // An auth string containing "0" makes position 0 the add entry. Other cells
                    // open the action sheet only when an enterprise exists and the seal is neither
                    // a personal private seal nor a legal-person seal.
                    if (user.auth!!.contains("0")) {
                        if (position != 0) {
                            imageView1.visibility = View.VISIBLE
                            Glide.with(holder.itemView.context).load(item.url).into(imageView1)
                        } else {
                            imageView1.visibility = View.GONE
                        }
                        relative.onClick {
                            if (position == 0) {
                                if (toIndex == 0) {
                                    startActivity(HandwrittenSignatureActivity::class.java)
                                } else {
                                    buttomShowAdd()
                                }
                            } else {
                                if (user.enterprise!=null && "个人私章" != item.shape && "法人章" != item.shape) {
                                    if (user.user!!.id==user.enterprise!!.creatorId) {
                                        buttomShow(
                                            user.userEnterpriseId.toString(),
                                            item.id,
                                            item.title,
                                            item.isDefault,
                                            false,
                                            item.shape,
                                            false
                                        )
                                    } else {
                                        buttomShow(
                                            user.userEnterpriseId.toString(),
                                            item.id,
                                            item.title,
                                            item.isDefault,
                                            false,
                                            item.shape,
                                            false
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Any other auth string opens the sheet with isPayImaging true. That hides
                        // rename and delete, leaving only the default toggle and cancel.
                        imageView1.visibility = View.VISIBLE
                        Glide.with(holder.itemView.context).load(item.url).into(imageView1)
                        relative.onClick {
                            buttomShow(
                                user.userEnterpriseId.toString(),
                                item.id,
                                item.title,
                                item.isDefault,
                                false,
                                item.shape,
                                true
                            )
                        }
                    }
                }
            }
        }
        // Adapters are attached before the fetches, so the result observers below always have a
        // target.
        binding.recyclerView.adapter =adapter
        binding.recyclerView2.adapter=adapter2
        // The first list's result arrives through ponClickEvent.
        viewModel!!.findSignetListByUserId(user.user!!.id)
        // The enterprise list is requested only when an enterprise exists. Otherwise the second
        // grid is replaced by the empty layout, whose message and button text depend on whether
        // userType.companies is greater than 1.
        if (user.enterprise!=null) {
            viewModel!!.findSignetListByUserId2(user.userEnterpriseId.toString())
        } else {
            binding.recyclerView2.visibility=View.GONE
            binding.emptyLayout.visibility=View.VISIBLE
            if (userType.companies>1){
                binding.emptyText.text=this@SealManagementActivity.getString(R.string.str_my_t312)
                binding.cjjr.text=this@SealManagementActivity.getString(R.string.str_my_t313)
            }else{
                binding.emptyText.text=this@SealManagementActivity.getString(R.string.str_my_t128)
                binding.cjjr.text=this@SealManagementActivity.getString(R.string.str_my_t129)
            }

        }
        // Posts a ResultTokenExpiredBean with code "80005" on RxBus, then closes this screen.
        binding.cjjr.onClick {
            RxBus.getDefault().post(ResultTokenExpiredBean("80005","去首页打开切换"))
            finish()
        }
        // Tab 0 shows only the first list. Any other tab shows the second list when auth is null
        // or contains "3", and shows emptyLayout2 otherwise. In the null-auth case emptyLayout2 is
        // not changed.
        binding.tabLayout.observeIndexChange { _, index, _, _ ->
            toIndex = index
            if (index == 0) {
                binding.refreshLayout.visibility = View.VISIBLE
                binding.refreshLayout2.visibility = View.GONE
            } else {
                binding.refreshLayout.visibility = View.GONE
                if (user.auth!=null){
                    val auth = user.auth!!
                    if (auth.contains("3")) {
                        binding.refreshLayout2.visibility = View.VISIBLE
                        binding.emptyLayout2.visibility = View.GONE
                    }else{
                        binding.emptyLayout2.visibility = View.VISIBLE
                        binding.refreshLayout2.visibility = View.GONE
                    }

                }else{
                    binding.refreshLayout2.visibility = View.VISIBLE
                }

            }
        }
        // Result of findSignetListByUserId. It clears and refills the backing list before handing
        // it to the adapter, then stops the refresh spinner.
        viewModel.uc.ponClickEvent.observe(this, Observer { bean: SealListBean ->
            arrayList1.clear()
            arrayList1.addAll(bean.list)
            adapter.appendList(arrayList1)
            binding.refreshLayout.finishRefresh()
        })
        // Result of findSignetListByUserId2. A null or empty list shows the empty layout with a
        // blank, disabled button. A non-empty list shows the grid. Both paths stop the refresh and
        // load-more spinners.
        viewModel.uc.rightClickEvent.observe(this, Observer { bean: SealListBean ->
            arrayList2.clear()

            if (bean.list.isNullOrEmpty()) {
                binding.recyclerView2.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
                binding.emptyText.text = getString(R.string.str_my_t314)
                binding.cjjr.text = ""
                binding.cjjr.isEnabled = false
                binding.refreshLayout2.finishRefresh()
                binding.refreshLayout2.finishLoadMore()
            } else {
                if (bean.list.size > 0) {
                    binding.recyclerView2.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE
                    arrayList2.addAll(bean.list)
                    adapter2.appendList(arrayList2)
                    adapter2.notifyDataSetChanged()
                    binding.refreshLayout2.finishRefresh()
                    binding.refreshLayout2.finishLoadMore()
                } else {
                    binding.recyclerView2.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                    binding.emptyText.text = getString(R.string.str_my_t314)
                    binding.cjjr.text = ""
                    binding.cjjr.isEnabled = false
                    binding.refreshLayout2.finishRefresh()
                    binding.refreshLayout2.finishLoadMore()
                }
            }
        })
        // After a successful delete or update, only the list for the current tab is reloaded. On a
        // non-first tab the reload happens only when an enterprise exists.
        viewModel.uc.deleteOrUpdateEvent.observe(this, Observer {
            if (it){
                if (toIndex==0){
                    viewModel!!.findSignetListByUserId(user.user!!.id)
                }else{
                    if (user.enterprise!=null) {
                        viewModel!!.findSignetListByUserId2(user.userEnterpriseId.toString())
                    }
                }
            }
        })
        // Neither list pages, so load-more is off for both. Pull-to-refresh on the second list is
        // enabled only when an enterprise exists to fetch it for.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout2.setEnableLoadMore(false)
        if (user.enterprise!=null) {
            binding.refreshLayout2.setEnableRefresh(true)
        } else {
            binding.refreshLayout2.setEnableRefresh(false)
        }
        // Pull-to-refresh on the first list refetches by user id. The spinner stops when the
        // ponClickEvent observer runs.
        viewModel.uc.refreshCommand.observe(this, Observer {
            if (it) viewModel!!.findSignetListByUserId(user.user!!.id)
        })
        // Load-more is disabled above, so this only clears the indicator.
        viewModel.uc.loadMoreCommand.observe(this, Observer {
            if (it) binding.refreshLayout.finishLoadMore()
        })
        // Without an enterprise there is nothing to fetch, so the spinner is stopped directly.
        viewModel.uc.refreshCommand2.observe(this, Observer {
            if (it) {
                if (user.enterprise!=null) {
                    viewModel!!.findSignetListByUserId2(user.userEnterpriseId.toString())
                } else {
                    binding.refreshLayout2.finishRefresh()
                }

            }
        })
        // Stops both indicators on the second list without fetching anything.
        viewModel.uc.loadMoreCommand2.observe(this, Observer {
            if (it) {
                binding.refreshLayout2.finishRefresh()
                binding.refreshLayout2.finishLoadMore()
            }
        })
    }

    /**
     * Binding variable that receives the view model.
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Refetches both lists when the screen comes back from being stopped, for example after
     * AddSealActivity or HandwrittenSignatureActivity. This repeats initData's fetch and
     * empty-state logic, including the early return when there is no user.
     */
    override fun onRestart() {
        super.onRestart()
        if (user==null) return
        viewModel!!.findSignetListByUserId(user.user!!.id)
        if (user.enterprise!=null) {
            viewModel!!.findSignetListByUserId2(user.userEnterpriseId.toString())
        } else {
            binding.recyclerView2.visibility=View.GONE
            binding.emptyLayout.visibility=View.VISIBLE
            if (userType.companies>1){
                binding.emptyText.text=this@SealManagementActivity.getString(R.string.str_my_t312)
                binding.cjjr.text=this@SealManagementActivity.getString(R.string.str_my_t313)
            }else{
                binding.emptyText.text=this@SealManagementActivity.getString(R.string.str_my_t128)
                binding.cjjr.text=this@SealManagementActivity.getString(R.string.str_my_t129)
            }
        }
    }

    /**
     * Network status changes are ignored on this screen.
     */
    override fun updateNetConnectionStatus(status: Boolean?) {}
    /**
     * Gets the view model from the application-wide factory, scoped to this activity through
     * ViewModelProvider.
     */
    override fun initViewModel(): SealManagementViewModel? {
        val factory = AppViewModelFactory.getInstance(
            application
        )
        return ViewModelProvider(this, factory).get(
            SealManagementViewModel::class.java
        )
    }
}
