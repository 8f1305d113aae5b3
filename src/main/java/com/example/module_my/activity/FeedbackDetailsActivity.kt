/*
 * Shows a previously submitted feedback entry read-only, reusing the feedback form layout and
 * FeedbackViewModel. initData parses the JSON in userType.feedback into fromJson and splits its
 * imgUrl into list. initViewObservable then fills the view model's content and contact fields and
 * gives list to an image adapter, so it relies on initData having run first.
 */
package com.example.module_my.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_my.BR
import com.example.module_my.R
import com.example.module_my.bean.FeedBackBean
import com.google.gson.Gson
import me.goldze.mvvmhabit.base.BaseActivity
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.FeedbackBinding
import unnamed.ItemViewHolder

@Route(path = "/My/FeedbackDetailsActivity")
class FeedbackDetailsActivity : BaseActivity<FeedbackBinding, FeedbackViewModel>() {
    /**
     * Image URLs from fromJson.imgUrl, in the order they appear in the comma-separated string.
     */
    var list: ArrayList<String> = ArrayList()
    /**
     * Set only when userType.feedback is non-empty; the isInitialized check below covers the case
     * where nothing was stored.
     */
    lateinit var fromJson :FeedBackBean
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_feedback
    }

    override fun initParam() {
        super.initParam()

    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        // The form becomes a viewer: the submit button gets another label and both inputs are
        // disabled.
        binding.submitView.text = getString(R.string.str_my_t198)
        binding.contactEdit.isEnabled = false
        binding.contentEdit.isEnabled = false
        binding.titleView.visibility = View.GONE

        // With no images, the count and the image list are hidden.
        if (list.size <= 0) {
            binding.countView.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        }
        if (::fromJson.isInitialized) {
            viewModel.content.set(fromJson.content)
            var contact =
                if (fromJson.mobile == null || fromJson.mobile.isEmpty()) fromJson.email else fromJson.mobile
            viewModel.contact.set(contact)
        }
        val adapter: BaseRecyclerAdapter<String> = object :
            BaseRecyclerAdapter<String>(application, R.layout.feedback_item) {
            override fun convert(
                holder: ItemViewHolder,
                item: String,
                realPos: Int
            ) {
                // The delete icon from the shared item layout is hidden, so shown images cannot be
                // removed.
                var iv = holder.getView(R.id.delete) as ImageView
                iv.visibility = View.GONE

                holder.setImage(application, R.id.image, item, false)
            }
        }
        binding.recyclerView.adapter = adapter
        adapter.appendList(list)
    }

    override fun initViewModel(): FeedbackViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(FeedbackViewModel::class.java!!)
    }

    override fun initData() {
        super.initData()
        var feedBack: String? = userType.feedback
        if (feedBack != null&& feedBack.isNotEmpty() ) {
            fromJson =Gson().fromJson(feedBack,FeedBackBean::class.java )
            // For example imgUrl "a.jpg,b.jpg" adds "a.jpg" then "b.jpg".
            var imgList =fromJson.imgUrl.split(",");
            for (i in imgList.indices) {
                list.add(imgList[i]);
            }

        }

    }

    override fun updateNetConnectionStatus(isConnected: Boolean?) {
    }

}
