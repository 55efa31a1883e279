/*
 * Stand-in for the two outside servers the app talks to (the account/pay service behind
 * RetrofitFactory.subRetrofit and the app-settings service behind appRetrofit): one small HTTP
 * server on 127.0.0.1. Accounts live in memory and are checked for real; nobody is ever VIP and no
 * order is ever paid, except where a test itself calls makeVip. Settings come from
 * app_settings.properties beside this file.
 */
package standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Properties
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

class StandInServer(port: Int = 0) {
    private class Account(val id: Int, val phone: String, var password: String, var phoneActive: Boolean = false, var vip: Boolean = false)

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val accounts = ConcurrentHashMap<String, Account>()
    private val tokens = ConcurrentHashMap<String, Account>()
    private val codes = ConcurrentHashMap<String, String>()

    /** The request lines, as a server's access log keeps them. */
    val accessLog = CopyOnWriteArrayList<String>()
    private val settings = Properties().apply {
        StandInServer::class.java.getResourceAsStream("app_settings.properties")?.use { load(it.reader(Charsets.UTF_8)) }
    }
    private val goods = listOf(
        mapOf("id" to 1, "name" to "月度会员", "price" to "18.00"),
        mapOf("id" to 2, "name" to "年度会员", "price" to "98.00"),
        mapOf("id" to 3, "name" to "永久会员", "price" to "198.00")
    )

    val port: Int get() = server.address.port

    /** The base URL of the account/pay API (sub.url). */
    val subUrl: String get() = "http://127.0.0.1:$port/api/v1/"

    /** The base URL of the app-settings API (app.url). */
    val appUrl: String get() = "http://127.0.0.1:$port/"

    init {
        server.createContext("/") { exchange ->
            val answer = try {
                route(exchange)
            } catch (e: Exception) {
                result(500, e.toString())
            }
            val bytes = gson.toJson(answer).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start(): StandInServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** The last code sent to a phone: what the user would read from the text message. */
    fun lastCode(phone: String): String? = codes[phone]

    /** Tests only: gives an account VIP, which no request to the server can do. */
    fun makeVip(phone: String) {
        accounts.getValue(phone).vip = true
    }

    private fun route(exchange: HttpExchange): Any {
        accessLog += "${exchange.requestMethod} ${exchange.requestURI}"
        val path = exchange.requestURI.path
        val query = parse(exchange.requestURI.rawQuery)
        val form = parse(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        val params = query + form
        val user = tokens[exchange.requestHeaders.getFirst("token") ?: ""]
        return when (path) {
            "/api/app/func/list" -> appSettings(params["app_id"] ?: "")
            "/api/v1/users/signUp" -> signUp(params)
            "/api/v1/users/signIn" -> signIn(params["account"] ?: "", params["password"] ?: "")
            "/api/v1/users/getUserInfo" -> user?.let { result(200, "ok", userInfo(it)) } ?: result(401, "请重新登录")
            "/api/v1/sendCode" -> sendCode(params["phone"] ?: "")
            "/api/v1/users/resetPassword" -> resetPassword(params)
            "/api/v1/users/activePhone" -> activePhone(user, params)
            "/api/v1/goods" -> result(200, "ok", goods)
            "/api/v1/pay/preOrder" -> preOrder(user, params)
            else -> result(404, "not found: $path")
        }
    }

    private fun appSettings(appId: String): Any {
        val prefix = "$appId."
        val data = settings.stringPropertyNames().filter { it.startsWith(prefix) }.sorted()
            .map { mapOf("app_func_key" to it.removePrefix(prefix), "app_func_val" to settings.getProperty(it)) }
        return result(200, "ok", data)
    }

    private fun signUp(params: Map<String, String>): Any {
        val phone = params["phone"] ?: ""
        val password = params["password"] ?: ""
        return when {
            phone.isBlank() || password.isBlank() -> result(400, "手机号和密码不能为空")
            phone != params["confirm_phone"] -> result(400, "两次输入的手机号不一致")
            password != params["confirm_password"] -> result(400, "两次输入的密码不一致")
            accounts.containsKey(phone) -> result(409, "账号已存在")
            else -> {
                accounts[phone] = Account(accounts.size + 1, phone, password)
                signIn(phone, password)
            }
        }
    }

    private fun signIn(account: String, password: String): Any {
        val found = accounts[account] ?: return result(404, "账号不存在")
        if (found.password != password) return result(401, "密码错误")
        val token = UUID.randomUUID().toString()
        tokens[token] = found
        return result(200, "ok", mapOf("token" to token, "userInfo" to userInfo(found)))
    }

    private fun sendCode(phone: String): Any {
        if (phone.isBlank()) return result(400, "手机号不能为空")
        codes[phone] = Random.nextInt(100000, 1000000).toString()
        return result(200, "验证码已发送")
    }

    private fun checkCode(phone: String, code: String?): Boolean = code != null && codes[phone] == code

    private fun resetPassword(params: Map<String, String>): Any {
        val phone = params["phone"] ?: ""
        val found = accounts[phone] ?: return result(404, "账号不存在")
        if (!checkCode(phone, params["code"])) return result(400, "验证码错误")
        found.password = params["password"] ?: return result(400, "密码不能为空")
        codes.remove(phone)
        return result(200, "密码已重置")
    }

    private fun activePhone(user: Account?, params: Map<String, String>): Any {
        if (user == null) return result(401, "请重新登录")
        val phone = params["phone"] ?: ""
        if (phone != user.phone) return result(400, "手机号与账号不符")
        if (!checkCode(phone, params["code"])) return result(400, "验证码错误")
        user.phoneActive = true
        codes.remove(phone)
        return result(200, "激活成功")
    }

    private fun preOrder(user: Account?, params: Map<String, String>): Any {
        if (user == null) return result(401, "请重新登录")
        val item = goods.firstOrNull { it["id"].toString() == params["goods_id"] } ?: return result(404, "商品不存在")
        val orderNo = "NO" + System.nanoTime()
        val data = if (params["channel"] == "1") {
            mapOf("order_no" to orderNo, "prepay_id" to "wx$orderNo")
        } else {
            mapOf("order_no" to orderNo, "order_info" to "subject=${item["name"]}&total_amount=${item["price"]}&out_trade_no=$orderNo")
        }
        return result(200, "ok", data)
    }

    private fun userInfo(account: Account) = mapOf(
        "user_id" to account.id,
        "user_name" to account.phone,
        "phone" to account.phone,
        "phone_active" to account.phoneActive,
        "vip_info" to mapOf("isVip" to account.vip, "expire_time" to "")
    )

    private fun result(code: Int, msg: String, data: Any? = null) =
        if (data == null) mapOf("code" to code, "msg" to msg) else mapOf("code" to code, "msg" to msg, "data" to data)

    private fun parse(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.contains('=') }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}
