/*
 * Shows a frameless dialog that lists TeachVideoBean.ListDTO entries. Each row has a title,
 * content text, an icon picked by exact title match, and two buttons that route to
 * /My/WebVideoActivity. Callers create it with newInstance, then call setData and setGoe before
 * the view is built. This order matters because onViewCreated reads goe once for the header text
 * and appends arrayList to the adapter once. The video button sends the entry's own url, while the
 * picture button sends the single url passed to setData. The close icon dismisses the dialog.
 */
package me.goldze.mvvmhabit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter

import me.goldze.mvvmhabit.R
import me.goldze.mvvmhabit.bean.TeachVideoBean
import me.goldze.mvvmhabit.onClick

import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder

class WebViewDialog:DialogFragment() {
    private lateinit var recyclerView:RecyclerView
    private lateinit var close: ImageView
    private lateinit var text: TextView
    /**
     * Chooses the header text: the initial value selects str_other_t15, and any other value
     * selects str_other_t16.
     */
    private var goe:String="个人"
    /**
     * Single link shared by every row's picture button; set only through setData.
     */
    private var url:String=""
    /**
     * Rows handed to the adapter in onViewCreated; setData replaces it wholesale.
     */
    var arrayList:ArrayList<TeachVideoBean.ListDTO> = arrayListOf()
    companion object {
        @JvmStatic
        fun newInstance() =WebViewDialog().apply {
            // STYLE_NO_FRAME drops the default dialog frame, and MyDialog supplies the theme.
            setStyle(STYLE_NO_FRAME, R.style.MyDialog)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.webview_dialog_layout, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)
        close = view.findViewById(R.id.close)
        text = view.findViewById(R.id.text)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads goe once, so a later setGoe call does not change an already shown header.
        if ("个人"==goe)
            text.text=getString(R.string.str_other_t15)
        else
            text.text=getString(R.string.str_other_t16)
        close.onClick {
            dismiss()
        }
        recyclerView.layoutManager= LinearLayoutManager(view.context)
        val adapter = object : BaseRecyclerAdapter<TeachVideoBean.ListDTO>(context, R.layout.web_dialog_item) {
            override fun convert(
                holder: ItemViewHolder,
                item: TeachVideoBean.ListDTO,
                position: Int
            ) {
                holder.setText(R.id.title, item.title)
                holder.setText(R.id.type, item.content)
                // Icons are picked by exact title string; a title matching none of these branches
                // makes no setImageResource call, so the image view keeps whatever it already
                // shows.
                if ("新建空白合同"==item.title){
                    holder.setImageResource(R.id.image,R.drawable.ic_add_new_file)
                }else if ("文件上传合同"==item.title){
                    holder.setImageResource(R.id.image,R.drawable.ic_up_date_th)
                }else if ("第三方打开上传"==item.title){
                    holder.setImageResource(R.id.image,R.drawable.ic_dsf_th)
                }else if ("相册上传合同"==item.title){
                    holder.setImageResource(R.id.image,R.drawable.ic_xc_th)
                }else if ("模板创建合同"==item.title){
                    holder.setImageResource(R.id.image,R.drawable.ic_muban_th)
                }else if ("个人实名认证"==item.title){
                    holder.setImageResource(R.id.image,R.drawable.ic_smrz_th)
                }else if ("接收方签署合同"==item.title){
                    holder.setImageResource(R.id.image,R.drawable.ic_jsfqs_th)
                }else if ("合同管理"==item.title){
                    holder.setImageResource(R.id.image,R.drawable.ic_htgl_th)
                }else if ("创建企业"==item.title){
                    holder.setImageResource(R.id.image,R.drawable.ic_cjqy_th)
                }else if ("企业管理"==item.title){
                    holder.setImageResource(R.id.image,R.drawable.ic_qvgl_th)
                }
                val sp=holder.getView(R.id.sp)as TextView
                val twjc=holder.getView(R.id.twjc)as TextView
                // Video button: routes with this entry's url, its pictureUrl under the key name,
                // its title, and the mode Video.
                sp.onClick {
                    ARouter.getInstance().build("/My/WebVideoActivity").withString("url", item.url)
                        .withString("name", item.pictureUrl).withString("titles", item.title)
                        .withString("isVorP", "Video").navigation()
                }
                // Picture button: routes with the dialog-wide url from setData instead of the
                // entry's url, together with mode Picture.
                twjc.onClick {
                    ARouter.getInstance().build("/My/WebVideoActivity").withString("url", url)
                        .withString("name", item.pictureUrl).withString("titles", item.title)
                        .withString("isVorP", "Picture").navigation()
                }
            }
        }
        recyclerView.adapter=adapter
        // Rows are appended only here, so data set after this point does not reach the adapter.
        adapter.appendList(arrayList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setData(fromJson: ArrayList<TeachVideoBean.ListDTO>, uri: String) {
        // Empties the list object held so far, which also empties it for any other holder, then
        // stores fromJson by reference without copying it.
        arrayList.clear()
        arrayList=fromJson
        url=uri
    }

    /**
     * Takes effect only if called before onViewCreated reads goe.
     */
    fun setGoe(str: String) {
        goe = str
    }

}
