/*
 * Koin definitions for the account and pay services: each API is one shared Retrofit proxy, with
 * user and goods from subRetrofit and app from appRetrofit. The view models get those APIs by
 * type, plus the Quick that apiModule defines, so both modules must be loaded together.
 */
package com.braberia.word.pay.module

import com.braberia.word.pay.SubViewModel
import com.braberia.word.pay.api.AppApi
import com.braberia.word.pay.api.GoodsApi
import com.braberia.word.pay.api.RetrofitFactory
import com.braberia.word.pay.api.UserApi
import com.braberia.word.pay.ui.account.AccountViewModel
import com.braberia.word.pay.ui.login.LoginViewModel
import com.braberia.word.pay.ui.pay.PayViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val subServiceModule = module {
    single { RetrofitFactory.subRetrofit.create(UserApi::class.java) }
    single { RetrofitFactory.subRetrofit.create(GoodsApi::class.java) }
    single { RetrofitFactory.appRetrofit.create(AppApi::class.java) }
}

val subViewModelModule = module {
    viewModel { SubViewModel(get(), get(), get()) }
    viewModel { LoginViewModel(get(), get()) }
    viewModel { AccountViewModel(get(), get()) }
    viewModel { PayViewModel(get(), get(), get()) }
}
