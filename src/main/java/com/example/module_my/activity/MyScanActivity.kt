/*
 * Scan screen built on ScanCodeActivity with its own layout, adding a flash checkbox, a back
 * control and a control that opens the image chooser so a code can be read from a saved picture
 * through ImageResultListener.
 */
package com.example.module_my.activity

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import com.example.module_my.R
import com.renvivik.ScanCodeActivity
import me.goldze.mvvmhabit.f
import unnamed.PictureHelper

class MyScanActivity : ScanCodeActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_my_scan
    }

    override fun initData() {
        super.initData()
        val openflash = findViewById<CheckBox>(R.id.btnOpenFlash)
        val backWhite = findViewById<ImageView>(R.id.back_white)

        openflash.setOnClickListener {
            // The flash status follows the checkbox's state after the click, so each click flips
            // it.
            setFlashStatus(openflash.isChecked)
        }
        f.onClick(backWhite,{
            finish()
        })
        val relative2 = findViewById<RelativeLayout>(R.id.relative2)

        f.onClick(relative2,{
            PictureHelper().chooseImage(
                this@MyScanActivity,
                ImageResultListener(this@MyScanActivity),
                1
            )
        })

    }

}
