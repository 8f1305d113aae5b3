/*
 * Lets the user place, move and assign signature boxes on the pages of a contract PDF, then saves
 * their positions. initData opens the file with MuPDF off the main thread, and a main-thread
 * Handler then runs messages 0, 2 and 1 in that order: build one AllBean per page, size the
 * separate drawview panel, and ask the view model for saved positions. Those positions arrive in
 * onQzBeanResult and are drawn as boxes. Each RecyclerView row is a DragView whose background is
 * the rendered page, and imageScale converts between bitmap pixels and view pixels in both
 * directions.
 */
package com.example.module_contract.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.viewer.MuPDFCore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.example.module_contract.BR
import com.example.module_contract.R
import com.example.module_contract.bean.AddressInfoBean
import com.example.module_contract.bean.ItUser2Bean
import com.example.module_contract.bean.QzhangBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.AllBean
import me.goldze.mvvmhabit.dialog.PasswordDialog
import me.goldze.mvvmhabit.onClick
import me.goldze.mvvmhabit.onClicks
import me.goldze.mvvmhabit.view.DragView
import me.goldze.mvvmhabit.view.DragView2
import me.goldze.mvvmhabit.view.XLinearLayoutManager
import me.goldze.mvvmhabit.view.RecyclerScrollHelper
import me.goldze.mvvmhabit.view.scale.ZoomLayout
import unnamed.ActivitySignedAreaBinding
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import unnamed.LogUtils
import unnamed.ToastUtils2
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Listens for box drags both in page views and in the drawview panel. The check flag is pushed to
 * every DragView and DragView2 through setNowAorB and into addDragView calls. The save click later
 * splits boxes by their isAorB flag into the p and s strings.
 */
class SignedAreaActivity : BaseActivity<ActivitySignedAreaBinding, SignedAreaViewModel>(), DragView2.ScrollMoveListener, DragView.OnItemScrollMoveListener {
    /**
     * One AllBean per PDF page, in page order, so index j holds page j+1. Message 0 fills it and
     * hands it to adapter.appendList, and its size drives the page counter.
     */
    private var alllist:ArrayList<AllBean> = ArrayList()
    lateinit var adapter: BaseRecyclerAdapter<AllBean>
    /**
     * Zero-based index of the page the list last reported entering. The idle-scroll handler and
     * the qzq button read it to pick the current page's DragView.
     */
    private var num = 0
    /**
     * Saved box positions from the view model. It starts empty and is replaced in onQzBeanResult,
     * after which idle scrolls use it to fill pages whose views had not bound yet.
     */
    private var itBean: QzhangBean = QzhangBean()
    /**
     * Bitmap width divided by list width, set when the first row binds. Bitmap coordinates divide
     * by it to get view coordinates, and view coordinates multiply by it on save. A 1080 px bitmap
     * in a 900 px list gives 1.2.
     */
    private var imageScale:Float = 1f
    private var contractId: String = ""
    /**
     * Passed as text to setState on every DragView and on drawview.
     */
    private var state: String= ""
    /**
     * Open MuPDF document, set by openFile and read by the Handler and by lazy page rendering.
     * Message 0 clears it when the file has no pages, which ends the loading chain.
     */
    var core: MuPDFCore? = null
    /**
     * Read from the intent. It sets the default of check, decides whether qsf stays visible, and
     * is passed into each box built from saved data.
     */
    internal var isCreator = false
    /**
     * Flag handed to every DragView and DragView2 through setNowAorB and to boxes the user adds.
     * The radio dialog and initViewObservable set it.
     */
    private var check:Boolean = true
    /**
     * Output of the save click. It is cleared and refilled with at most two beans each time.
     */
    private var arrayList: ArrayList<AddressInfoBean> = ArrayList()
    private var document: Document? = null
    /**
     * initDialog rebuilds bottomDialog and its views each time a box is tapped, so these lateinit
     * fields always point at the latest dialog.
     */
    lateinit var bottomDialog:Dialog
    lateinit var bottomDialog2:Dialog
    lateinit var linear:LinearLayout
    lateinit var linear2:LinearLayout
    lateinit var image:ImageView
    lateinit var image2:ImageView
    lateinit var realName:TextView
    lateinit var realName2:TextView
    lateinit var mobile:TextView
    lateinit var mobile2:TextView
    lateinit var adapter1:BaseRecyclerAdapter<ItUser2Bean.CheckerListDTO>
    lateinit var adapter2:BaseRecyclerAdapter<ItUser2Bean.SignerListDTO>
    /**
     * Row height shared by all page rows. It is computed once from the first page's bitmap and
     * reused, so every row has the same height.
     */
    var imageheight = 0
    /**
     * Display size, filled on the IO thread in initData before the file opens. Every page bitmap
     * is rendered at exactly this width and height.
     */
    val mSize = Point()
    /**
     * Missing string extras fall back to empty strings, and a missing isCreator flag falls back to
     * false.
     */
    override fun initParam() {
        super.initParam()
        isCreator = intent.getBooleanExtra("isCreator",false)
        contractId = intent.getStringExtra("contractId")?:""
        state = intent.getStringExtra("state")?:""
    }

    /**
     * Used below API 30; it reads the default display of the WindowManager service.
     */
    private fun getDisplayApiL(context: Context): Display {
        return (context.getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private fun getDisplayApiR(context: Context): Display? {
        return context.display
    }

    /**
     * On API 30 and up it uses the display bound to the context, below that the WindowManager
     * display. Callers treat the result as nullable.
     */
    fun getDisplay(context: Context): Display? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplayApiR(context)
        } else getDisplayApiL(context)
    }

