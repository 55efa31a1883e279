/*
 * Sets up process-wide services once per app start. It starts Koin with the API, view-model and
 * subscription modules, then initialises Quick, the Tencent X5 web core, the docx library with its
 * folder, and statistics for the HW channel.
 */
package com.braberia.word

import android.app.Application
import android.util.Log
import com.fenghuajueli.wordlib.utils.DocxUtils
import com.braberia.word.extensions.docxDir
import com.braberia.word.modules.apiModule
import com.braberia.word.modules.viewModelModule
import com.braberia.word.pay.module.subServiceModule
import com.braberia.word.pay.module.subViewModelModule
import com.braberia.word.tools.Quick
import com.shineyie.android.base.constant.MarcketChannel
import com.shineyie.android.statistic.StatisticManager
import com.tencent.smtt.sdk.QbSdk
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class MyApplication:Application() {

    private val quick: Quick by inject()

    override fun onCreate() {
        super.onCreate()
        // Koin has to start before quick is first read, because quick is injected lazily from
        // Koin's modules and would have no definition to resolve earlier.
        startKoin {
            androidLogger()
            androidContext(this@MyApplication)
            modules(listOf(apiModule, viewModelModule,subServiceModule, subViewModelModule))
        }
        quick.init(this)
        // Both X5 callbacks only log: the core finishing, and the boolean result of the view
        // setup.
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                Log.v("initX5Environment", "onCoreInitFinished");
            }

            override fun onViewInitFinished(b: Boolean) {
                Log.v("initX5Environment", "" + b);
            }

        })

        DocxUtils.getInstance().init(docxDir(this));

        StatisticManager.init(this,MarcketChannel.HW)
    }
}
