/*
 * Drives BaseFragment's membership checks and the pay screen against the server started in
 * AppTest, through a launched MainActivity. Each test signs accounts up or in with AppTest's
 * helpers, acts on views, then reads the NavController's current destination or the latest toast.
 * PayViewModel works on IO threads, so waitFor runs the main looper until its results post back.
 * PaymentApp.paid decides whether a payment completes, and AppTest resets it to false after every
 * test.
 */
package com.braberia.word

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.braberia.word.base.BaseFragment
import com.braberia.word.constants.homeBasisItems
import com.braberia.word.pay.eneity.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import payment.PaymentApp

class MembershipTest : AppTest() {

    @Test
    fun checkVipSendsGuestsToLoginMembersWithoutVipToPayAndLetsVipThrough() {
        val main = launchMain()
        // Counts the block's runs: the guest call and the non-VIP call both navigate away without
        // running it, so only the VIP call adds one.
        var runs = 0
        (main.page as BaseFragment).checkVip { runs++ }
        assertEquals(R.id.loginFragment, main.nav.currentDestination!!.id)
        // Stores a token and a user_info without VIP. The next call runs on whatever page is now
        // current, which must also be a BaseFragment for the cast to hold.
        signIn()
        (main.page as BaseFragment).checkVip { runs++ }
        assertEquals(R.id.payFragment, main.nav.currentDestination!!.id)
        // A fresh account, made VIP on the server before signing in, replaces user_info, so isVip
        // reads true.
        signIn(vip = true)
        (main.page as BaseFragment).checkVip { runs++ }
        assertEquals(1, runs)
    }

    @Test
    fun checkFreeTimesCountsEachUseUpToTheServersFreeTime() {
        val main = launchMain()
        // Waits for the start-up settings to arrive first, so their later write cannot overwrite
        // the 2 set below.
        waitFor { quick.decodeInt("free_time", 0) == 3 }
        quick.encode("free_time", 2)
        var runs = 0
        // Trace with free_time 2: used 0 < 2 runs and stores 1, 1 < 2 runs and stores 2, and 2 < 2
        // fails, so the third call falls to checkVip, which sends this guest to login.
        repeat(3) { (main.page as BaseFragment).checkFreeTimes { runs++ } }
        assertEquals(2, runs)
        assertEquals(2, quick.decodeInt("used_times", 0))
        idle()
        assertEquals(R.id.loginFragment, main.nav.currentDestination!!.id)
    }

    @Test
    fun payScreenListsTheGoodsAndAsksAGuestToSignInAgain() {
        val main = launchMain()
        val pay = main.open(R.id.payFragment)
        val goods = pay.view<RecyclerView>(R.id.recyclerView)
        // The plans load on an IO thread; the server offers three.
        waitFor { goods.adapter!!.itemCount == 3 }
        assertEquals("月度会员", goods.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.nameText).text)
        // A guest has no token, so the order request fails, and its message comes back as a toast.
        pay.view<Button>(R.id.aliPayButton).performClick()
        waitFor { lastToast() == "请重新登录" }
        assertEquals("请重新登录", lastToast())

        pay.view<TextView>(R.id.noticeText).performClick()
        idle()
        assertEquals(R.id.noticeFragment, main.nav.currentDestination!!.id)
    }

    @Test
    fun aMemberWhosePaymentGoesThroughOpensThePaidCourse() {
        val main = launchMain()
        val phone = signIn()
        // For a signed-in member without VIP, the second basis item leads to the pay screen, not
        // the course.
        main.tab(0).view<RecyclerView>(R.id.basisRecyclerView).clickItem(1)
        assertEquals(R.id.payFragment, main.nav.currentDestination!!.id)
        val pay = main.page
        waitFor { pay.view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 3 }
        // PaymentApp.paid is still false, so PaymentApp.pay fails and PayViewModel posts its
        // unfinished-payment message.
        pay.view<Button>(R.id.weiXinPayButton).performClick()
        waitFor { lastToast() == "支付未完成" }
        assertEquals("支付未完成", lastToast())

        // The server must know the account as VIP before paying, because after payment
        // PayViewModel stores what getUserInfo returns.
        server.makeVip(phone)
        PaymentApp.paid = true
        pay.view<Button>(R.id.aliPayButton).performClick()
        waitFor { lastToast() == "支付成功" }
        assertEquals("支付成功", lastToast())
        main.nav.navigateUp()
        idle()
        // The same item now opens the video page, carrying that item's pid.
        main.tab(0).view<RecyclerView>(R.id.basisRecyclerView).clickItem(1)
        assertEquals(R.id.videoFragment, main.nav.currentDestination!!.id)
        assertEquals(homeBasisItems[1].pid, main.page.arguments!!.getString("pid"))
    }

    @Test
    fun settingsAreStoredAndAVipWithAnInactivePhoneIsAskedToActivateIt() {
        // Signed in before launch, so the app starts as a VIP whose phone is not yet active, and
        // it moves to the activation page once the user info is checked.
        val phone = signIn(vip = true)
        val main = launchMain()
        waitFor { main.nav.currentDestination!!.id == R.id.activeFragment }
        assertEquals(R.id.activeFragment, main.nav.currentDestination!!.id)
        // Each of these values comes from the settings list the server returns at start.
        assertTrue(quick.decodeBoolean("pay_switch", false) && quick.decodeBoolean("comment_switch", false))
        assertEquals("123456789", quick.decodeString("spaerqq"))
        assertEquals(3, quick.decodeInt("free_time", 0))

        val active = main.page
        assertEquals(phone, active.view<TextInputEditText>(R.id.phoneEditText).text.toString())
        active.view<Button>(R.id.sendCodeButton).performClick()
        // The server records the code it sends for each phone; the test types that code in.
        waitFor { server.lastCode(phone) != null }
        active.view<TextInputEditText>(R.id.codeEditText).setText(server.lastCode(phone))
        active.view<Button>(R.id.activeButton).performClick()
        // Activation refreshes the stored user_info, and its phone_active flag turns true.
        waitFor { quick.decodeParcelable("user_info", UserInfo::class.java)!!.phone_active }
        assertTrue(quick.decodeParcelable("user_info", UserInfo::class.java)!!.phone_active)
    }
}
