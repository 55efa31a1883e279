package com.braberia.word.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A ViewModel that is its own coroutine scope (background threads, cancelled with the ViewModel).
 * launch(handler) { } reports a failure's message through messageLiveData.
 */
open class BaseViewModel : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    val messageLiveData = MutableLiveData<String>()

    val handler = CoroutineExceptionHandler { _, throwable ->
        messageLiveData.postValue(throwable.message)
    }

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
