/*
 * Loads the list stored under "collection" in Quick and publishes it through collects.
 */
package com.braberia.word.ui.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braberia.word.entities.ItemData
import com.braberia.word.tools.Quick
import kotlinx.coroutines.launch

class CollectViewModel(private val quick: Quick) : ViewModel() {
    val collects = MutableLiveData<List<ItemData>>()

    fun obtainCollect() = viewModelScope.launch {
        // postValue is used so that the value can be set from the coroutine without requiring the
        // main thread.
        collects.postValue(quick.decodeList<ItemData>("collection"))
    }
}
