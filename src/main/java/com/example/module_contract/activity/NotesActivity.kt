/*
 * Shows a two-column grid of memo items for the id passed in as "bqId", with the "tName" extra
 * used as the title. initParam reads both extras, and initData pushes the id into the view model
 * and asks it to load the list. Results come back through the view model's uc observables, which
 * fill the adapter and end the refresh layout's refresh or load-more state. Tapping an item stores
 * its preview path on userType and routes to a detail screen with the item's id, its name and a
 * display value worked out from the user's auth.
 */
package com.example.module_contract.activity

import android.os.Bundle
import android.util.TypedValue
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_contract.BR
import com.example.module_contract.R
import unnamed.ActivityNotesBinding
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.NotesItemBean
import me.goldze.mvvmhabit.onClick
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder

@Route(path = "/Contract/NotesActivity")
class NotesActivity : BaseActivity<ActivityNotesBinding, NotesViewModel>() {

    /**
     * Title text; when it is empty, whatever text the layout already has for nameText stays in
     * place.
     */
    var tName: String = ""
    /**
     * Id whose memo list is loaded. A missing extra becomes an empty string, and that empty value
     * is still stored on the view model and sent to the load.
     */
    var bqId:String=""
    var s = 0
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_notes
    }

    override fun initVariableId(): Int {
        return BR.viewModel

    }
    override fun updateNetConnectionStatus(success: Boolean?) {

    }

    /**
     * Missing extras fall back to empty strings, so neither field is ever null when initData reads
     * it.
     */
    override fun initParam() {
        super.initParam()
        bqId = intent.getStringExtra("bqId") ?: ""
        tName = intent.getStringExtra("tName") ?: ""
    }
    override fun initData() {
        super.initData()

        if (!tName.isNullOrEmpty()) {
            binding.nameText.text="${tName}"
        }

        // The id is kept on the view model as well as passed to this first load.
        viewModel.bqId.set(bqId)
        viewModel.findContractMemoList(bqId)
    }
    override fun initViewObservable() {
        super.initViewObservable()

        // The size is given in raw pixels from the dimen resource, so the value that getDimension
        // has already converted is not scaled again.
        binding.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_20))  //设置文本大小

        binding.editText.setMaxLength(50,2)

        binding.add.onClick {
            s +=1
        }

        // Two items per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        val adapter: BaseRecyclerAdapter<NotesItemBean> =
            object : BaseRecyclerAdapter<NotesItemBean>(this, R.layout.notes_list_item) {
                // Binds one item: its thumbnail, its name, and a click that opens the detail page
                // with a display value computed for this item.
                override fun convert(holder: ItemViewHolder, item: NotesItemBean, position: Int) {
                    holder.setImage(
                        holder.convertView.context,
                        R.id.image,
                        item.thumbnailFilePath,
                        false
                    )

                    holder.setText(R.id.textView,item.name)
                    // Turns the server display flag into the value passed to the detail page. 0
                    // stays 0. With 1, any auth string gives 0 and no auth gives 1. With 2, an
                    // auth string containing "3" gives 0, an auth string without it gives 1, and
                    // no auth gives 0. The result is kept in a local value, so the item keeps the
                    // server flag when it is rebound.
                    var display = item.display
                    if (item.display==0){
                        display=0
                    }else if (item.display==1){
                        if (user.auth!=null){
                            display=0
                        }else{
                            display=1
                        }
                    }else if (item.display==2){
                        if (user.auth!=null){
                            val auth = user.auth!!
                            if (auth.contains("3")){
                                display=0
                            }else{
                                display=1
                            }
                        }else{
                            display=0
                        }

                    }


                    holder.itemView.onClick {
                        // The preview path is passed through userType rather than through the
                        // route extras, and it is written before navigation starts.
                        userType.imageURL = item.previewFilePath

                        // "id" and "fid" carry the same item id, price is fixed at 0, and display
                        // is the local value computed above, not the server flag.
                        ARouter.getInstance()
                            .build("/Home/TemplateMallDetailActivity")
                            .withString("id", "${item.id}")
                            .withString("fid", "${item.id}")
                            .withString("titles", "${item.name}")
                            .withInt("price", 0)
                            .withInt("contractModel", 1)
                            .withInt("typek", 1)
                            .withInt("display", display)
                            .navigation()

                    }

                }
            }
        binding.recyclerView.adapter = adapter

        // On page 1, isShow depends only on the new batch. On later pages the batch is added
        // first, and isShow then depends on the adapter's whole list. For example, page 1 with 0
        // items hides the list, while page 3 returning 0 items after 20 earlier ones keeps it
        // shown.
        viewModel.uc.list.observe(this) {
            if (it != null) {
                if (viewModel.page.get()==1){ //第一次加载
                    if (it.list.size>0){
                        viewModel.isShow.set(true)
                    }else{
                        viewModel.isShow.set(false)
                    }
                    adapter.appendList(it.list)
                }else{
                    adapter.addList(it.list)
                    if (adapter.list.size>0){
                        viewModel.isShow.set(true)
                    }else{
                        viewModel.isShow.set(false)
                    }
                }

            }
        }
        // Null values are ignored, and a non-null value is passed straight to finishRefresh; the
        // load-more observer below does the same with finishLoadMore.
        viewModel.uc.finishRefreshing.observe(this){
            if (it!=null){
                binding.refreshLayout.finishRefresh(it)
            }
        }
        viewModel.uc.finishLoadmore.observe(this){
            if (it!=null){
                binding.refreshLayout.finishLoadMore(it)
            }
        }

    }

    /**
     * ViewModelProvider returns the same NotesViewModel for this activity across configuration
     * changes, so the factory creates it only the first time.
     */
    override fun initViewModel(): NotesViewModel {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory: AppViewModelFactory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(NotesViewModel::class.java)
    }
}
