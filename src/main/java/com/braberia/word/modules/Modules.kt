/*
 * Koin definitions: one Quick shared by everything that asks for it, and four view models. Three
 * of them are built from the application context, and CollectViewModel from whatever definition
 * its constructor type resolves to.
 */
package com.braberia.word.modules

import com.braberia.word.tools.Quick
import com.braberia.word.ui.are.AreViewModel
import com.braberia.word.ui.collect.CollectViewModel
import com.braberia.word.ui.home.page.CourseViewModel
import com.braberia.word.ui.template.TemplateViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val apiModule = module {
    single { Quick() }
}

val viewModelModule = module {
    viewModel { AreViewModel(androidContext()) }
    viewModel { CourseViewModel(androidContext()) }
    viewModel { TemplateViewModel(androidContext()) }
    viewModel { CollectViewModel(get()) }
}
