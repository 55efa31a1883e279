/*
 * Drives the login, register, forgotten-password and protocol screens of MainActivity under
 * Robolectric against the test server. Checks use toasts, the navigation destination, the token
 * and user stored in quick, and direct UserApi calls that read the server's account state without
 * going through the UI.
 */
package com.braberia.word

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.braberia.word.pay.api.UserApi
import com.braberia.word.pay.eneity.UserInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class AccountTest : AppTest() {

    private fun Fragment.type(id: Int, text: String) = view<TextInputEditText>(id).setText(text)

    private fun Fragment.press(id: Int) = view<Button>(id).performClick()

    /**
     * Calls the API directly, blocking on the suspend call, to learn whether the server accepts
     * these credentials: 200 for an existing account, 404 when none exists.
     */
    private fun signInCode(phone: String, password: String) = runBlocking { GlobalContext.get().get<UserApi>().signIn(phone, password).code }

    @Test
    fun loginRefusesAWrongPasswordAndStoresTheUserOnSuccess() {
        // The account has password "secret" and the app is not yet signed in.
        val phone = register()
        val main = launchMain()
        val login = main.open(R.id.loginFragment)
        login.type(R.id.phoneEditText, phone)
        login.type(R.id.pswEditText, "wrong")
        // On the login page the sign-in button has the id signUpButton.
        login.press(R.id.signUpButton)
        // Sign-in goes through the network, so the toast arrives only after the looper is pumped;
        // the failed attempt must leave no token behind.
        waitFor { lastToast() == "密码错误" }
        assertEquals("密码错误", lastToast())
        assertEquals("", quick.decodeString("token"))

        login.type(R.id.pswEditText, "secret")
        login.press(R.id.signUpButton)
        // A successful sign-in moves to the user-info page and stores both the token and the user.
        waitFor { main.nav.currentDestination!!.id == R.id.userInfoFragment }
        assertTrue(quick.isLogin())
        assertEquals(phone, quick.decodeParcelable("user_info", UserInfo::class.java)!!.phone)
        // The phone label fills asynchronously, so the test waits until it has text before
        // comparing.
        waitFor { main.page.view<TextView>(R.id.phoneText).text.isNotEmpty() }
        assertEquals("手机号：$phone", main.page.view<TextView>(R.id.phoneText).text)
        assertEquals("会员：未开通", main.page.view<TextView>(R.id.vipText).text)
    }

    @Test
    fun registerChecksTheConfirmationThenSignsUp() {
        val main = launchMain()
        main.open(R.id.loginFragment).view<TextView>(R.id.registerText).performClick()
        idle()
        val register = main.page
        register.type(R.id.phoneEditText, "13900000001")
        register.type(R.id.pswEditText, "abc123")
        register.type(R.id.confirmEditText, "abc124")
        register.press(R.id.registerButton)
        // The mismatch is rejected synchronously, before any request is made, so no waiting is
        // needed.
        assertEquals("两次输入的密码不一致", lastToast())
        register.type(R.id.confirmEditText, "")
        register.press(R.id.registerButton)
        assertEquals("请输入确认密码", lastToast())
        // Neither rejected attempt created the account on the server.
        assertEquals(404, signInCode("13900000001", "abc123"))

        register.type(R.id.confirmEditText, "abc123")
        register.press(R.id.registerButton)
        waitFor { main.nav.currentDestination!!.id == R.id.loginFragment }
        // Registering also leaves the app signed in and returns to the login page.
        assertTrue(quick.isLogin())
        assertEquals(200, signInCode("13900000001", "abc123"))
    }

    @Test
    fun forgottenPasswordIsResetWithTheTextedCode() {
        val phone = register()
        val main = launchMain()
        main.open(R.id.loginFragment).view<TextView>(R.id.forgetText).performClick()
        idle()
        val forget = main.page
        forget.type(R.id.phoneEditText, phone)
        forget.press(R.id.sendCodeButton)
        // Waits until the server has recorded a code sent to this phone.
        waitFor { server.lastCode(phone) != null }
        forget.type(R.id.pswEditText, "fresh1")
        // A wrong code must be refused and must leave the old password valid.
        forget.type(R.id.codeEditText, "1")
        forget.press(R.id.resetButton)
        waitFor { lastToast() == "验证码错误" }
        assertEquals(200, signInCode(phone, "secret"))

        forget.type(R.id.codeEditText, server.lastCode(phone)!!)
        forget.press(R.id.resetButton)
        waitFor { main.nav.currentDestination!!.id == R.id.loginFragment }
        assertEquals(200, signInCode(phone, "fresh1"))
        // No entry in the server's access log contains the new password in plain text.
        assertTrue(server.accessLog.none { it.contains("fresh1") })
    }

    @Test
    fun protocolLinkShowsTheUserAgreement() {
        val main = launchMain()
        main.open(R.id.loginFragment).view<TextView>(R.id.protocolText).performClick()
        idle()
        assertEquals(R.id.protocolFragment, main.nav.currentDestination!!.id)
        val text = main.page.view<TextView>(R.id.policyText).text.toString()
        // The agreement text names the app and contains no leftover "***" marker.
        assertTrue(text.contains(main.getString(R.string.app_name)) && !text.contains("***"))
        assertEquals("用户协议", main.page.view<androidx.appcompat.widget.Toolbar>(R.id.mineToolbar).title)
    }
}
