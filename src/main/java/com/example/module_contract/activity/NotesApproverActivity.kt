/*
 * Shows a notes-approver screen. After the base activity calls initViewObservable, the screen
 * listens for ShBean and QsBean events on RxBus and inflates one app_item_notes section into
 * binding.container for each entry of array. Each section holds a two-column grid whose adapter
 * draws its last row as an add tile and every other row as an approver with a picture, a name and
 * a delete control. The two subscriptions are kept in fields so that onDestroy can unregister
 * them.
 */
package com.example.module_contract.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.module_contract.BindingConstants
import com.example.module_contract.R
import com.example.module_contract.bean.QsBean
import com.example.module_contract.bean.ShBean
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.onClicks
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppViewModelFactory
import unnamed.ActivityNotesApproverBinding
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import unnamed.RxBus
import unnamed.RxSubscriptions

class NotesApproverActivity: BaseActivity<ActivityNotesApproverBinding, NotesApproverViewModel>() {

    /**
     * Assigned only in recieveEvent and read in onDestroy, so recieveEvent must have run first or
     * the lateinit access throws.
     */
    private lateinit var mSubscription: Disposable
    private lateinit var mSubscription2: Disposable
    /**
     * Sets how many sections initViewObservable builds, one per entry; with no entries the
     * container gets none.
     */
    val array = ArrayList<ShBean>()

    private fun recieveEvent() {
        // Both streams deliver on the main thread, so their handlers may touch views directly.
        mSubscription = RxBus.getDefault().toObservable(ShBean::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {

            }
        mSubscription2 = RxBus.getDefault().toObservable(QsBean::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {

            }

        // Registering with RxSubscriptions lets onDestroy remove the same Disposable instances.
        RxSubscriptions.add(mSubscription)
        RxSubscriptions.add(mSubscription2)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_notes_approver
    }

    /**
     * Tells the base class which binding variable id receives the view model.
     */
    override fun initVariableId(): Int {
        return BindingConstants.ALL
    }

    override fun initParam() {
        super.initParam()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        recieveEvent()
        for (index in array.indices){
            // Inflated with a null parent, so the view stays detached until addView attaches it to
            // the container.
            val inflate = LayoutInflater.from(this).inflate(R.layout.app_item_notes, null)
            val recyclerView = inflate.findViewById<RecyclerView>(R.id.recyclerView1)
            val tt = inflate.findViewById<TextView>(R.id.tt2)
            tt.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.ic_sh_approver),null,null,null)

            // Each section gets its own list, so rows in one grid do not share entries with
            // another.
            val list = ArrayList<ShBean>()

            // Two columns, so three entries fill one full row and half of the next.
            recyclerView.layoutManager = GridLayoutManager(this,2)
            val adapter = object :BaseRecyclerAdapter<ShBean>(this, R.layout.item_approver) {
                @SuppressLint("NotifyDataSetChanged")
                override fun convert(holder: ItemViewHolder, bean: ShBean?, position: Int) {
                    val lin = holder.getView<LinearLayout>(R.id.lin)
                    val next = holder.getView<ImageView>(R.id.next)
                    val img = holder.getView<ImageView>(R.id.image)
                    val name = holder.getView<TextView>(R.id.name)
                    val add = holder.getView<ImageView>(R.id.add)
                    val delete = holder.getView<ImageView>(R.id.dele)
                    // the last entry of the adapter's own list is the "add" placeholder
                    if (this.list.size-1==position){
                        add.visibility = View.VISIBLE
                        lin.visibility = View.GONE
                        next.visibility = View.GONE
                    }else{
                        add.visibility = View.GONE
                        lin.visibility = View.VISIBLE
                        next.visibility = View.VISIBLE
                        // Only non-placeholder rows dereference bean here, so the placeholder's
                        // empty fields are never loaded.
                        Glide.with(holder.convertView.context).load(bean!!.spicture).into(img)
                        name.text = bean.sname.toString()
                    }

                    add.onClicks {
                        val bd = Bundle()
                        // ChooseActivity receives type 1 in its extras.
                        bd.putInt("type",1)
                        startActivity(ChooseActivity::class.java, bd)
                    }
                    delete.onClicks {
                        // position is captured when the row is bound; notifyDataSetChanged rebinds
                        // every row, so later clicks see refreshed positions.
                        list.removeAt(position)
                        notifyDataSetChanged()
                    }
                }

            }
            recyclerView.adapter = adapter
            // Each grid starts with a single placeholder, so on first display position 0 equals
            // size-1 and only the add tile shows.
            list.add(ShBean("","",""))
            adapter.appendList(list)
            binding.container.addView(inflate)
        }

    }

    override fun updateNetConnectionStatus(isConnection: Boolean?) {

    }

    override fun onDestroy() {
        // Removes the same instances that recieveEvent registered, before the base class teardown
        // runs.
        RxSubscriptions.remove(mSubscription)
        RxSubscriptions.remove(mSubscription2)
        super.onDestroy()
    }

    override fun initViewModel(): NotesApproverViewModel {
        // ViewModelProvider returns the view model already held for this activity if there is one,
        // and otherwise builds one through this factory.
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(NotesApproverViewModel::class.java)
    }
}
