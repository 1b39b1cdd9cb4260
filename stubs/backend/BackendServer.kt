// Backend stand-in: a small HTTP server (JDK com.sun.net.httpserver) answering the app's API from its own in-memory state.
package backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.LocalDate
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.random.Random

class BackendServer(seed: Long = 1L) {
    class ApiError(val code: Int, message: String) : Exception(message)

    class Order(
        val no: String, val uid: String, val money: Int, val goods: Goods, val isAgreement: Boolean, val twoForOne: Boolean, val dramaId: String?
    ) {
        var paid = false
    }

    class Withdrawal(val uid: String, val kind: String, val cents: Int, val channel: String, val day: LocalDate)

    class User(val uid: String, val deviceId: String, val created: LocalDate) {
        var phone: String? = null
        var wxOpenId: String? = null
        var alipayId: String? = null
        var deregistered = false
        var memberType = 0
        var memberUntil = 0L
        var everMember = false
        var subscribed = false
        var redCents = 0
        var ybCount = 0
        var day: LocalDate = created
        var videosToday = 0
        var episodesToday = 0
        var adUnlocksToday = 0
        var captchaOkToday = false
        var captchaErrors = 0
        var phoneOkToday = false
        var exitRedToday = false
        var lotteryDrawsToday = 0
        var caigeClaimedToday = false
        var redVideoDay: LocalDate? = null
        var rtaDone = false
        val signDays = sortedSetOf<LocalDate>()
        val unlocked = HashMap<String, MutableSet<Int>>()
        val unlocksLeft = HashMap<String, Int>()
        val bought = HashSet<String>()
        val history = LinkedHashMap<String, Int>()
        val prizes = HashMap<String, Int>()
        val claimedReds = HashSet<String>()

        fun unlockedOf(dramaId: String) = unlocked.getOrPut(dramaId) { HashSet() }
        fun isMember() = memberType > 0 && memberType != 3
    }

    private val gson = Gson()
    private val random = Random(seed)
    private var http: HttpServer? = null
    private var pool: ExecutorService? = null
    private val users = LinkedHashMap<String, User>()
    private var created = 0
    private val smsCodes = HashMap<String, String>()
    private val wxCodes = HashMap<String, String>()
    private val wxTokens = HashMap<String, String>()
    private val orders = LinkedHashMap<String, Order>()
    private val withdrawals = ArrayList<Withdrawal>()
    val catalogue = Catalogue()
    val apk: ByteArray = ByteArray(64 * 1024) { (it * 31 + 7).toByte() }
    val apkMd5 = md5(apk)

    val baseUrl: String get() = "http://127.0.0.1:${http!!.address.port}/"

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the port. */
    fun start(port: Int = 0): Int {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        pool = Executors.newFixedThreadPool(4)
        server.executor = pool
        server.createContext("/") { handle(it) }
        server.start()
        http = server
        return server.address.port
    }

    fun stop() {
        http?.stop(0)
        pool?.shutdownNow()
        http = null
    }

    // What a test may read or do that an outside party would: the SMS it sent, WeChat's auth code,
    // the payment notice for an order.
    @Synchronized
    fun smsCode(phone: String): String? = smsCodes[phone]

    @Synchronized
    fun issueWechatCode(openId: String): String = ("wx" + id()).also { wxCodes[it] = openId }

    @Synchronized
    fun markPaid(orderNo: String): Boolean {
        val order = orders[orderNo] ?: return false
        if (order.paid) return false
        order.paid = true
        val user = users[order.uid] ?: return true
        if (order.goods.days == 0) {
            order.dramaId?.let { id -> catalogue.drama(id)?.let { user.unlockedOf(id).addAll(0 until it.episodes); user.bought.add(id) } }
            if (user.memberType == 0) user.memberType = order.goods.type
            return true
        }
        val days = order.goods.days * if (order.twoForOne) 2 else 1
        user.memberUntil = maxOf(user.memberUntil, System.currentTimeMillis()) + days * DAY_MS
        user.memberType = order.goods.type
        user.everMember = true
        user.subscribed = user.subscribed || order.isAgreement
        return true
    }

    @Synchronized
    fun orders(): List<Order> = orders.values.toList()

    @Synchronized
    fun withdrawals(): List<Withdrawal> = withdrawals.toList()

    @Synchronized
    fun user(uid: String): User? = users[uid]

