/*
 * Shows two five-column grids of home-page functions: the upper one holds the user's chosen
 * shortcuts plus a trailing "More" tile, and the lower one holds every available function.
 * initData starts two view-model requests, and their LiveData observers fill both adapters, each
 * marking lower-grid items that already appear in the upper grid through isTopHave. The check box
 * switches edit mode, where the upper grid shows remove icons and can be reordered by dragging,
 * and the lower grid shows add icons. Leaving edit mode sends the upper list's order back through
 * the view model.
 */
package com.example.module_home.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.ToastUtils2
import com.example.module_home.BR
import com.example.module_home.R
import com.example.module_home.bean.NotesBean
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.onClick
import me.goldze.mvvmhabit.onClicks
import unnamed.ActivityNotesMoreBinding
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import java.util.ArrayList
import java.util.Collections

@Route(path="/Home/NotesMoreActivity")
class NotesMoreActivity : BaseActivity<ActivityNotesMoreBinding, NotesMoreViewModel>() {
    /**
     * Upper grid of chosen functions; its list order is what updateFunctionOrder receives.
     */
    lateinit var adapter1: BaseRecyclerAdapter<NotesBean.ListDTO>
    /**
     * Lower grid of all functions; an item's isTopHave flag mirrors whether its id is in adapter1.
     */
    lateinit var adapter2: BaseRecyclerAdapter<NotesBean.ListDTO>
    lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Compared with adapter1.list.size, which includes the "More" tile once it is present, so at
     * most nine real functions fit: size 9 allows one more add, and size 10 refuses.
     */
    var maxCount = 10 //最大添加个数
    /**
     * Passing false does nothing, so a helper created earlier stays attached after edit mode ends.
     * Drags then stop only because long press is off and rebinding removes the touch listeners.
     */
    private fun enableDragItem(isDrag:Boolean) {
        if (isDrag) {
            itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // Drag in all four directions suits a grid, and swipe flags are 0, so onSwiped
                    // is never triggered.
                    return makeMovementFlags(
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                                ItemTouchHelper.START or ItemTouchHelper.END, 0
                    ) //设置可上下左右移动
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

                /** 实现列表项拖动功能  */
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // After notifyItemMoved, the holder at each adapter position carries the id it
                    // was bound with in holder.str, and this loop rebuilds list order from those
                    // ids.
                    val fromPosition: Int = viewHolder.bindingAdapterPosition //得到拖动ViewHolder的position
                    val toPosition: Int = target.bindingAdapterPosition
                    //得到两个不同的position,使用notifyItemMoved(int,int),并进行对应的List数据的对换
                    adapter1.notifyItemMoved(fromPosition,toPosition)

                    //按各位置ViewHolder中保存的id,把列表数据调整为与界面一致的顺序
                    var vhList = ArrayList<Pair<String, Int>>()
                    // Every list index must have a bound holder here, because the result of
                    // findViewHolderForAdapterPosition is cast without a null check.
                    for ((i, bqId) in adapter1.list.withIndex()) {
                        val holder = recyclerView.findViewHolderForAdapterPosition(i) as ItemViewHolder
                        var pair = Pair(holder.str.toString(), i)
                        vhList.add(pair)
                    }
                    // Moving each id into its screen slot in turn sorts the list. Example: [A,B,C]
                    // dragged 0→2 gives screen pairs (B,0),(C,1),(A,2); the swaps produce [B,A,C],
                    // then [B,C,A], then no change.
                    for (vh in vhList) {
                        var to = adapter1.list.indexOfFirst { vh.first == it.id }
                        Collections.swap(adapter1.list, vh.second, to)
                    }

                    return true
                }

                // Drags start only from startDragItem, called on ACTION_DOWN in edit mode.
                override fun isLongPressDragEnabled(): Boolean {
                    return false //是否支持长按后拖拽
                }

                // Example: with [X,Y,More], dropping X over index 2 is refused because items[2].id
                // is "-1".
                override fun canDropOver(
                    recyclerView: RecyclerView,
                    current: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // The "More" tile (id "-1") stays last: it cannot be dragged or dropped over.
                    val items = adapter1.list
                    val from = current.bindingAdapterPosition
                    val to = target.bindingAdapterPosition
                    return from in items.indices && to in items.indices &&
                            items[from].id != "-1" && items[to].id != "-1"
                }
            })
            itemTouchHelper.attachToRecyclerView(binding.moreList)
        }
    }

     /**
      * Creates and attaches the helper on first use, so a drag can start even if edit mode never
      * called enableDragItem(true).
      */
     fun startDragItem(holder: ItemViewHolder) {
        //开启拖动功能
        //检测itemTouchHelper是否初始化
        if (this::itemTouchHelper.isInitialized) {
            itemTouchHelper.startDrag(holder)
        } else {
            //没有初始化，即没有开启拖动功能，则先开启拖动功能
            enableDragItem(true)
            itemTouchHelper.startDrag(holder)
        }
    }
    override fun initData() {
        super.initData()
        // The two responses may arrive in either order; the homeItem and homeItemTop observers
        // each mark isTopHave against whatever the other adapter already holds.
        viewModel.findHomePageFunctionList()
        viewModel.findHomePageFunctionListTrue()
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_notes_more
    }

    override fun updateNetConnectionStatus(isCon: Boolean?) {
    }

    override fun initViewModel():NotesMoreViewModel {
        val factory = AppViewModelFactory.getInstance(this.application)
        return ViewModelProvider(this,factory).get(NotesMoreViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Five columns for both grids.
        binding.moreList.layoutManager = GridLayoutManager(this,5)
        adapter1 = object : BaseRecyclerAdapter<NotesBean.ListDTO>(this, R.layout.notes_more_item) {
            @SuppressLint("ClickableViewAccessibility")
            override fun convert(
                holder: ItemViewHolder,
                item: NotesBean.ListDTO,
                position: Int
            ) {
                holder.setText(R.id.tName,item?.functionName)
                val relative = holder.getView(R.id.relative) as RelativeLayout
                val remove = holder.getView(R.id.remove) as ImageView
                // The "More" tile is recognised here by its display name in either language, while
                // canDropOver recognises it by id "-1". Both must stay consistent with the tile
                // built in the homeItemTop observer.
                if (item.functionName !="更多"&& item.functionName !="More") {
                    holder.setImage2(
                        holder.convertView.context,
                        R.id.image,
                        item.iconUrl,
                        item.updateDate,
                        false
                    )
                }else{
                    holder.setImageResource(R.id.image,R.drawable.ic_notes_more)
                }
                // Runs on every bind; the check-box listener rebinds both adapters so these icons
                // follow the edit state.
                if (binding.checkBox.isChecked) {
                    if (item.functionName =="更多" ||item.functionName =="More") {
                        remove.visibility = View.GONE
                    }else{
                        remove.visibility = View.VISIBLE
                    }
                }else{
                    remove.visibility = View.GONE
                }
                // The tile is removed only if a matching id exists in adapter2, so the lower
                // grid's add icon reappears for it. The bare notifyDataSetChanged refers to
                // adapter1 itself.
                remove.onClicks {
                    //获取adapter2列表中对应项的Index
                    val index = adapter2.list.indexOfFirst { it.id ==  item.id}
                    if (index >= 0) {
                        adapter2.list[index].isTopHave = false
                        adapter2.notifyItemChanged(index)
                        adapter1.list.remove(item)
                        notifyDataSetChanged()
                    }
                }
                // Read back in onMove to map screen positions to item ids.
                holder.str = item.id
                holder.itemView.onClick {
                    // Navigation is blocked in edit mode so taps there do not leave the screen.
                    if (!binding.checkBox.isChecked &&item.functionName != "更多" && item.functionName != "More") {
                        ARouter.getInstance()
                            .build("/Contract/NotesActivity")
                            .withString("bqId",item.id)
                            .withString("tName","${item?.functionName}")
                            .navigation()
                    }
                }
                if (binding.checkBox.isChecked) {
                    // Returning false leaves the event unconsumed, so the view can still handle
                    // the touch after the drag has started.
                    relative.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            //按下的时候就开启拖动，不要长按才开启拖动
                            startDragItem(holder)
                        }
                        false
                    }
                } else {
                    // Clearing the listener on rebind ends press-to-drag once edit mode is off.
                    relative.setOnTouchListener(null)
                }
            }
        }
        binding.moreList.adapter = adapter1

        binding.notesList.layoutManager = GridLayoutManager(this,5)
        adapter2 = object : BaseRecyclerAdapter<NotesBean.ListDTO>(this, R.layout.notes_more_item) {
            override fun convert(
                holder: ItemViewHolder,
                item: NotesBean.ListDTO,
                position: Int
            ) {
                holder.setImage2(
                    holder.convertView.context,
                    R.id.image,
                    item.iconUrl,
                    item.updateDate,
                    false
                )
                // Image and name are set first; the "More" entry then has its loaded image
                // replaced by the local drawable.
                holder.setText(R.id.tName,"${item?.functionName}")
                if (item.functionName =="更多" ||item.functionName =="More") {
                    holder.setImageResource(R.id.image,R.drawable.ic_notes_more)
                }
                val add = holder.getView(R.id.add) as ImageView
                if (binding.checkBox.isChecked) {
                    // The add icon shows only for items not yet in the upper grid, and never for
                    // "More".
                    if (item.isTopHave) {
                        //如果已经存在，则隐藏添加按钮
                        add.visibility = View.GONE
                    }else {
                        add.visibility = View.VISIBLE
                    }
                    if (item.functionName =="更多"||item.functionName =="More") {
                        add.visibility = View.GONE
                    }
                }else {
                    add.visibility = View.GONE
                }
                add.onClicks {
                    //如果添加的Item超出指定个数，则提示用户不能再多添加
                    if (adapter1.list.size >= maxCount) {
                        ToastUtils2.showShort("超出最大个数限制, 无法再添加")
                    }else {
                        // The add icon is visible only while isTopHave is false, so this sets it
                        // to true.
                        item.isTopHave = !item.isTopHave
                        // Inserting before the last entry keeps the "More" tile last.
                        if (adapter1.list.size>0) {
                            adapter1.list.add(adapter1.list.size-1,item)
                        }else{
                            adapter1.list.add(item)
                        }
                        adapter1.notifyDataSetChanged()
                        // Rebinds adapter2 so the newly flagged item hides its add icon.
                        notifyDataSetChanged()
                    }
                }
                holder.itemView.onClick {
                    if (!binding.checkBox.isChecked &&item.functionName != "更多"&& item.functionName != "More") {
                        ARouter.getInstance()
                            .build("/Contract/NotesActivity")
                            .withString("bqId",item.id)
                            .withString("tName","${item?.functionName}")
                            .navigation()
                    }
                }
            }
        }
        binding.notesList.adapter = adapter2


        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.refreshLayout.setEnabled(isChecked == false)
            adapter1.notifyDataSetChanged()
            adapter2.notifyDataSetChanged()
            // Called for both states; see enableDragItem for what false does.
            enableDragItem(isChecked)
            if (isChecked) {
                viewModel.isEdit.set(true)
                binding.checkBox.text = getString(R.string.str_home_t33)
            } else {
                val list = adapter1.list as ArrayList<NotesBean.ListDTO>
                // A size of 1 means only the "More" tile is left. Setting the box back to checked
                // fires this listener again with true, which restores edit mode, its label and the
                // drag helper.
                if (list.size <= 1) {
                    binding.checkBox.isChecked = true
                    ToastUtils2.showLong("除更多外至少保留一项")
                } else {
                    binding.checkBox.text = getString(R.string.str_home_t72)
                    //调用更新接口
                    viewModel.updateFunctionOrder(list)
                }

            }
        }
        // If the upper grid is still empty, items go in unflagged, and the homeItemTop observer
        // flags them later.
        viewModel.uc.homeItem.observe(this){
            if (it != null) {
                if (adapter1.list != null&&adapter1.list.size>0) {
                    val tempList = it.list
                    for ((i,a) in tempList.withIndex()) {
                        val index = adapter1.list.indexOfFirst { it.id ==  a.id}
                        if (index >= 0) {
                            tempList[i].isTopHave = true
                        }
                    }
                    adapter2.appendList(tempList)
                }else{
                    adapter2.appendList(it.list)
                }
            }
        }
        // Flags matching lower-grid items, then appends the "More" tile (id "-1") to the end of
        // the top list before handing that list to adapter1.
        viewModel.uc.homeItemTop.observe(this){
            if (it != null) {
                val tempList = it.list
                // Marks adapter2 items that are already at the top, then appends listRight back to
                // adapter2 to refresh it. appendList copies it first and replaces the rows.
                if (adapter2.list!=null&&adapter2.list.size>0) {
                    val listRight = adapter2.list
                    for ((i,a) in tempList.withIndex()) {
                        val index = listRight.indexOfFirst { it.id ==  a.id}
                        if (index >= 0) {
                            listRight[index].isTopHave = true
                        }
                    }
                    adapter2.appendList(listRight)
                }
                // Built after the marking loop, so this tile is never matched against adapter2.
                tempList.add(NotesBean.ListDTO("-1","${getString(R.string.str_string_t21)}",-1,-1,"","${getString(R.string.str_string_t21)}","",9999999,0))
                adapter1.appendList(tempList)
            }
        }
        // Ends the refresh spinner with the view model's result.
        viewModel.uc.finishRefreshing.observe(this) {
            if (it != null) {
                binding.refreshLayout.finishRefresh(it)
            }
        }
        // Ends the load-more indicator the same way.
        viewModel.uc.finishLoadmore.observe(this) {
            if (it != null) {
                binding.refreshLayout.finishLoadMore(it)
            }
        }
    }
}
