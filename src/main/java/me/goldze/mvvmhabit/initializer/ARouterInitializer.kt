/*
 * Initializes ARouter at app startup through androidx.startup, turning on logging and debug mode
 * before calling init with the Application.
 */
package me.goldze.mvvmhabit.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.alibaba.android.arouter.launcher.ARouter

class ARouterInitializer: Initializer<String> {
    private fun initRouter(context: Context){

        ARouter.openLog()
        ARouter.openDebug()
        ARouter.init(context.applicationContext as Application)
    }

    override fun create(context: Context): String {
        initRouter(context)

        return "ARouterInit"
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
       // With no dependencies, startup can run this before any other initializer.
       return emptyList()
    }

}