    /**
     * Sets up the page list. Each row binds a DragView sized to the page and backed by its
     * rendered bitmap. The scroll helper reports idle, drag and fling states plus the page
     * entered; these drive lazy box placement and the page counter.
     */
    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = XLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = object : BaseRecyclerAdapter<AllBean>(this, R.layout.item_list) {
            // Each position gets its own view type, so the RecyclerView pool reuses a holder only
            // for the same page and a row's boxes stay with their page.
            override fun getItemViewType(i: Int): Int {
                return i
            }

            override fun convert(holder: ItemViewHolder, item: AllBean, i: Int) {
                if (holder.itemViewType == i) {
                    // Prefers a DragView already stored on the item, so boxes placed earlier
                    // survive a rebind. The holder's own view is used only the first time.
                    var dragView : DragView = holder.getView<View>(R.id.drawView) as DragView
                    if (item.dragView != null) {
                        dragView = item.dragView
                    }
                    // The tag holds the page index. The qzq button adds a box only when the tag
                    // equals num.
                    dragView.tag = i
                    dragView.setState(""+state)
                    dragView.setNowAorB(check)
                    Log.e("ppppppppppp", findViewById<FrameLayout>(R.id.line1).getPaddingLeft().toString())
                    // Hands the view line1's left padding and, as top offset, relativeLayout2's
                    // height plus rel1's top padding. It also passes the border view's size, which
                    // later widens boxes loaded from saved data.
                    dragView.setpaddingleft(binding!!.line1.paddingLeft)
                    dragView.setpaddingtop(binding!!.relativeLayout2.height + binding!!.rel1.paddingTop)
                    dragView.setBorderWidthAndHeight(binding!!.borderView.width, binding!!.borderView.height)
                    dragView.isNameOrSeal(false)
                    dragView.setItemScrollMoveLayout(this@SignedAreaActivity)
                    // A tap on empty page area clears the focus of every box on that page.
                    dragView.setOnClickListener {
                        dragView.setAllNoFocus()
                    }
                    // A tap on a box rebuilds the bottom dialog and opens it in page mode, type 0,
                    // for that box's identity.
                    dragView.setItemClickLayout { identity ->
                        initDialog()
                        buttomShow(0, dragView, identity)
                    }

                    // The first bind computes imageScale and the row height from page 0's bitmap;
                    // message 0 renders that bitmap before the list gets any items. A 1080×1920
                    // bitmap in a 900 px list gives imageScale 1.2 and height 1600. Later binds
                    // only copy that height onto the row.
                    if (imageheight == 0){
                        val imageWidth:Float = alllist[0].bitmap!!.width.toFloat()
                        val imageheights:Float = alllist[0].bitmap!!.height.toFloat()
                        // the list's own width inside line1: pages bind while the list measures, before relativeLayout2 is laid out
                        val linearWidth = binding!!.recyclerView.layoutManager!!.width
                        imageScale = imageWidth/linearWidth
                        val layoutParams = dragView.layoutParams
                        if (imageWidth > linearWidth){
                            layoutParams.height = (imageheights/imageScale).toInt()
                            imageheight = (imageheights/imageScale).toInt()
                        }else{
                            layoutParams.height = (imageheights/imageScale).toInt()
                            imageheight = (imageheights/imageScale).toInt()
                        }
                        //将设置的新布局参数应用到控件中
                        dragView.layoutParams = layoutParams
                    }else{
                        val layoutParams = dragView.layoutParams
                        if(layoutParams.height != imageheight){
                            layoutParams.height = imageheight
                            //将设置的新布局参数应用到控件中
                            dragView.layoutParams = layoutParams
                        }
                    }
                    // Every bind passes the current scale to the view.
                    dragView.setI2(imageScale)
                    // Storing the view on the item lets other code reach a page's boxes through
                    // adapter.list[page].dragView.
                    item.dragView = dragView
                    // Pages past the fifth arrive without a bitmap. The creat flag starts only one
                    // render job per page, even if the row binds again before the job finishes.
                    if (item.bitmap != null) {
                        val bitmapDrawable = BitmapDrawable(resources, item.bitmap)
                        dragView.background = bitmapDrawable
                    } else {
                        if (!item.creat){
                            item.creat = true
                            // Runs in lifecycleScope, so the job is cancelled when the activity is
                            // destroyed. The page is drawn on the IO dispatcher, and the
                            // background is set after withContext returns, back on the main
                            // thread.
                            lifecycleScope.launch{
                                // 在后台渲染该页
                                val pageBitmap = withContext(Dispatchers.IO) {
                                    val bitmap = Bitmap.createBitmap(mSize.x, mSize.y, Bitmap.Config.ARGB_8888)
                                    // Renders page i over the whole bitmap at display size.
                                    core!!.drawPage(bitmap, i, mSize.x, mSize.y, 0, 0, mSize.x, mSize.y, null)
                                    bitmap
                                }
                                item.bitmap = pageBitmap
                                dragView.background = BitmapDrawable(resources, pageBitmap)
                            }.start()
                        }
                    }
                    // Reapplies the item's bitmap to dragView whenever the row's view attaches, so
                    // a render that finished while the row was detached still shows.
                    holder.itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            if (item.bitmap != null) {
                                dragView.background = BitmapDrawable(resources, item.bitmap)
                            }
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                }
            }
        }
        binding!!.recyclerView.adapter = adapter
        val scrollListener = RecyclerScrollHelper()
        scrollListener.setRecyclerScrollListener(binding!!.recyclerView, alllist.size)
        scrollListener.setOnScrollStatusListener(object : RecyclerScrollHelper.c {
            override fun onScrollChanged(status: Int) {
                when (status) {
                    //没有滚动
                    0 -> {
                        // When scrolling stops, zoom scrolling is turned back on, and the current
                        // page is filled with its saved boxes if its view has none yet. Saved
                        // pages are 1-based, hence the comparison with num + 1, and isSet stops a
                        // second fill on the next idle state.
                        findViewById<ZoomLayout>(R.id.zoom_layout).setIsScrollBegin(true)
                        if (this@SignedAreaActivity::adapter.isInitialized && adapter.list != null && adapter.list.size > 0) {
                            // Expects the current page's row to have bound, since an item's
                            // dragView is assigned only in convert.
                            val dragView = adapter.list[num].dragView as DragView
                            if (!dragView.isSet) {
                                if (itBean != null) {
                                    val list = itBean!!.list
                                    if (list != null) {
                                        for (i in list.indices) {
                                            if (list[i].page == num + 1) {
                                                dragView.isSet = true
                                                // The enterprise id wins over the user id when both
                                                // exist. With neither, the box gets an empty uid.
                                                var uid = ""
                                                if (list[i].userEnterpriseId != null) {
                                                    uid = list[i].userEnterpriseId
                                                } else if (list[i].getUser() != null) {
                                                    uid = list[i].getUser().getId()
                                                }
                                                // Saved coordinates are bitmap pixels. Dividing by
                                                // imageScale maps them to the view, and the border
                                                // size is added on every side so the box frame
                                                // surrounds the saved area: scale 1.2, border 10 and
                                                // leftTopX 240 give a left of 190. The label is the
                                                // real name, two spaces, then the mobile or, if that
                                                // is empty, the email.
                                                dragView.addDragView(
                                                    R.layout.my_self_view,
                                                    (list[i].leftTopX / imageScale - dragView.borderWidth).toInt(),
                                                    (list[i].leftTopY / imageScale - dragView.borderHeight).toInt(),
                                                    (list[i].rightBottomX / imageScale + dragView.borderWidth).toInt(),
                                                    (list[i].rightBottomY / imageScale + dragView.borderHeight).toInt(),
                                                    true,
                                                    false,
                                                    null,
                                                    false,
                                                    (if (list[i].getUser() != null) list[i].getUser().getRealName()
                                                        .toString() + "  " + (if (list[i].getUser()
                                                            .mobile.isNullOrEmpty()
                                                    ) list[i].getUser().email else list[i].getUser().getMobile()) else ""),
                                                    uid, list[i].isIsPromoter, isCreator,
                                                    list[i].isIsWriteDate
                                                )
                                                dragView.setNowAorB(check)
                                                // Simulates a tap at the box centre. Right minus
                                                // half the width equals the midpoint: left 120 and
                                                // right 360 at scale 1.2 give 100 and 300, so x is
                                                // 200.
                                                clickView(
                                                    dragView,
                                                    list[i].rightBottomX / imageScale - (list[i].rightBottomX / imageScale - list[i].leftTopX / imageScale) / 2f,
                                                    list[i].rightBottomY / imageScale - (list[i].rightBottomY / imageScale - list[i].leftTopY / imageScale) / 2f
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //滑动时
                    1 -> {
                        // While dragging, zoom scrolling is stopped and box focus is cleared
                        // through the relativeLayout2 click handler.
                        findViewById<ZoomLayout>(R.id.zoom_layout).setIsScrollBegin(
                            false
                        )
                        binding!!.relativeLayout2.performClick()
                    }

                    //飞速滚动时
                    2 -> findViewById<ZoomLayout>(R.id.zoom_layout).setIsScrollBegin(
                        false
                    )
                }
            }

            // Updates num and the counter text, so position 2 of 10 pages shows 3/10. pageNum's
            // tag also holds the index.
            override fun onSelectEnterPosition(position: Int) {
                num = position
                binding!!.pageNum.tag = num
                Log.v("xhw", "进入Enter：$position")
                binding!!.pageNum.text = "" + (num + 1) + "/" + alllist.size
            }

            override fun onSelectExitPosition(position: Int) {}
        })
    }

    /**
     * Runs when the view model posts on uc.back. It clears focus on every box and then closes the
     * screen; the Boolean value is not read.
     */
    private fun onBackResult(b1: Boolean?) {
        binding!!.drawview.setAllNoFocus()
        for (j in adapter.list.indices) {
            if (adapter.list[j].dragView != null) {
                adapter.list[j].dragView.setAllNoFocus()
            }
        }
        finish()
    }
    /**
     * Draws the saved boxes. Entries with a page above zero go onto that page's DragView if the
     * row has bound; all others go onto drawview. Clicking textRightName first runs its click
     * handler so the panel is laid out before boxes are added. The last lines put the toggle back
     * to unchecked and show rel1 again.
     */
    private fun onQzBeanResult(itBean1: QzhangBean?) {
        if (itBean1 != null) {
            itBean = itBean1
            val list = itBean!!.list
            binding!!.textRightName.performClick()
            if (list != null && list.size > 0) {
                for (i in list.indices) {
                    var uid = ""
                    if (list[i].userEnterpriseId != null) {
                        uid = list[i].userEnterpriseId
                    } else if (list[i].getUser() != null) {
                        uid = list[i].getUser().getId()
                    }
                    // page is 1-based. A row that has not bound has no dragView, and its boxes
                    // wait for the idle-scroll fill.
                    if (list[i].page > 0) {
                        val dragView = adapter.list[list[i].page - 1].dragView
                        if (dragView != null) {
                            dragView.isSet = true
                            dragView.addDragView(
                                R.layout.my_self_view,
                                (list[i].leftTopX / imageScale - dragView.borderWidth).toInt(),
                                (list[i].leftTopY / imageScale - dragView.borderHeight).toInt(),
                                (list[i].rightBottomX / imageScale + dragView.borderWidth).toInt(),
                                (list[i].rightBottomY / imageScale + dragView.borderHeight).toInt(),
                                true,
                                false,
                                null,
                                false,
                                (if (list[i].getUser() != null) list[i].getUser().getRealName()
                                    .toString() + "  " + (if (list[i].getUser()
                                        .mobile.isNullOrEmpty()
                                ) list[i].getUser().email else list[i].getUser().getMobile()) else ""),
                                uid, list[i].isIsPromoter, isCreator, list[i].isIsWriteDate
                            )
                            clickView(
                                dragView,
                                list[i].rightBottomX / imageScale - (list[i].rightBottomX / imageScale - list[i].leftTopX / imageScale) / 2f,
                                list[i].rightBottomY / imageScale - (list[i].rightBottomY / imageScale - list[i].leftTopY / imageScale) / 2f
                            )
                        }
                    } else {
                        // Entries without a page show the first page in pageImage and get a square
                        // box as wide as drawview, with its bottom at rightBottomY / imageScale.
                        // For example, 960 at scale 1.2 with a 300 px wide view gives bottom 800
                        // and top 500.
                        Glide.with(this).asBitmap().load(adapter.list[0].bitmap).into(
                            binding!!.pageImage
                        )
                        val drawview: DragView2 = binding!!.drawview
                        val lengthWH = drawview.width
                        drawview.addDragView(
                            R.layout.my_self_view,
                            0,
                            (list[i].rightBottomY / imageScale).toInt() - lengthWH,
                            lengthWH,
                            (list[i].rightBottomY / imageScale).toInt(),
                            true,
                            false,
                            null,
                            false,
                            (if (list[i].getUser() != null) list[i].getUser().getRealName()
                                .toString() + "  " + (if (list[i].getUser()
                                    .mobile.isNullOrEmpty()
                            ) list[i].getUser().email else list[i].getUser().getMobile()) else ""),
                            uid, list[i].isIsPromoter, isCreator
                        )
                        // Taps the box centre: x is half the width, y is half a width above the
                        // bottom.
                        clickView(
                            drawview,
                            lengthWH / 2.toFloat(),
                            ((list[i].rightBottomY / imageScale).toInt() - lengthWH / 2).toFloat()
                        )
                    }
                }
            }
            binding!!.textRightName.isChecked = false
            binding!!.textRightName.text = getString(R.string.str_contract_t142)
            binding!!.rel1.visibility = View.VISIBLE
        }
    }
    /**
     * Runs the loading steps on the main thread. Message 0 needs core to be open; it queues
     * message 2, and message 2 queues message 1, so each step sees the result of the one before
     * it.
     */
    val handler : Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    // A document with no pages drops core and ends the chain, because no further
                    // message is sent.
                    if (core != null && core!!.countPages() == 0) {
                        core = null
                        return
                    }
                    val counts2 = core!!.countPages()
                    LogUtils.e("Read22222","sss="+counts2)
                    document = core!!.doc
                    alllist.clear()
                    // Only the first five pages are rendered here, synchronously, so page 0 has
                    // the bitmap the first bind needs. The rest render lazily in convert.
                    for (j in 0 until counts2) {
                        val allBean = AllBean()
                        if (j < 5) {
                            val bitmap = Bitmap.createBitmap(mSize.x, mSize.y, Bitmap.Config.ARGB_8888)
                            core!!.drawPage(bitmap, j, mSize.x, mSize.y, 0, 0, mSize.x, mSize.y, null)
                            allBean.bitmap = bitmap
                            allBean.creat = true
                        } else {
                            allBean.bitmap = null
                        }
                        allBean.dragView = null
                        allBean.setmMoveLayoutList(null)
                        alllist.add(allBean)
                    }
                    // Zooming is enabled only once at least one page exists.
                    adapter.appendList(alllist as MutableList<AllBean>)
                    if (alllist.size > 0) {
                        findViewById<ZoomLayout>(R.id.zoom_layout).setIsscale(true)
                    }
                    sendEmptyMessage(2)
                }
                1 -> {
                    // Shows the controls and asks for saved box positions. operatorId is the
                    // enterprise id when user_2 has one, otherwise the user id. The answer comes
                    // back through uc.qzbean to onQzBeanResult.
                    binding!!.bottomLayout.visibility = View.VISIBLE
                    binding!!.textRightName.visibility = View.VISIBLE
                    val map = HashMap<String, Any>()
                    map["contractId"] = contractId
                    if (user_2.userEnterpriseId.isNullOrEmpty()){
                        map["operatorId"] = user_2.user!!.id
                    }else{
                        map["operatorId"] = "" + user_2.userEnterpriseId
                    }
                    viewModel.listContractSignetAddress(map)
                }
                2 -> {
                    // Sizes drawview and its container to the first page's height in view pixels,
                    // which is the bitmap height divided by imageScale, then prepares drawview for
                    // boxes.
                    if (alllist.size > 0) {
                        val bitmapHeight = alllist[0].bitmap!!.height.toFloat()
                        var layoutParams = binding!!.drawviewLayout.layoutParams
                        layoutParams.height = ((bitmapHeight.toFloat()) / imageScale).toInt()
                        binding!!.drawviewLayout.layoutParams = layoutParams
                        layoutParams = binding!!.drawview.layoutParams
                        layoutParams.height = (bitmapHeight / imageScale).toInt()
                        binding!!.drawview.layoutParams = layoutParams
                        binding!!.drawview.setState(""+state)
                        binding!!.drawview.isNameOrSeal(false)
                        binding!!.drawview.setOnClickListener { binding!!.drawview.setAllNoFocus() }
                    }
                    sendEmptyMessage(1)
                }
            }
        }
    }

    //通过路径打开文件
    internal fun openFile(path: String):MuPDFCore? {
        LogUtils.e("DocumentActivity Trying to open $path")
        // Stores the opened document in core as well as returning it. Any Exception or
        // OutOfMemoryError returns null, and initData then goes no further.
        try {
            core = MuPDFCore(path)
        } catch (e: Exception) {
            LogUtils.e(""+e,"DocumentActivity Trying to open")
            return null
        } catch (e: OutOfMemoryError) {
            //  out of memory is not an Exception, so we catch it separately.
            LogUtils.e(""+e,"DocumentActivity out of memory")
            return null
        }
        return core
    }
    /**
     * Shows a modal password prompt. An empty entry or a wrong password shows a toast and keeps
     * the dialog open. A correct password is saved in userType and starts message 0. Cancelling
     * closes both the dialog and the activity.
     */
    internal fun requestPassword() {
        val myDialog = PasswordDialog(this, R.style.MyDialog)
        myDialog.setCancelable(false)
        myDialog.onYesOnclickEditListener(getString(R.string.str_home_t90)) { password ->
            if (password.length>0){
                val authenticated:Boolean = core!!.authenticatePassword(password)
                if (!authenticated) {
                    ToastUtils2.showShort(R.string.str_contract_t177)
                } else {
                    userType.contractpassword = password
                    handler.sendEmptyMessage(0)
                    myDialog.dismiss()
                }
            }else{
                ToastUtils2.showShort(R.string.str_contract_t178)
            }

        }
        myDialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
            myDialog.dismiss()
            finish()
        }
        myDialog.show()
    }

    /**
     * Formats to a whole number with half-up rounding: 118.5 gives "119" and 118.4 gives "118".
     * Callers parse the string back with toInt.
     */
    private fun round(input:Float):String{
        val df = DecimalFormat("#")
        df.roundingMode = RoundingMode.HALF_UP//四舍五入
        return df.format(input.toDouble())
    }
    /**
     * Fills and shows the person chooser for box num; here num is the box identity, not the page
     * field. type 0 means the box is on a page DragView passed as drawview, and type 1 means it is
     * on the DragView2 panel; the listeners cast drawview to match.
     */
    fun buttomShow(type:Int,drawview :View,num:Int){
        if (viewModel.bean.get() != null){
            // With an empty signer list, the chooser opens only if the promoter (for a creator) or
            // the signatory (otherwise) has a user, or if user_2.auth is null or contains "3".
            // Otherwise a toast is shown and nothing opens.
            if (viewModel.bean.get()!!.signerList != null && viewModel.bean.get()!!.signerList.size == 0){
                if (isCreator){
                    if (viewModel.bean.get()!!.promoter != null && viewModel.bean.get()!!.promoter.user != null){

                    }else if (user_2.auth != null && !user_2.auth!!.contains("3")){
                        ToastUtils2.showShort(R.string.str_contract_t189)
                        return
                    }
                }else{
                    if (viewModel.bean.get()!!.signatory != null && viewModel.bean.get()!!.signatory.getUser() != null){

                    }else if (user_2.auth != null && !user_2.auth!!.contains("3")){
                        ToastUtils2.showShort(R.string.str_contract_t189)
                        return
                    }
                }
            }
            // The signer list goes to the second list. The promoter row shows only when a promoter
            // user exists and promoterIsSign is set, and it displays the mobile or, if that is
            // empty, the email.
            adapter2.appendList(viewModel.bean.get()!!.signerList)
            if (isCreator){
                if (viewModel.bean.get()!!.promoter != null && viewModel.bean.get()!!.promoter.user != null){
                    if(viewModel.bean.get()!!.promoterIsSign){
                        linear.visibility = View.VISIBLE
                        Glide.with(this).load(viewModel.bean.get()!!.promoter.user.photo).apply(RequestOptions.bitmapTransform(
                            CircleCrop())).into(image)
                        realName.text = viewModel.bean.get()!!.promoter.user.getRealName()
                        mobile.text = if (viewModel.bean.get()!!.promoter.user.mobile.isNullOrEmpty()) viewModel.bean.get()!!.promoter.user.email else viewModel.bean.get()!!.promoter.user.getMobile()
                    }else{
                        linear.visibility = View.GONE
                    }
                }else{
                    linear.visibility = View.GONE
                }
            }else{
                if (viewModel.bean.get()!!.promoter != null && viewModel.bean.get()!!.promoter.user != null){
                    if(viewModel.bean.get()!!.promoterIsSign){
                        linear.visibility = View.VISIBLE
                        Glide.with(this).load(viewModel.bean.get()!!.promoter.user.photo).apply(RequestOptions.bitmapTransform(
                            CircleCrop())).into(image)
                        realName.text = viewModel.bean.get()!!.promoter.user.getRealName()
                        mobile.text = if (viewModel.bean.get()!!.promoter.user.mobile.isNullOrEmpty()) viewModel.bean.get()!!.promoter.user.email else viewModel.bean.get()!!.promoter.user.getMobile()
                    }else{
                        linear.visibility = View.GONE
                    }
                }else{
                    linear.visibility = View.GONE
                }
            }
            // linear2 is always hidden here, and both row clicks act only for type 1.
            linear2.visibility = View.GONE
            linear.onClick {
                when(type){
                    1->{
                        bottomDialog.dismiss()
                        binding!!.drawview.getListIsAnyNullss(num)
                        linear.visibility = View.GONE
                    }
                }
            }
            linear2.onClick {
                when(type){
                    1->{
                        bottomDialog.dismiss()
                        linear2.visibility = View.GONE
                        binding!!.drawview.getListIsAnyNullss(num)
                    }
                }
            }
        }
        // 选中人员后，把姓名和联系方式写入编号为 num 的签署框
        adapter1.setListener { _, name, uid, contact ->
            if (type == 0) {
                val dragView = drawview as DragView
                dragView.setTextNandM(num, name + "  " + contact)
                for (j in dragView.list.indices) {
                    // Only the first layout whose identity equals num gets the uid;
                    // return@setListener ends the search there.
                    if (dragView.list[j].moveLayout.identity == num) {
                        dragView.list[j].moveLayout.setUid(uid)
                        return@setListener
                    }
                }
            } else {
                val dragView = drawview as DragView2
                dragView.setTextNandM(num, name + "  " + contact)
                for (j in dragView.getmMoveLayoutList().indices) {
                    if (dragView.getmMoveLayoutList()[j].identity == num) {
                        dragView.getmMoveLayoutList()[j].setUid(uid)
                        return@setListener
                    }
                }
            }
        }
        // Handles a person picked from the signer list the same way as one picked from the checker
        // list.
        adapter2.setListener { _, name, uid, contact ->
            if (type == 0) {
                val dragView = drawview as DragView
                dragView.setTextNandM(num, name + "  " + contact)
                for (j in dragView.list.indices) {
                    if (dragView.list[j].moveLayout.identity == num) {
                        dragView.list[j].moveLayout.setUid(uid)
                        return@setListener
                    }
                }
            } else {
                val dragView = drawview as DragView2
                dragView.setTextNandM(num, name + "  " + contact)
                for (j in dragView.getmMoveLayoutList().indices) {
                    if (dragView.getmMoveLayoutList()[j].identity == num) {
                        dragView.getmMoveLayoutList()[j].setUid(uid)
                        return@setListener
                    }
                }
            }
        }
        // The dialog opens even when the view model has no bean yet, because the listeners above
        // are set in every case.
        bottomDialog.show()
    }
    /**
     * Sends a down event and then an up event 10 ms later straight to the view's onTouchEvent,
     * bypassing dispatch. The coordinates are in the view's own pixels, and both events are
     * recycled afterwards.
     */
    fun clickView(view: View,x:Float,y:Float) {
        val downTime = SystemClock.uptimeMillis()
        val metaState = 0
        //模拟按下事件
        val motionEvent = MotionEvent.obtain(
            downTime,
            downTime, MotionEvent.ACTION_DOWN,
            x,
            y, metaState
        )
        val upTime = downTime + 10
        //模拟抬起事件
        val motionEvent2 = MotionEvent.obtain(
            upTime,
            upTime, MotionEvent.ACTION_UP,
            x,
            y, metaState
        )
        view.onTouchEvent(motionEvent)
        view.onTouchEvent(motionEvent2)
        motionEvent.recycle()
        motionEvent2.recycle()
    }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_signed_area
    }

    /**
     * The dialogs and the list are created before any Handler message can arrive. The zoom layout
     * starts non-scalable until message 0 finds pages.
     */
    override fun initData(){
        super.initData()
        initDialog()
        initDialog2()
        check = isCreator
        val path = getExternalFilesDir("ictures")
        initRecyclerView()
        binding!!.zoomLayout.setChildViewHeightIsHave(true)
        findViewById<ZoomLayout>(R.id.zoom_layout).setIsscale(false)
        findViewById<ZoomLayout>(R.id.zoom_layout).setScale(1f, 0, 0)
        binding!!.bottomLayout.visibility = View.GONE
        binding!!.textRightName.visibility = View.GONE
        // The display size is read before opening, so mSize is ready for message 0. A
        // password-protected file posts the prompt to the main thread; otherwise message 0 is
        // queued directly. A failed open ends here with nothing shown.
        lifecycleScope.launch{
            withContext(Dispatchers.IO) {
                // 打开合同文件，需要密码时先请求密码
                getDisplay(this@SignedAreaActivity)?.getSize(mSize)
                if (openFile(File(path, "$contractId.pdf").absolutePath) != null) {
                    if (core!!.needsPassword()) {
                        handler.post { requestPassword() }
                    } else {
                        handler.sendEmptyMessage(0)
                    }
                }
            }
        }.start()
        // Separately requests the checker and signer lists, with operatorId chosen the same way as
        // in message 1.
        if (user_2 != null){
            val map = HashMap<String, Any>()
            map["contractId"] = contractId
            if (user_2.userEnterpriseId.isNullOrEmpty()){
                map["operatorId"] = user_2.user!!.id
            }else{
                map["operatorId"] = "" + user_2.userEnterpriseId
            }
            viewModel.listCheckerListAndSigner(map)
        }
    }
    /**
     * Builds a fresh chooser dialog and fresh adapter1 and adapter2 on every call, replacing the
     * fields, so listeners set for an earlier box do not carry over. Both lists pass the row
     * index, the name, the enterprise id or user id, and the mobile to the item listener, then
     * close the dialog.
     */
    fun initDialog(){
        bottomDialog = Dialog(this, R.style.BottomDialog)
        val contentView = LayoutInflater.from(this).inflate(R.layout.buttom_dialog_cho, null)
        bottomDialog.setContentView(contentView)
        linear = contentView.findViewById(R.id.linear)
        linear2 = contentView.findViewById(R.id.linear2)
        image = contentView.findViewById(R.id.image)
        image2 = contentView.findViewById(R.id.image2)
        realName = contentView.findViewById(R.id.realName)
        realName2 = contentView.findViewById(R.id.realName2)
        mobile = contentView.findViewById(R.id.mobile)
        mobile2 = contentView.findViewById(R.id.mobile2)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        val recyclerView2 = contentView.findViewById<RecyclerView>(R.id.recyclerView2)
        val qx = contentView.findViewById<TextView>(R.id.qx)
        qx.onClicks {
            bottomDialog.dismiss()
        }
        recyclerView.layoutManager = XLinearLayoutManager(this)
        recyclerView2.layoutManager = XLinearLayoutManager(this)
        adapter1 = object : BaseRecyclerAdapter<ItUser2Bean.CheckerListDTO>(this, R.layout.item_choose_dialog) {
            override fun convert(holder: ItemViewHolder, item: ItUser2Bean.CheckerListDTO, i: Int) {
                holder.setText(R.id.realName, item.user.realName + "")
                holder.itemView.onClick { itemListener.OnListener("" + i, item.user.realName + "", "" + (item.userEnterpriseId ?: item.user.id), "" + item.user.mobile); bottomDialog.dismiss() }
            }
        }
        adapter2 = object : BaseRecyclerAdapter<ItUser2Bean.SignerListDTO>(this, R.layout.item_choose_dialog) {
            override fun convert(holder: ItemViewHolder, item: ItUser2Bean.SignerListDTO, i: Int) {
                holder.setText(R.id.realName, item.user.realName + "")
                holder.itemView.onClick { itemListener.OnListener("" + i, item.user.realName + "", "" + (item.userEnterpriseId ?: item.user.id), "" + item.user.mobile); bottomDialog.dismiss() }
            }
        }
        recyclerView.adapter = adapter1
        recyclerView2.adapter = adapter2
        // The dialog spans the display width and sits at the bottom, with its content height
        // wrapping.
        val layoutParams = contentView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView.layoutParams = layoutParams
        val display = getDisplay(this)
        val dialogWindow = bottomDialog.window
        val lp = dialogWindow!!.attributes
        lp.width = display!!.width //设置宽度
        lp.gravity = Gravity.BOTTOM //显示在底部
        bottomDialog.window!!.setWindowAnimations(R.style.BottomDialog_Animation)
        bottomDialog.window!!.attributes = lp
    }
    /**
     * Builds the radio dialog that switches check. The choice is pushed at once to drawview and to
     * every page view already created, and then the dialog closes. The radio that starts checked
     * follows check at the moment this runs.
     */
    fun initDialog2(){
        bottomDialog2 = Dialog(this, R.style.BottomDialog)
        val contentView = LayoutInflater.from(this).inflate(R.layout.buttom_dialog_jy, null)
        bottomDialog2.setContentView(contentView)
        val group = contentView.findViewById<RadioGroup>(R.id.group)
        val btn1 = contentView.findViewById<RadioButton>(R.id.btn1)
        val btn2 = contentView.findViewById<RadioButton>(R.id.btn2)
        group.setOnCheckedChangeListener{ radioGroup, i ->
            if (R.id.btn1 == i) {
                check = true
                binding!!.drawview.setNowAorB(true)
                if (::adapter.isInitialized){
                    for(dragBean in adapter.getList()){
                        dragBean.dragView?.setNowAorB(true)
                    }
                }
            } else {
                check = false
                binding!!.drawview.setNowAorB(false)
                if (::adapter.isInitialized){
                    for (dragBean in adapter.getList()){
                        dragBean.dragView?.setNowAorB(false)
                    }
                }
            }
            bottomDialog2.dismiss()
        }
        if (check){
            btn1.setChecked(true)
        }else{
            btn2.setChecked(true)
        }
        val layoutParams = contentView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView.layoutParams = layoutParams
        val display = getDisplay(this)
        val dialogWindow = bottomDialog2.window
        val lp = dialogWindow!!.attributes
        lp.width = display!!.width //设置宽度
        lp.gravity = Gravity.BOTTOM //显示在底部
        bottomDialog2.window!!.setWindowAnimations(R.style.BottomDialog_Animation)
        bottomDialog2.window!!.attributes = lp
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        Thread{
            try {
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }.start()
        // Non-creators default to check false and lose the qsf button; creators default to true.
        // Page views that already exist get the new flag and the state.
        if (!isCreator){
            check = false
            binding!!.qsf.visibility = View.GONE
            binding!!.drawview.setNowAorB(false)
            if (::adapter.isInitialized){
                for (i in adapter.list.indices){
                    if (adapter.list[i].dragView != null){
                        adapter.list[i].dragView.setNowAorB(false)
                        adapter.list[i].dragView.setState(""+state)
                    }
                }
            }
        }else{
            check = true
            binding!!.drawview.setNowAorB(true)
            if (::adapter.isInitialized){
                for (i in adapter.list.indices){
                    if (adapter.list[i].dragView != null){
                        adapter.list[i].dragView.setNowAorB(true)
                        adapter.list[i].dragView.setState(""+state)
                    }
                }
            }
        }
        // A tap on a panel box opens the chooser with type 1.
        binding!!.drawview.setItemClickLayout { identity ->
            initDialog()
            buttomShow(1,binding!!.drawview,identity)
        }
        // When the panel is open, this button only closes it. Otherwise it adds a square box at
        // the current page's top-left, 158 bitmap pixels wide (131 view pixels at scale 1.2), and
        // only if that page view's tag matches num.
        binding.qzq.onClicks {
            if (binding!!.textRightName.isChecked){
                binding!!.textRightName.isChecked = false
                binding!!.textRightName.text = getString(R.string.str_contract_t142)
                binding!!.rel1.visibility = View.VISIBLE
                binding!!.drawview.setAllNoFocus()
            }else{
                val dragView = adapter.list[num].dragView
                if (dragView.tag == num) {
                    dragView.addDragView(R.layout.my_self_view, 0, 0, (158f/imageScale).toInt(),
                        (158f/imageScale).toInt(), true, false, null, false, check,true,false)
                }
            }
        }
        // Taps on relativeLayout2, relative, rel1 and line1 all clear box focus on the panel and
        // on every page view.
        binding.relativeLayout2.onClicks {
            binding!!.drawview.setAllNoFocus()
            for (i in adapter.list.indices) {
                if (adapter.list[i].dragView != null) {
                    adapter.list[i].dragView.setAllNoFocus()
                }
            }
        }
        binding.relative.onClicks {
            binding!!.drawview.setAllNoFocus()
            for (i in adapter.list.indices) {
                if (adapter.list[i].dragView != null) {
                    adapter.list[i].dragView.setAllNoFocus()
                }
            }
        }
        binding.rel1.onClicks {
            binding!!.drawview.setAllNoFocus()
            for (i in adapter.list.indices) {
                if (adapter.list[i].dragView != null) {
                    adapter.list[i].dragView.setAllNoFocus()
                }
            }
        }
        binding.line1.onClicks {
            binding!!.drawview.setAllNoFocus()
            for (i in adapter.list.indices) {
                if (adapter.list[i].dragView != null) {
                    adapter.list[i].dragView.setAllNoFocus()
                }
            }
        }
        // Saves all boxes. A box goes into the p strings if its isAorB is true, otherwise into the
        // s strings. Every field is built as a comma-prefixed string, so the n-th entry of each
        // field describes the same box.
        binding.bc.onClicks {
            binding!!.drawview.setAllNoFocus()
            arrayList.clear()
            var pUserId = ""
            var pPage = ""
            var pLeftX = ""
            var pLeftY= ""
            var pRightX = ""
            var pRightY = ""
            var pSignet = ""
            var pWriteDate = ""
            var pDateHeight = ""
            var pAorB = ""
            var sUserId = ""
            var sPage = ""
            var sLeftX = ""
            var sLeftY= ""
            var sRightX = ""
            var sRightY = ""
            var sSignet = ""
            var sWriteDate = ""
            var sDateHeight = ""
            var sAorB = ""
            for (i in adapter.list.indices) {
                val dragView = adapter.list[i].dragView
                if (dragView != null) {
                    dragView.setAllNoFocus()
                    val moveLayoutList = dragView.list
                    if (moveLayoutList != null) {
                        for (j in moveLayoutList.indices) {
                            val moveLayout = moveLayoutList[j].moveLayout
                            val textDate = moveLayoutList[j].textDate
                            // The layout's coordinates are the outer frame. Removing the border
                            // and multiplying by imageScale gives bitmap pixels, the reverse of
                            // loading: left 190, border 10 and scale 1.2 give 240.
                            val oriLeftX = moveLayout.oriLeftX + dragView.borderWidth
                            val oriTopY = moveLayout.oriTopY + dragView.borderHeight
                            val oriRightX = moveLayout.oriRightX - dragView.borderWidth
                            val oriBottomY = moveLayout.oriBottomY - dragView.borderHeight
                            // A missing or empty uid is sent as the text null.
                            val uId = if (moveLayout.uid != null) if (moveLayout.uid.length > 0) moveLayout.uid else "null" else "null"
                            val isAorB = moveLayout.isAorB
                            if (user_2.userEnterpriseId == null){
                                if (isAorB){
                                    pPage += "," + (i + 1)
                                    pLeftX += "," + round(oriLeftX.toFloat()*imageScale).toInt()
                                    pLeftY += "," + round(oriTopY.toFloat()*imageScale).toInt()
                                    pRightX += "," + round(oriRightX.toFloat()*imageScale).toInt()
                                    pRightY += "," + round(oriBottomY.toFloat()*imageScale).toInt()
                                    pUserId += "," + uId
                                    pAorB += "," + isAorB
                                    // No preset signet is chosen here, so every entry is null.
                                    pSignet += ",null"
                                    // A visible date field sends true and the dateView height in
                                    // bitmap pixels; a hidden one sends false and null.
                                    if (textDate.visibility == View.VISIBLE){
                                        pWriteDate += ",true"
                                        pDateHeight += "," + round(binding!!.dateView.height.toFloat()*imageScale).toInt()
                                    }else{
                                        pWriteDate += ",false"
                                        pDateHeight += ",null"
                                    }
                                    LogUtils.e("ssssss",""+j+"====="+(oriLeftX.toFloat()*imageScale).toInt()+"====="+(oriTopY.toFloat()*imageScale).toInt()+"====="+(oriRightX.toFloat()*imageScale).toInt()+"====="+(oriBottomY.toFloat()*imageScale).toInt())
                                }else{
                                    sPage += "," + (i + 1)
                                    sLeftX += "," + round(oriLeftX.toFloat()*imageScale).toInt()
                                    sLeftY += "," + round(oriTopY.toFloat()*imageScale).toInt()
                                    sRightX += "," + round(oriRightX.toFloat()*imageScale).toInt()
                                    sRightY += "," + round(oriBottomY.toFloat()*imageScale).toInt()
                                    sUserId += "," + uId
                                    sAorB += "," + isAorB
                                    if (textDate.visibility == View.VISIBLE){
                                        sWriteDate += ",true"
                                        sDateHeight += "," + round(binding!!.dateView.height.toFloat()*imageScale).toInt()
                                    }else{
                                        sWriteDate += ",false"
                                        sDateHeight += ",null"
                                    }
                                    sSignet += ",null"
                                }
                            }else{
                                if (isAorB){
                                    pPage += "," + (i + 1)
                                    pLeftX += "," + round(oriLeftX.toFloat()*imageScale).toInt()
                                    pLeftY += "," + round(oriTopY.toFloat()*imageScale).toInt()
                                    pRightX += "," + round(oriRightX.toFloat()*imageScale).toInt()
                                    pRightY += "," + round(oriBottomY.toFloat()*imageScale).toInt()
                                    pUserId += "," + uId
                                    pAorB += "," + isAorB
                                    if (textDate.visibility == View.VISIBLE){
                                        pWriteDate += ",true"
                                        pDateHeight += "," + round(binding!!.dateView.height.toFloat()*imageScale).toInt()
                                    }else{
                                        pWriteDate += ",false"
                                        pDateHeight += ",null"
                                    }
                                    LogUtils.e("ssssss",""+j+"====="+(oriLeftX.toFloat()*imageScale).toInt()+"====="+(oriTopY.toFloat()*imageScale).toInt()+"====="+(oriRightX.toFloat()*imageScale).toInt()+"====="+(oriBottomY.toFloat()*imageScale).toInt())
                                    pSignet += ",null"
                                }else{
                                    sPage += "," + (i + 1)
                                    sLeftX += "," + round(oriLeftX.toFloat()*imageScale).toInt()
                                    sLeftY += "," + round(oriTopY.toFloat()*imageScale).toInt()
                                    sRightX += "," + round(oriRightX.toFloat()*imageScale).toInt()
                                    sRightY += "," + round(oriBottomY.toFloat()*imageScale).toInt()
                                    sUserId += "," + uId
                                    sAorB += "," + isAorB
                                    if (textDate.visibility == View.VISIBLE){
                                        sWriteDate += ",true"
                                        sDateHeight += "," + round(binding!!.dateView.height.toFloat()*imageScale).toInt()
                                    }else{
                                        sWriteDate += ",false"
                                        sDateHeight += ",null"
                                    }
                                    sSignet += ",null"
                                }
                            }
                        }
                    }
                }
            }
            // Panel boxes carry no page and no x or top coordinates; only the bottom edge is sent.
            // A bottom of zero is replaced by the panel width, which is where a square box added
            // at the top by addSeal ends.
            val movelayouts = binding!!.drawview.getmMoveLayoutList()
            val height = binding!!.drawview.height
            val width = binding!!.drawview.width
            if (movelayouts != null) {
                for (i in movelayouts.indices) {
                    val oriTopY = movelayouts[i].oriTopY
                    val oriBottomY = movelayouts[i].oriBottomY
                    val uId = if (movelayouts[i].uid != null) if (movelayouts[i].uid.length > 0) movelayouts[i].uid
                    else "null" else "null"
                    val isAorB = movelayouts[i].isAorB
                    if (user_2.userEnterpriseId == null){
                        if (isAorB) {
                            pPage += ",null"
                            pLeftX += ",null"
                            pLeftY += ",null"
                            pRightX += ",null"
                            LogUtils.e("ssssss12",""+uId+"===="+height+"===="+imageScale+"===="+oriBottomY+"===="+oriTopY+"===="+width)
                            if (oriBottomY == 0){
                                pRightY += "," + round(width.toFloat()*imageScale).toInt()
                            }else{
                                pRightY += "," + round(oriBottomY.toFloat()*imageScale).toInt()
                            }
                            pSignet += ",null"
                            pUserId += "," + uId
                            pAorB += "," + isAorB
                            pWriteDate += ",false"
                            pDateHeight += ",null"
                        } else {
                            sPage += ",null"
                            sLeftX += ",null"
                            sLeftY += ",null"
                            sRightX += ",null"
                            LogUtils.e("ssssss12",""+uId+"===="+height+"===="+imageScale+"===="+oriBottomY+"===="+oriTopY+"===="+width)
                            if (oriBottomY == 0){
                                sRightY += "," + round(width.toFloat()*imageScale).toInt()
                            }else{
                                sRightY += "," + round(oriBottomY.toFloat()*imageScale).toInt()
                            }
                            sSignet += ",null"
                            sUserId += "," + uId
                            sAorB += "," + isAorB
                            sWriteDate += ",false"
                            sDateHeight += ",null"
                        }
                    }else{
                        if (isAorB) {
                            pPage += ",null"
                            pLeftX += ",null"
                            pLeftY += ",null"
                            pRightX += ",null"
                            LogUtils.e("ssssss12",""+uId+"===="+height+"===="+imageScale+"===="+oriBottomY+"===="+oriTopY+"===="+width)
                            if (oriBottomY == 0){
                                pRightY += "," + round(width.toFloat()*imageScale).toInt()
                            }else{
                                pRightY += "," + round(oriBottomY.toFloat()*imageScale).toInt()
                            }
                            pSignet += ",null"
                            pUserId += "," + uId
                            pAorB += "," + isAorB
                            pWriteDate += ",false"
                            pDateHeight += ",null"
                        } else {
                            sPage += ",null"
                            sLeftX += ",null"
                            sLeftY += ",null"
                            sRightX += ",null"
                            LogUtils.e("ssssss12",""+uId+"===="+height+"===="+imageScale+"===="+oriBottomY+"===="+oriTopY+"===="+width)
                            if (oriBottomY == 0){
                                sRightY += "," + round(width.toFloat()*imageScale).toInt()
                            }else{
                                sRightY += "," + round(oriBottomY.toFloat()*imageScale).toInt()
                            }
                            sSignet += ",null"
                            sUserId += "," + uId
                            sAorB += "," + isAorB
                            sWriteDate += ",false"
                            sDateHeight += ",null"
                        }
                    }
                }
            }
            // substring(1) drops the leading comma, so ",1,3" becomes "1,3". A bean is added only
            // if at least one box fed its strings, since every box appends a uid. The s bean's
            // presetSignetId is sent empty.
            if (isCreator) {
                val bean1 = AddressInfoBean()
                if (pUserId.length > 0) {
                    bean1.promoter = true
                    bean1.userId = "" +pUserId.substring(1)
                    bean1.page = "" + pPage.substring(1)
                    bean1.leftTopX = "" + pLeftX.substring(1)
                    bean1.leftTopY = "" + pLeftY.substring(1)
                    bean1.rightBottomX = "" + pRightX.substring(1)
                    bean1.rightBottomY = "" + pRightY.substring(1)
                    bean1.presetSignetId = "" + pSignet.substring(1)
                    bean1.isWriteDate = "" + pWriteDate.substring(1)
                    bean1.dateHeight = "" + pDateHeight.substring(1)
                    arrayList.add(bean1)
                }
                val bean2 = AddressInfoBean()
                if (sUserId.length > 0) {
                    bean2.promoter = false
                    bean2.userId = "" + sUserId.substring(1)
                    bean2.page = "" + sPage.substring(1)
                    bean2.leftTopX = "" + sLeftX.substring(1)
                    bean2.leftTopY = "" + sLeftY.substring(1)
                    bean2.rightBottomX = "" + sRightX.substring(1)
                    bean2.rightBottomY = "" + sRightY.substring(1)
                    bean2.presetSignetId = ""
                    bean2.isWriteDate = "" + sWriteDate.substring(1)
                    bean2.dateHeight = "" + sDateHeight.substring(1)
                    arrayList.add(bean2)
                }
            } else {
                val bean1 = AddressInfoBean()
                if (pUserId.length > 0) {
                    bean1.promoter = true
                    bean1.userId = "" +pUserId.substring(1)
                    bean1.page = "" + pPage.substring(1)
                    bean1.leftTopX = "" + pLeftX.substring(1)
                    bean1.leftTopY = "" + pLeftY.substring(1)
                    bean1.rightBottomX = "" + pRightX.substring(1)
                    bean1.rightBottomY = "" + pRightY.substring(1)
                    bean1.presetSignetId = "" + pSignet.substring(1)
                    bean1.isWriteDate = "" + pWriteDate.substring(1)
                    bean1.dateHeight = "" + pDateHeight.substring(1)
                    arrayList.add(bean1)
                }
                val bean2 = AddressInfoBean()
                if (sUserId.length > 0) {
                    bean2.promoter = false
                    bean2.userId = "" + sUserId.substring(1)
                    bean2.page = "" + sPage.substring(1)
                    bean2.leftTopX = "" + sLeftX.substring(1)
                    bean2.leftTopY = "" + sLeftY.substring(1)
                    bean2.rightBottomX = "" + sRightX.substring(1)
                    bean2.rightBottomY = "" + sRightY.substring(1)
                    bean2.presetSignetId = ""
                    bean2.isWriteDate = "" + sWriteDate.substring(1)
                    bean2.dateHeight = "" + sDateHeight.substring(1)
                    arrayList.add(bean2)
                }
            }
            // Any value later posted on uc.back closes the screen through onBackResult.
            viewModel.setUpContractSignetAddress(arrayList,contractId)
        }
        binding!!.drawview.setItemScrollMoveLayout(this)
        // Toggles the panel. When checked, it hides rel1, shows the seal layout with the first
        // page sized to bitmap width by bitmap height / imageScale, and sets drawview's left
        // padding to the width of vvs. When unchecked, it shows the page list again. Both cases
        // clear all box focus.
        binding.textRightName.onClicks {
            if (binding!!.textRightName.isChecked){
                binding!!.textRightName.text = getString(R.string.str_home_t33)
                binding!!.rel1.visibility = View.GONE
                binding!!.sealLayout.visibility = View.VISIBLE
                val bitmapHeight = adapter.list[0].bitmap!!.height
                val bitmapWidth = adapter.list[0].bitmap!!.width
                Glide.with(this).asBitmap().load(
                    adapter.list[0].bitmap).into(
                    binding!!.pageImage)
                var layoutParams = binding!!.pageImage.layoutParams
                layoutParams.width =bitmapWidth
                layoutParams.height =(bitmapHeight/imageScale).toInt()
                binding!!.pageImage.layoutParams = layoutParams
                layoutParams = binding!!.drawviewLayout.layoutParams
                layoutParams.height =(bitmapHeight/imageScale).toInt()
                binding!!.drawviewLayout.layoutParams = layoutParams
                binding!!.drawview.setState(""+state)
                binding!!.drawview.setBackgroundResource(R.drawable.bg_dotted_line)
                val lv = findViewById<View>(R.id.vvs)
                val lengthW = lv.width
                binding!!.drawview.setpaddingleft(lengthW)
            } else {
                binding!!.textRightName.text = getString(R.string.str_contract_t142)
                binding!!.rel1.visibility = View.VISIBLE
            }
            binding!!.drawview.setAllNoFocus()
            if (adapter.list != null){
                for (i in adapter.list.indices){
                    if (adapter.list[i].dragView != null){
                        adapter.list[i].dragView.setAllNoFocus()
                    }
                }
            }
        }
        // When the panel is open, adds a square box as wide as drawview at its top-left; otherwise
        // the click only opens the panel.
        binding!!.addSeal.setOnClickListener {
            if (binding!!.textRightName.isChecked){
                binding!!.drawview!!.isNameOrSeal(false)
                binding!!.drawview!!.setItemScrollMoveLayout(this)
                binding!!.drawview!!.setOnClickListener {
                    binding!!.drawview.setAllNoFocus()
                }
                val lengthWH  = binding!!.drawview.width
                binding!!.drawview.addDragView(R.layout.my_self_view, 0, 0, lengthWH , lengthWH , true, false, null, false, check,true)
            }else
                binding!!.textRightName.performClick()
        }
        // Clears focus before showing the radio dialog.
        binding.qsf.onClick {
            binding!!.relativeLayout2.performClick()
            bottomDialog2.show()
        }
        viewModel.uc!!.back.observe(this){ aBoolean -> onBackResult(aBoolean) }
        viewModel.uc!!.qzbean.observe(this){ itBean -> onQzBeanResult(itBean) }
    }
    override fun onItemScrollMoveLayout(isScroll: Boolean, dragView: DragView2) {

    }
    /**
     * While a page box is dragged, zoom and list scrolling are switched off so the gesture moves
     * only the box. They come back when isScroll turns false.
     */
    override fun onItemScrollMoveLayout(isScroll: Boolean, dragView: DragView) {
        binding!!.zoomLayout.isEnabled = !isScroll
        (binding!!.recyclerView.layoutManager as XLinearLayoutManager?)!!.setCanScroll(!isScroll)
    }

    /**
     * Back clears focus on every box and closes at once, consuming the key instead of passing it
     * to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        var flag: Boolean
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            binding!!.drawview.setAllNoFocus()
            for (i in adapter.list.indices) {
                if (adapter.list[i].dragView != null) {
                    adapter.list[i].dragView.setAllNoFocus()
                }
            }
            finish()
            flag = true
        } else {
            flag = super.onKeyDown(keyCode, event)
        }
        return flag
    }

    fun getCheck(): Boolean {
        return check
    }

    /**
     * Only changes the field; views keep the flag they were last given until something calls
     * setNowAorB again.
     */
    fun setCheck(check: Boolean) {
        this.check = check
    }

    override fun updateNetConnectionStatus(connected: Boolean?) {

    }

    /**
     * ViewModelProvider returns the same instance for this activity across configuration changes,
     * so loaded state survives a rotation.
     */
    override fun initViewModel(): SignedAreaViewModel {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(SignedAreaViewModel::class.java)
    }
}