    private fun handle(ex: HttpExchange) {
        val params = HashMap<String, String>()
        parseForm(ex.requestURI.rawQuery, params)
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        if (ex.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) parseForm(body, params)
        val path = ex.requestURI.path.trimStart('/')
        val (type, bytes) = try {
            synchronized(this) { route(path, params) }
        } catch (e: ApiError) {
            "application/json" to gson.toJson(mapOf("code" to e.code, "msg" to e.message)).toByteArray()
        }
        ex.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        ex.sendResponseHeaders(if (type == NOT_FOUND) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(path: String, p: Map<String, String>): Pair<String, ByteArray> = when {
        path == "download/app.apk" -> "application/vnd.android.package-archive" to apk
        path.startsWith("media/cover/") && catalogue.drama(path.removePrefix("media/cover/").removeSuffix(".png")) != null ->
            "image/png" to Pages.cover(path.removePrefix("media/cover/").removeSuffix(".png"))
        path.startsWith("media/video/") && episodeOf(path.removePrefix("media/video/")) ->
            "video/mp4" to Pages.clip(EPISODE_SECONDS)
        path.startsWith("pages/") -> "text/html" to Pages.page(path.removePrefix("pages/"), p, this).toByteArray()
        path.startsWith("sns/") -> "application/json" to gson.toJson(wechat(path, p)).toByteArray()
        path.startsWith("api/") -> {
            checkSign(p)
            "application/json" to gson.toJson(mapOf("code" to 0, "msg" to "ok", "data" to api(path.removePrefix("api/"), p))).toByteArray()
        }
        else -> NOT_FOUND to "not found".toByteArray()
    }

    /** Whether "cid/index.mp4" names an episode of a drama in the catalogue. */
    private fun episodeOf(file: String): Boolean {
        val d = catalogue.drama(file.substringBefore('/')) ?: return false
        return file.substringAfter('/').removeSuffix(".mp4").toIntOrNull()?.let { it in 0 until d.episodes } == true
    }

    private fun checkSign(p: Map<String, String>) {
        val sign = p["sign"] ?: throw ApiError(400, "缺少签名")
        if (sign != md5(p.filterKeys { it != "sign" }.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" })) {
            throw ApiError(400, "签名错误")
        }
    }

    private fun wechat(path: String, p: Map<String, String>): Map<String, Any?> {
        if (path == "sns/oauth2/access_token") {
            // Only the code is checked here, while WeChat's real oauth2/access_token call also
            // requires appid and secret. This reply also lacks the refresh_token and scope fields
            // that WeChat returns.
            val openId = wxCodes.remove(p["code"]) ?: return mapOf("errcode" to 40029, "errmsg" to "invalid code")
            val token = "at" + id()
            // Tokens stored here never expire, even though the reply states expires_in 7200 as
            // WeChat's does.
            wxTokens[token] = openId
            return mapOf("access_token" to token, "openid" to openId, "expires_in" to 7200)
        }
        // Any sns path other than the access_token one is answered as WeChat's user-info call,
        // whatever the path is, unlike WeChat, where only sns/userinfo returns these fields.
        val openId = wxTokens[p["access_token"]]
        if (openId == null || openId != p["openid"]) return mapOf("errcode" to 40001, "errmsg" to "invalid access_token")
        return mapOf(
            "openid" to openId, "unionid" to "un$openId", "nickname" to "微信用户${openId.takeLast(4)}", "sex" to 0,
            "province" to "", "city" to "", "headimgurl" to ""
        )
    }

    private fun api(path: String, p: Map<String, String>): Any? {
        if (path == "user/uid") {
            val device = p["device_id"] ?: throw ApiError(400, "缺少设备号")
            return (users.values.lastOrNull { it.deviceId == device && !it.deregistered }
                ?: User("u" + (100000 + created++), device, LocalDate.now()).also { users[it.uid] = it }).uid
        }
        val u = currentUser(p)
        return Api(this, u, p).call(path)
    }

    private fun currentUser(p: Map<String, String>): User {
        val u = users[p["uid"]] ?: throw ApiError(401, "未知用户")
        if (u.deregistered) {
            users.remove(u.uid)
            throw ApiError(410, "账号已注销")
        }
        val today = LocalDate.now()
        if (u.day != today) {
            u.day = today
            u.videosToday = 0
            u.episodesToday = 0
            u.adUnlocksToday = 0
            u.captchaOkToday = false
            u.phoneOkToday = false
            u.exitRedToday = false
            u.lotteryDrawsToday = 0
            u.caigeClaimedToday = false
        }
        if (u.memberType > 0 && u.memberType != 3 && u.memberUntil < System.currentTimeMillis()) {
            u.memberType = 0
            u.subscribed = false
        }
        return u
    }

    // Helpers the API handlers share.
    internal fun withdrawalsToday(uid: String, kind: String) = withdrawals.count { it.uid == uid && it.kind == kind && it.day == LocalDate.now() }
    internal fun withdrawalsToday() = withdrawals.count { it.day == LocalDate.now() }
    internal fun record(w: Withdrawal) = withdrawals.add(w)
    internal fun addOrder(o: Order) = o.also { orders[it.no] = it }
    internal fun takeSms(phone: String, code: String) = smsCodes[phone] == code && smsCodes.remove(phone) != null
    internal fun putSms(phone: String) = (1000 + random.nextInt(9000)).toString().also { smsCodes[phone] = it }
    internal fun phoneOf(token: String, accessToken: String) = com.netease.nis.quicklogin.QuickLogin.checkToken(token, accessToken)
    internal fun userByPhone(phone: String) = users.values.firstOrNull { it.phone == phone && !it.deregistered }
    internal fun userByWechat(openId: String) = users.values.firstOrNull { it.wxOpenId == openId && !it.deregistered }
    internal fun rand(n: Int) = random.nextInt(n)
    internal fun id() = java.lang.Long.toString(random.nextLong() and Long.MAX_VALUE, 36)

    companion object {
        const val DAY_MS = 24L * 3600 * 1000
        const val EPISODE_SECONDS = 60
        const val LATEST_VERSION = 200
        const val MIN_VERSION = 100
        private const val NOT_FOUND = "text/plain"

        fun md5(text: String): String = md5(text.toByteArray())
        fun md5(bytes: ByteArray): String = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
        fun yuan(cents: Int): String = String.format(Locale.US, "%.2f", cents / 100.0)
        fun cents(yuan: String?): Int = ((yuan?.toDoubleOrNull() ?: -1.0) * 100).let { Math.round(it).toInt() }

        private fun parseForm(text: String?, into: MutableMap<String, String>) {
            text?.split('&')?.filter { it.isNotEmpty() }?.forEach {
                val eq = it.indexOf('=')
                val k = URLDecoder.decode(if (eq < 0) it else it.substring(0, eq), "UTF-8")
                into[k] = if (eq < 0) "" else URLDecoder.decode(it.substring(eq + 1), "UTF-8")
            }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer()
            println("backend on port " + server.start(args.firstOrNull()?.toInt() ?: 8787))
        }
    }
}
