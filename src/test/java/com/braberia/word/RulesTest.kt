/*
 * Checks app-wide rules outside the user flows: Koin's setup and the persistence of Quick, the
 * list adapter built by deployAdapter, and BaseViewModel's exception handler.
 */
package com.braberia.word

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.word.base.BaseViewModel
import com.braberia.word.constants.courseItems
import com.braberia.word.entities.ItemData
import com.braberia.word.pay.SubViewModel
import com.braberia.word.pay.ui.account.AccountViewModel
import com.braberia.word.pay.ui.login.LoginViewModel
import com.braberia.word.pay.ui.pay.PayViewModel
import com.braberia.word.recycler.deployAdapter
import com.braberia.word.tools.Quick
import com.braberia.word.ui.are.AreViewModel
import com.braberia.word.ui.collect.CollectViewModel
import com.braberia.word.ui.home.page.CourseViewModel
import com.braberia.word.ui.template.TemplateViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class RulesTest : AppTest() {

    @Test
    fun applicationStartsKoinWithEveryViewModelAndAPersistentStore() {
        // Koin is started by the application that Robolectric creates, so it is ready before the
        // test body runs.
        val koin = GlobalContext.get()
        // Each get throws if its view model has no Koin definition.
        listOf(AreViewModel::class, CourseViewModel::class, TemplateViewModel::class, CollectViewModel::class,
            SubViewModel::class, LoginViewModel::class, AccountViewModel::class, PayViewModel::class).forEach { koin.get<Any>(it) }

        quick.encode("collection", courseItems.take(3))
        quick.encode("token", "t")
        // A second Quick on the same application reads what the first wrote, so the values live in
        // storage, not in one instance's memory.
        val again = Quick().apply { init(RuntimeEnvironment.getApplication()) }
        assertEquals(courseItems.take(3).map { it.pid }, again.decodeList<ItemData>("collection").map { it.pid })
        assertEquals(courseItems[2].imageRes, again.decodeList<ItemData>("collection")[2].imageRes)
        quick.remove("token")
        // Removing the token through one instance makes the other report no login.
        assertEquals(false, again.isLogin())
    }

    @Test
    fun adapterBindsEachRowAndReportsTheClickedItem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        activity.setContentView(list)
        var clicked: Pair<ItemData, Int>? = null
        // Binds each row of item_vertical through the itemData variable of the layout's binding.
        list.deployAdapter<ItemData>(R.layout.item_vertical, BR.itemData) {
            setDataList(courseItems.take(3).toMutableList())
            onItemClick { _, item, position -> clicked = item to position }
        }
        // The click handler gets the item and its adapter position.
        list.clickItem(2)
        assertEquals(courseItems[2].title, list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.titleText).text)
        assertEquals(courseItems[2] to 2, clicked)
    }

    @Test
    fun aFailedLaunchReportsItsMessage() {
        val model = object : BaseViewModel() {}
        // error throws with this message; the handler posts it from an IO thread, so waitFor lets
        // it reach the LiveData.
        model.launch(model.handler) { error("服务器无响应") }
        waitFor { model.messageLiveData.value != null }
        assertEquals("服务器无响应", model.messageLiveData.value)
    }
}
