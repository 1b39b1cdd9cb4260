// Backend stand-in, part of BackendServer: its API handlers, each computing the answer from the request and the stored state.
package backend

import backend.BackendServer.ApiError
import backend.BackendServer.Companion.DAY_MS
import backend.BackendServer.Companion.cents
import backend.BackendServer.Companion.yuan
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** One API request of user u: each handler computes its answer from the params and the server's state. */
internal class Api(private val s: BackendServer, private val u: BackendServer.User, private val p: Map<String, String>) {
    private val c = s.catalogue
    private val base = s.baseUrl

    private fun param(name: String) = p[name]?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "缺少参数$name")
    private fun drama() = c.drama(p["compilationsId"]) ?: throw ApiError(404, "短剧不存在")
    private fun fail(msg: String, code: Int = 1): Nothing = throw ApiError(code, msg)

    fun call(path: String): Any? = when (path) {
        "app/config" -> config()
        "app/version" -> version()
        "app/rta" -> mapOf("is_target" to !u.rtaDone, "rta_money" to "1.00")
        "user/info" -> mine()
        "user/profile" -> offer(c.goods(2)!!, "限时特惠", c.goods(2)!!.disPrice)
        "user/status" -> offer(c.goods(2)!!, "仅此一次", c.goods(2)!!.flashPrice)
        "user/wallet" -> wallet()
        "user/settings" -> mapOf("is_gou_mai" to s.orders().any { it.uid == u.uid && it.paid })
        "user/member_info" -> twoForOne()
        "user/repurchase" -> repurchase()
        "user/renewal_popup" -> renewal()
        "user/vip_info" -> vipInfo()
        "user/new_user_guide" -> newUserGuide()
        "user/sms_code" -> phone().let { s.putSms(it); emptyMap<String, Any>() }
        "user/sms_login" -> smsLogin()
        "user/bind_phone" -> bindPhone()
        "user/phone_login" -> phoneLogin()
        "user/phone_auth" -> phoneAuth()
        "user/bind_wechat" -> bindWechat()
        "user/alipay_auth" -> mapOf("authStr" to "apiname=com.alipay.account.auth&app_id=backend&target_id=${u.uid}${s.id()}&sign_type=RSA2")
        "user/bind_alipay" -> bindAlipay()
        "user/unsubscribe" -> if (u.subscribed) emptyMap<String, Any>().also { u.subscribed = false } else fail("未开通自动续费")
        "user/deregister" -> emptyMap<String, Any>().also { u.deregistered = true }
        "pay/order" -> order(false)
        "pay/two_for_one_order" -> order(true)
        "drama/categories" -> mapOf("fenlei_list" to c.categories.map { mapOf("id" to it.first, "name" to it.second) })
        "drama/category_list" -> page(c.dramas.filter { p["classifyId"].let { id -> id.isNullOrEmpty() || id == "0" || id == it.classifyId.toString() } })
        "drama/search" -> param("keyword").let { k -> page(c.dramas.filter { k in it.title || k in it.introduce }) }
        "drama/index" -> mapOf("is_member" to u.memberType, "is_login" to if (u.phone != null) 1 else 0, "mkgg_switch" to if (u.isMember()) 0 else 1)
        "drama/recommend" -> mapOf("data_rs" to c.dramas.sortedByDescending { it.rating }.take(5).map(::item))
        "drama/random" -> random()
        "drama/info" -> dramaBean(drama())
        "drama/episodes" -> drama().let { d -> mapOf("total" to d.episodes, "data" to (0 until d.episodes).map { episode(d, it) }) }
        "drama/find" -> find()
        "drama/user_action" -> action(drama())
        "drama/unlock" -> unlock()
        "drama/ad_unlock" -> adUnlock()
        "drama/watch" -> watch()
        "drama/unlock_popup" -> unlockPopup()
        "drama/min_price" -> mapOf(
            "min_price" to yuan(c.cheapest().disPrice), "miao_sha_price" to yuan(c.cheapest().flashPrice),
            "member_discount_ratio" to "50", "price_unit_text" to "元"
        )
        "drama/svip_unlock_num" -> drama().let { mapOf("unlock_num" to unlockedCount(it), "total" to it.episodes) }
        "drama/honour" -> honourList()
        "drama/honour_unlock" -> honourUnlock()
        "reward/exit_red" -> exitRed()
        "reward/red_paper", "reward/video_watched" -> redPaper(path == "reward/video_watched")
        "reward/withdraw" -> withdraw()
        "reward/random_withdraw" -> withdrawCents("1", minOf(30, u.redCents), boundChannel(), "随机提现")
        "reward/new_red_paper" -> newRedPaper()
        "reward/circle" -> circle()
        "reward/user_page" -> mapOf("nickname" to nickname(), "yb" to u.ybCount.toString(), "gold" to u.redCents.toString(), "money" to yuan(u.redCents))
        "reward/drama_red" -> dramaRed()
        "reward/receive_red" -> receiveRed()
        "reward/caige_red" -> if (u.caigeClaimedToday) null else mapOf("red_id" to "cg${u.day}", "money" to "0.30")
        "reward/lottery" -> lottery()
        "reward/lottery_withdraw" -> lotteryWithdraw()
        "reward/target_withdraw" -> targetWithdraw()
        "reward/pass_task" -> mapOf("watched" to u.episodesToday, "need" to 10, "done" to (u.episodesToday >= 10))
        "sign/newer_info" -> signInfo()
        "sign/newer_withdraw" -> signWithdraw()
        "risk/captcha_verify" -> captcha()
        "risk/captcha_error" -> mapOf("error_count" to ++u.captchaErrors)
        else -> throw ApiError(404, "接口不存在")
    }

    private fun config(): Map<String, Any?> {
        val cheapest = c.cheapest()
        return mapOf(
            "protocol_url" to base + "pages/protocol", "conceal_url" to base + "pages/privacy", "toolH5Url" to base + "pages/tool",
            "login_page_checkbox_ischeck" to 0, "rta_money" to "1.00", "update_switch" to 1, "gold_dialog_switch" to 1,
            "sign_remind_switch" to 1, "dialog_bottom_ad_switch" to true, "is_show_zfb_sign_in" to (u.alipayId == null),
            "rta_is_tx" to u.rtaDone, "storeKpSwitch" to true, "xxlKpSwitch" to true, "is_today_need_splash" to true,
            "zfb_rta_switch" to true, "login_page_switch" to 1, "auto_jump_time" to 5,
            "liuliang_group_key" to "group", "liuliang_group_value" to if (u.uid.last().code % 2 == 0) "A" else "B",
            "userData" to mapOf("isNew" to isNew(), "is_login" to if (u.phone != null) 1 else 0, "bind_wx" to (u.wxOpenId != null)),
            "protol_info" to mapOf(
                "privacy_style" to mapOf(
                    "bottom_protrl_text_color" to "#999999", "bottom_protrl_text_opacity" to 1.0,
                    "bottom_protrl_text_size" to 12, "bottom_protrl_icon_size" to 14
                ),
                "select_dingyue_protocol_default" to 0, "select_vip_protocol_default" to 0, "is_show_rule_dialog" to 1
            ),
            "ad_ctrl_config" to mapOf(
                "ad_count_cp" to 3, "fufei_ad_count_cp" to 5, "xsgg_is_show_interstitial" to 1, "one_by_one_is_open" to 1,
                "sp_member_cancel_payment_enable_retention" to 1, "fu_fei_is_open" to 1, "is_first_logintoday_cp" to !u.isMember()
            ),
            "new_person_pop_up_guidance" to mapOf("is_pop_up_new_pay_guide" to isNew()),
            "short_play_config" to mapOf(
                "is_member" to u.memberType, "is_show_qhb_tab" to 1,
                "tab_list" to listOf(1 to "首页", 2 to "剧场", 3 to "刷剧", 22 to "福利", 5 to "我的").map { mapOf("type" to it.first, "title" to it.second) },
                "open_vip_video_h5" to base + "pages/vip?uid=${u.uid}", "vip_auto_renew_url" to base + "pages/auto_renew",
                "vip_protocol_url" to base + "pages/member", "vip_min_price" to yuan(cheapest.disPrice),
                "miao_sha_price" to yuan(cheapest.flashPrice), "member_discount_ratio" to "50", "newpeople_dramaId" to c.dramas[0].cid,
                "member_dialog_action_type" to 1, "is_miao_sha" to 1, "show_miaosha_interval" to 2, "show_miaosha_day_max_num" to 3,
                "show_miaosha_unlock_drama_num" to 2, "show_miaosha_unlock_mkgg_num" to 2, "circle_second_num" to 20,
                "advertising_free_display_time" to 30, "exit_noad_time" to 10, "ad_unlock_time" to 3,
                "is_show_vip_dialog_home" to 1, "vip_active_channel" to 1
            )
        )
    }

    private fun isNew() = if (u.created == LocalDate.now() && u.phone == null) 1 else 0

    private fun nickname() = u.phone?.let { it.take(3) + "****" + it.takeLast(4) } ?: "游客${u.uid.takeLast(4)}"

    private fun version(): Map<String, Any> {
        val current = p["version"]?.toIntOrNull() ?: 0
        return mapOf(
            "version" to BackendServer.LATEST_VERSION, "versionname" to "2.0.0", "content" to "修复已知问题，体验更流畅",
            "link" to base + "download/app.apk", "apkMd5" to s.apkMd5, "is_force" to if (current < BackendServer.MIN_VERSION) 1 else 0
        )
    }

    private fun mine(): Map<String, Any?> {
        val rows = mutableListOf(12 to "设置", 18 to "检查更新", 22 to "清除缓存", 102 to "点击音效")
        if (u.subscribed) rows.add(103 to "取消订阅")
        return mapOf(
            "name" to nickname(), "user_img" to null, "zx_url" to base + "pages/deregister",
            "aboutList" to rows.map { mapOf("id" to it.first, "text" to it.second) } + mapOf("id" to 11, "text" to "关于我们", "url" to base + "pages/about"),
            "member_desc1" to if (u.isMember()) "会员有效期至${date(u.memberUntil)}" else "开通会员 畅看全部短剧",
            "member_desc2" to if (u.subscribed) "自动续费中" else "",
            "real_is_member" to u.memberType, "is_member" to if (u.isMember()) 1 else 0,
            "vip_is_out_date" to if (u.everMember && !u.isMember()) 1 else 0, "member_card_img" to "",
            "member_name" to c.goods(u.memberType)?.title, "vip_name" to "短剧会员", "vip_center_h5" to base + "pages/vip?uid=${u.uid}"
        )
    }

    private fun date(ms: Long) = java.time.Instant.ofEpochMilli(ms).atZone(java.time.ZoneId.systemDefault()).toLocalDate().format(DateTimeFormatter.ISO_LOCAL_DATE)

    private fun loginFlags() = arrayOf("is_login" to if (u.phone != null) 1 else 0, "is_need_login" to 1)

    private fun offer(g: Goods, title: String, price: Int) = mapOf(
        "dis_price" to yuan(price), "expiration_time" to (System.currentTimeMillis() / 1000 + 3600).toInt(), *loginFlags(),
        "member_type" to g.type, "pay_default_select" to 1, "price" to yuan(g.price), "title" to title,
        "validity_desc" to "${g.days}天", "vip_desc" to "全站短剧免费看", "vip_sub_price" to yuan(g.price - price), "vip_type_desc" to g.title
    )

    private fun wallet(): Map<String, Any?> {
        val g = c.goods(2)!!
        return mapOf(
            "dis_price" to yuan(g.disPrice), "member_type" to g.type, "is_agreement" to 1, "validity_desc" to "${g.days}天",
            "dis_price_text" to "${yuan(g.disPrice)}元开通", "bottom_copy" to "到期自动续费，可随时取消",
            "tan_two" to tanTwo(g),
            "is_need_login" to if (u.phone == null) 1 else 0
        )
    }

    private fun twoForOne(): Map<String, Any?> {
        val g = c.goods(p["member_type"]?.toIntOrNull() ?: 2)?.takeIf { it.days > 0 } ?: fail("商品不存在")
        return mapOf(
            "dis_price" to yuan(g.disPrice), "member_type" to g.type, "pay_default_select" to 1, "title" to "买一送一",
            "unit" to "元", "validity_desc" to "${g.days * 2}天", "vip_desc" to "购买${g.title}再送${g.days}天",
            "vip_type_desc" to g.title, "yuan_price" to yuan(g.price), "zj_days" to "${g.days}", "dis_price_text" to "${yuan(g.disPrice)}元",
            *loginFlags()
        )
    }

    private fun repurchase(): Map<String, Any> {
        val left = u.memberUntil - System.currentTimeMillis()
        val type = when {
            u.isMember() && left < 3 * DAY_MS -> 2
            u.everMember && !u.isMember() -> 1
            else -> 4
        }
        return mapOf("is_pop" to (type != 4), "msg" to if (type == 2) "会员即将到期" else if (type == 1) "会员已过期" else "", "type" to type, "popup_type" to type)
    }

    private fun renewal(): Map<String, Any> {
        val g = c.goods(maxOf(u.memberType, 1).takeIf { it != 3 } ?: 2)!!
        return mapOf(
            "expiration_time" to u.memberUntil / 1000, "vip_desc_price" to yuan(g.price), "vip_sub_price" to yuan(g.price - g.disPrice),
            "vip_title" to "续费${g.title}",
            "price_info" to mapOf("dis_price" to yuan(g.disPrice), *loginFlags(), "member_type" to g.type, "price" to yuan(g.price), "title" to g.title)
        )
    }

    private fun vipInfo() = mapOf(
        "is_member" to u.isMember(), "name" to nickname(), "pic" to null,
        "expiration_time" to if (u.isMember()) date(u.memberUntil) else "", "vip_x_fei" to 2, "vip_price" to yuan(c.cheapest().disPrice)
    )

    private fun tanTwo(g: Goods) = mapOf("title" to "自动续费说明", "text" to "开通后每${g.days}天自动续费${yuan(g.disPrice)}元，可随时取消")

    private fun unlockPopup(): Map<String, Any?> {
        val g = c.goods(1)!!
        return mapOf(
            "ad_unlock_num" to AD_UNLOCK_NUM.toString(),
            "protol_info" to mapOf("pt_hyxy" to 1, "select_dingyue_protocol_default" to 0, "select_vip_protocol_default" to 0),
            "vip_price" to mapOf(
                "bottom_copy" to "到期自动续费，可随时取消", "dis_price" to yuan(g.disPrice), "expiration_time" to 0, "is_agreement" to 1,
                *loginFlags(), "vip_pay_rule_url" to base + "pages/auto_renew", "member_type" to g.type, "pay_default_select" to 1,
                "price" to yuan(g.price), "title" to g.title, "validity_desc" to "${g.days}天", "vip_desc" to "全站短剧免费看",
                "vip_type_desc" to g.title, "xxx_title" to "开通会员 解锁全集", "tan_two" to tanTwo(g)
            )
        )
    }

    private fun newUserGuide(): Map<String, Any?> {
        val g = c.goods(1)!!
        return mapOf(
            "bottom_copy" to "到期自动续费，可随时取消", "min_price" to yuan(g.flashPrice), "name" to "新人专享",
            "ding_yue_list" to mapOf(
                "vip_money" to yuan(g.flashPrice), "is_agreement" to 1, "action_type" to 13, "member_type" to g.type.toString(),
                "tan_two" to tanTwo(g), "is_tan_chuang" to 1, "vip_pay_rule_url" to base + "pages/auto_renew"
            ),
            *loginFlags(), "protol_info" to mapOf("select_vip_protocol_default" to 0, "select_dingyue_protocol_default" to 0),
            "vip_tips_title" to "会员权益", "vip_tips_content" to "全站短剧免费看，免广告", "bottom_protrl_text_color" to "#999999",
            "bottom_protrl_text_opacity" to "1", "bottom_protrl_text_size" to "12", "bottom_protrl_icon_size" to "14"
        )
    }

    private fun phone() = param("phone").also { if (!Regex("1\\d{10}").matches(it)) fail("手机号格式不正确") }

    private fun smsLogin(): Map<String, Any?> {
        val phone = phone()
        if (!s.takeSms(phone, param("code"))) fail("验证码错误")
        return login(phone)
    }

    private fun phoneLogin() = login(s.phoneOf(param("token"), param("access_token")) ?: fail("一键登录校验失败"))

    /** Logs this device into the account of phone: the current user takes the phone unless another account has it. */
    private fun login(phone: String): Map<String, Any?> {
        val owner = s.userByPhone(phone) ?: u.also { it.phone = phone }
        return mapOf("uid" to owner.uid, "phone" to phone)
    }

    private fun bindPhone(): Map<String, Any?> {
        val phone = phone()
        if (!s.takeSms(phone, param("code"))) fail("验证码错误")
        if (s.userByPhone(phone)?.let { it !== u } == true) fail("该手机号已绑定其他账号")
        u.phone = phone
        // A phone proven by its SMS code passes today's phone check, as the one-click check does.
        u.phoneOkToday = true
        return mapOf("uid" to u.uid, "phone" to phone)
    }

    private fun phoneAuth(): Map<String, Any?> {
        val phone = s.phoneOf(param("token"), param("access_token")) ?: fail("本机号码校验失败")
        if (u.phone != null && u.phone != phone) fail("与绑定手机号不一致")
        u.phone = phone
        u.phoneOkToday = true
        return mapOf("phone" to phone, "verified" to true)
    }

    private fun bindWechat(): Map<String, Any?> {
        val openId = param("openid")
        if (s.userByWechat(openId)?.let { it !== u } == true) fail("该微信已绑定其他账号")
        u.wxOpenId = openId
        return mapOf("uid" to u.uid, "phone" to u.phone)
    }

    private fun bindAlipay(): Map<String, Any?> {
        u.alipayId = p["user_id"]?.takeIf { it.isNotEmpty() } ?: "ali" + param("auth_code")
        return mapOf("uid" to u.uid, "phone" to u.phone)
    }

    /** Creates an unpaid order for goods_id at one of the prices the backend offers for it. */
    private fun order(twoForOne: Boolean): Map<String, Any?> {
        val goods = c.goods(param("goods_id").toIntOrNull() ?: -1) ?: fail("商品不存在")
        val money = cents(param("money"))
        if (money !in listOf(goods.price, goods.disPrice, goods.flashPrice)) fail("金额不正确")
        val o = s.addOrder(
            BackendServer.Order(
                "NO" + System.currentTimeMillis() + s.rand(1000), u.uid, money, goods, p["is_agreement"] == "1", twoForOne,
                p["drama_id"]
            )
        )
        val nonce = s.id()
        return mapOf(
            "order_no" to o.no, "appid" to "YOUR_WECHAT_APP_ID", "partnerid" to "backend", "prepayid" to "wx" + o.no,
            "noncestr" to nonce, "timestamp" to (System.currentTimeMillis() / 1000).toString(),
            "sign" to BackendServer.md5(o.no + nonce),
            "alipay_order" to "app_id=backend&biz_content={\"out_trade_no\":\"${o.no}\",\"total_amount\":\"${yuan(money)}\"}&method=alipay.trade.app.pay"
        )
    }

    private fun item(d: Drama) = mapOf(
        "id" to d.cid, "title" to d.title, "coverImgUrl" to base + "media/cover/${d.cid}.png", "introduce" to d.introduce,
        "classifyId" to d.classifyId.toString(), "classifyName" to c.categories[d.classifyId - 1].second,
        "compositeRating" to d.rating, "totalOfEpisodes" to d.episodes, "is_svip_drama" to if (d.svip) 1 else 0
    )

    private fun page(list: List<Drama>): Map<String, Any> {
        val page = maxOf(p["page"]?.toIntOrNull() ?: 1, 1)
        val size = (p["size"]?.toIntOrNull() ?: 10).coerceIn(1, 50)
        val last = maxOf((list.size + size - 1) / size, 1)
        return mapOf("data_list" to list.drop((page - 1) * size).take(size).map(::item), "current_page" to page, "last_page" to last)
    }

    private fun dramaBean(d: Drama) = mapOf(
        "id" to d.cid, "current" to (u.history[d.cid] ?: 0), "title" to d.title, "classifyId" to d.classifyId.toString(),
        "compositeRating" to d.rating, "coverImgUrl" to base + "media/cover/${d.cid}.png", "introduce" to d.introduce, "totalOfEpisodes" to d.episodes
    )

    private fun episode(d: Drama, i: Int) = mapOf(
        "id" to d.cid, "index" to i, "title" to "${d.title} 第${i + 1}集", "coverImgUrl" to base + "media/cover/${d.cid}.png",
        "originalVideoUrl" to base + "media/video/${d.cid}/$i.mp4"
    )

    private fun random(): Map<String, Any> {
        val others = c.dramas.filter { it.cid != p["compilationsId"] }.shuffled(java.util.Random(s.rand(1 shl 30).toLong())).take(2)
        fun rand(d: Drama) = mapOf(
            "add_time" to 0, "classifyId" to d.classifyId, "compilationsId" to d.cid, "compositeRating" to d.rating,
            "coverImgUrl" to base + "media/cover/${d.cid}.png", "id" to d.id, "introduce" to d.introduce, "is_over" to 1,
            "juji_id" to d.cid + "_0", "order_field" to d.id, "title" to d.title, "totalOfEpisodes" to d.episodes
        )
        return mapOf("m_list" to rand(others[0]), "w_list" to rand(others[1]))
    }

    private fun find(): List<Map<String, Any>> {
        val page = maxOf(p["page"]?.toIntOrNull() ?: 1, 1)
        val size = (p["size"]?.toIntOrNull() ?: 10).coerceIn(1, 50)
        return c.dramas.drop((page - 1) * size).take(size).map { episode(it, u.history[it.cid] ?: 0) }
    }

    private fun unlockedCount(d: Drama) = (u.unlockedOf(d.cid) + (0 until d.freeEpisodes)).size

    private fun action(d: Drama): Map<String, Any?> {
        val cheapest = c.cheapest()
        return mapOf(
            "ji_shu" to u.unlockedOf(d.cid).sorted(), "shengyu_lock_num" to (u.unlocksLeft[d.cid] ?: 0), "ad_unlock_num" to AD_UNLOCK_NUM,
            "vip_min_price" to yuan(cheapest.disPrice), "miao_sha_price" to yuan(cheapest.flashPrice), "member_discount_ratio" to "50",
            "unlock_dialog_view_type" to (p["action_type"]?.toIntOrNull() ?: 1), "is_single_member" to if (d.cid in u.bought) 3 else 0,
            "is_svip_drama" to if (d.svip) 1 else 0, "duanju_mianfei_num" to d.freeEpisodes,
            "compilation_info" to mapOf(
                "compilationsId" to d.cid, "title" to d.title, "classifyId" to d.classifyId.toString(), "compositeRating" to d.rating,
                "coverImgUrl" to base + "media/cover/${d.cid}.png", "introduce" to d.introduce, "totalOfEpisodes" to d.episodes
            )
        )
    }

    private fun unlock(): Map<String, Any?> {
        val d = drama()
        val index = param("index").toIntOrNull()?.takeIf { it in 0 until d.episodes } ?: fail("剧集不存在")
        if (index !in u.unlockedOf(d.cid) && index >= d.freeEpisodes) {
            val left = u.unlocksLeft[d.cid] ?: 0
            if (left <= 0) fail("没有可用的解锁次数")
            u.unlocksLeft[d.cid] = left - 1
            u.unlockedOf(d.cid).add(index)
        }
        return action(d)
    }

    private fun adUnlock(): Map<String, Any?> {
        val d = drama()
        if (u.adUnlocksToday >= AD_UNLOCKS_PER_DAY) fail("今日看广告解锁次数已用完")
        u.adUnlocksToday++
        u.videosToday++
        u.unlocksLeft[d.cid] = (u.unlocksLeft[d.cid] ?: 0) + AD_UNLOCK_NUM
        return action(d)
    }

    /** Records the watch; a drama the backend doesn't hold (the content service's) is recorded as the app names it. */
    private fun watch(): Map<String, Any> {
        val cid = param("compilationsId")
        val d = c.drama(cid)
        val index = (p["index"]?.toIntOrNull() ?: 0).let { if (d == null) it else it.coerceIn(0, d.episodes - 1) }
        if (d != null && !u.isMember() && index >= d.freeEpisodes && index !in u.unlockedOf(d.cid)) fail("该集未解锁")
        u.history.remove(cid)
        u.history[cid] = index
        u.episodesToday++
        return mapOf("compilationsId" to cid, "index" to index)
    }

    /** The premium theatre: its dramas with the unlocks each has left and whether any episode stays locked. */
    private fun honourList() = mapOf("dataList" to c.dramas.filter { it.svip }.map { d ->
        mapOf(
            "id" to d.cid, "title" to d.title, "coverImgUrl" to base + "media/cover/${d.cid}.png", "introduce" to d.introduce,
            "totalOfEpisodes" to d.episodes, "unlockNum" to unlockedCount(d),
            "isLock" to (!u.isMember() && unlockedCount(d) < d.episodes)
        )
    })

    /** A watched unlock ad in the premium theatre gives each of its dramas AD_UNLOCK_NUM more unlocks. */
    private fun honourUnlock(): Map<String, Any> {
        if (u.adUnlocksToday >= AD_UNLOCKS_PER_DAY) fail("今日看广告解锁次数已用完")
        u.adUnlocksToday++
        u.videosToday++
        c.dramas.filter { it.svip }.forEach { u.unlocksLeft[it.cid] = (u.unlocksLeft[it.cid] ?: 0) + AD_UNLOCK_NUM }
        return honourList()
    }

    private fun exitRed(): Map<String, Any> {
        if (u.exitRedToday) fail("今日已领取")
        u.exitRedToday = true
        val gold = 10 + s.rand(41)
        u.ybCount += gold
        return mapOf("gold" to gold, "total_gold" to u.ybCount)
    }

    /** The red-packet tiers: (id, cents, videos needed, sign-in days needed). */
    private val redTiers = listOf(Tier("g1", 30, 0, 0), Tier("g2", 100, 3, 2), Tier("g3", 500, 10, 3), Tier("g4", 1000, 20, 7))
    private val ybTiers = listOf(Tier("y1", 30, 0, 0), Tier("y2", 200, 0, 0), Tier("y3", 1000, 0, 0))

    private class Tier(val id: String, val cents: Int, val videos: Int, val days: Int)

    private fun redPaper(countVideo: Boolean): Map<String, Any?> {
        if (countVideo) u.videosToday++
        val today = LocalDate.now()
        val ybCents = u.ybCount * YB_CENTS
        return mapOf(
            "lList" to mapOf(
                "userGoldList" to redTiers.map {
                    val open = u.signDays.size >= it.days
                    mapOf(
                        "withdrawId" to it.id, "type" to "1", "money" to it.cents / 100.0, "showMoney" to open,
                        "explText" to if (open) "" else "明日登录解锁", "isVerifyPhone" to if (it.cents >= 500 && !u.phoneOkToday) 1 else 0,
                        "captchaId" to "cap-${u.uid}", "verifyMode" to "MODE_CAPTCHA", "dayVideo" to u.videosToday,
                        "needVideo" to it.videos, "isBig" to (it.cents >= 1000), "isSelect" to false
                    )
                },
                "userYbList" to ybTiers.map {
                    mapOf(
                        "id" to it.id, "money" to it.cents / 100.0, "isVerifyPhone" to if (it.cents >= 1000 && !u.phoneOkToday) 1 else 0,
                        "captchaId" to "cap-${u.uid}", "verifyMode" to "MODE_CAPTCHA", "isBig" to (it.cents >= 1000)
                    )
                }
            ),
            "isVerifyCaptcha" to !u.captchaOkToday, "goldToYuan" to yuan(u.redCents), "userGoldNum" to u.redCents.toString(),
            "glGuiZeUrl" to base + "pages/red_rule", "tiXianTaDayNum" to s.withdrawalsToday(), "sjtxSwitch" to true,
            "sjtxToday" to (u.redVideoDay == today), "payNum1" to WITHDRAWALS_PER_DAY - s.withdrawalsToday(u.uid, "1"),
            "payNum2" to WITHDRAWALS_PER_DAY - s.withdrawalsToday(u.uid, "2"), "userYbNum" to u.ybCount.toString(),
            "ybToYuan" to yuan(ybCents), "ybGuiZeUrl" to base + "pages/yb_rule", "yzsm" to "<p>为保障资金安全，提现前需完成验证</p>",
            "gZeUrl" to base + "pages/income", "wxIsBn" to (u.wxOpenId != null).toString(), "zfIsBn" to (u.alipayId != null).toString()
        )
    }

    /** The account a withdrawal goes to when the app names none: WeChat (1) if bound, else Alipay (2). */
    private fun boundChannel() = if (u.wxOpenId != null) "1" else if (u.alipayId != null) "2" else fail("请先绑定提现账号")

    private fun channel() = param("channel").also { if (it == "1" && u.wxOpenId == null || it == "2" && u.alipayId == null) fail("请先绑定提现账号") }

    /** Withdraws tier withdraw_id of the red-packet ("1") or gold-ingot ("2") balance, within balance, limits and checks. */
    private fun withdraw(): Map<String, Any?> {
        val kind = param("type")
        val tier = (if (kind == "1") redTiers else ybTiers).firstOrNull { it.id == p["withdraw_id"] } ?: fail("提现档位不存在")
        if (!u.captchaOkToday) fail("请先完成安全验证", 1001)
        if (tier.cents >= (if (kind == "1") 500 else 1000) && !u.phoneOkToday) fail("请先完成手机号验证", 1002)
        if (kind == "1" && u.signDays.size < tier.days) fail("明日登录解锁")
        if (kind == "1" && u.videosToday < tier.videos) fail("今日观看视频数不足")
        return withdrawCents(kind, tier.cents, channel(), "提现成功")
    }

    private fun withdrawCents(kind: String, cents: Int, channel: String, msg: String): Map<String, Any?> {
        if (cents <= 0) fail("余额不足")
        if (s.withdrawalsToday(u.uid, kind) >= WITHDRAWALS_PER_DAY) fail("今日付款次数超过限制")
        when (kind) {
            "2" -> if (u.ybCount * YB_CENTS < cents) fail("元宝不足") else u.ybCount -= (cents + YB_CENTS - 1) / YB_CENTS
            else -> if (u.redCents < cents) fail("余额不足") else u.redCents -= cents
        }
        s.record(BackendServer.Withdrawal(u.uid, kind, cents, channel, LocalDate.now()))
        return mapOf("order_no" to "W" + System.currentTimeMillis() + s.rand(1000), "money" to yuan(cents), "balance" to yuan(if (kind == "2") u.ybCount * YB_CENTS else u.redCents), "msg" to msg)
    }

    private fun newRedPaper(): Map<String, Any?> {
        if (u.redVideoDay == LocalDate.now()) fail("今日红包已领取")
        u.redVideoDay = LocalDate.now()
        u.redCents += 88
        return mapOf("money" to yuan(88), "balance" to yuan(u.redCents), "from" to p["from"])
    }

    private fun circle(): Map<String, Any> {
        val yb = (p["fc"]?.toIntOrNull() ?: 1).coerceIn(1, 5) * 10
        u.ybCount += yb
        return mapOf("yb" to yb.toString(), "total_yb" to u.ybCount.toString())
    }

    private fun dramaRed() = mapOf(
        "sp_tap_text_one" to "看剧领红包", "sp_tap_text_two" to "再看${maxOf(0, 10 - u.episodesToday)}集可领取", "zui_gao" to "8.8",
        "str" to "最高可得8.8元", "start" to u.episodesToday.toString(), "end" to 10
    )

    private fun receiveRed(): Map<String, Any?> {
        val redId = param("red_id")
        // After the video the app asks with red id "0": it is told today's packet, which it then claims by its id.
        if (redId == "0") return mapOf("getRedId" to true, "adEcpm" to p["ad_ecpm"], "red_id" to "dr${u.day}")
        if (redId != "dr${u.day}" || !u.claimedReds.add(redId)) fail("红包已领取")
        val multiple = p["multiple"]?.toIntOrNull()?.coerceIn(1, 3) ?: 1
        val gold = (10 + s.rand(21)) * multiple
        u.ybCount += gold
        return mapOf("getRedId" to false, "adEcpm" to p["ad_ecpm"], "red_id" to redId, "gold" to gold.toString(), "yb" to u.ybCount.toString())
    }

    private fun lottery(): Map<String, Any?> {
        val cells = LOTTERY_CENTS.mapIndexed { i, c -> mapOf("id" to i, "money" to yuan(c), "text" to if (c == 0) "谢谢参与" else "${yuan(c)}元", "select" to false) }
        val grid = mapOf("dataList" to cells, "cjData" to LOTTERY_CENTS.filter { it > 0 }.map { yuan(it) }, "jlspNum" to (LOTTERY_PER_DAY - u.lotteryDrawsToday).toString())
        if (p["step"] != "2") return grid
        if (u.lotteryDrawsToday >= LOTTERY_PER_DAY) fail("今日抽奖次数已用完")
        u.lotteryDrawsToday++
        val index = s.rand(cells.size)
        val prize = LOTTERY_CENTS[index]
        val withdrawId = "L" + s.id()
        if (prize > 0) u.prizes[withdrawId] = prize
        return grid + mapOf(
            "jlspNum" to (LOTTERY_PER_DAY - u.lotteryDrawsToday).toString(), "index" to index,
            "withdraw" to mapOf(
                "money" to yuan(prize), "withdrawId" to withdrawId, "type" to "3", "captchaId" to "cap-${u.uid}", "verifyMode" to "MODE_CAPTCHA",
                "isVerifyCaptcha" to !u.captchaOkToday, "isVerifyPhone" to false, "bindZfb" to (u.alipayId != null),
                "bindWx" to (u.wxOpenId != null)
            )
        )
    }

    private fun lotteryWithdraw(): Map<String, Any?> {
        val cents = u.prizes[param("withdraw_id")] ?: fail("奖品不存在或已提现")
        if (param("pay_type") == "2" && u.alipayId == null || p["pay_type"] == "1" && u.wxOpenId == null) fail("请先绑定提现账号")
        u.prizes.remove(p["withdraw_id"])
        s.record(BackendServer.Withdrawal(u.uid, "3", cents, p["pay_type"]!!, LocalDate.now()))
        return mapOf("order_no" to "W" + System.currentTimeMillis(), "money" to yuan(cents), "balance" to yuan(u.redCents), "msg" to "提现成功")
    }

    private fun targetWithdraw(): Map<String, Any?> {
        if (u.rtaDone) fail("已领取过")
        if (u.alipayId == null) fail("请先绑定支付宝")
        u.rtaDone = true
        s.record(BackendServer.Withdrawal(u.uid, "rta", 100, "2", LocalDate.now()))
        return mapOf("money" to "1.00", "order_no" to "R" + System.currentTimeMillis())
    }

    /** Signs the user in today and tells what the given sign-in day's withdrawal holds. */
    private fun signInfo(): Map<String, Any?> {
        u.signDays.add(LocalDate.now())
        val day = p["day"]?.toIntOrNull() ?: 2
        return mapOf(
            "day" to day, "sign_days" to u.signDays.size, "money" to yuan(SIGN_CENTS * day), "withdraw_id" to "s$day",
            "can_withdraw" to (u.signDays.size >= day), "is_verify_captcha" to !u.captchaOkToday,
            "is_verify_phone" to (!u.phoneOkToday && SIGN_CENTS * day >= 100), "captcha_id" to "cap-${u.uid}", "verify_mode" to "MODE_CAPTCHA"
        )
    }

    private fun signWithdraw(): Map<String, Any?> {
        val day = param("withdraw_id").removePrefix("s").toIntOrNull() ?: fail("提现档位不存在")
        if (u.signDays.size < day) fail("签到天数不足")
        if (!u.captchaOkToday) fail("请先完成安全验证", 1001)
        if (SIGN_CENTS * day >= 100 && !u.phoneOkToday) fail("请先完成手机号验证", 1002)
        if (s.withdrawals().any { it.uid == u.uid && it.kind == "sign$day" }) fail("已提现")
        val want = cents(p["money"]).takeIf { it > 0 } ?: SIGN_CENTS * day
        val paid = minOf(want, SIGN_CENTS * day)
        s.record(BackendServer.Withdrawal(u.uid, "sign$day", paid, p["pay_type"] ?: "2", LocalDate.now()))
        return mapOf("money" to yuan(paid), "remain" to yuan(SIGN_CENTS * day - paid), "order_no" to "S" + System.currentTimeMillis())
    }

    private fun captcha(): Map<String, Any?> {
        if (param("captcha_id") != "cap-${u.uid}" || !com.netease.nis.captcha.Captcha.checkValidate(p["captcha_id"], p["validate"].orEmpty())) {
            u.captchaErrors++
            fail("验证失败")
        }
        u.captchaOkToday = true
        return mapOf("result" to true)
    }

    companion object {
        const val AD_UNLOCK_NUM = 2
        const val AD_UNLOCKS_PER_DAY = 20
        const val WITHDRAWALS_PER_DAY = 1
        const val YB_CENTS = 1
        const val LOTTERY_PER_DAY = 3
        const val SIGN_CENTS = 50
        val LOTTERY_CENTS = listOf(0, 10, 30, 0, 50, 0, 20, 100, 0)
    }
}
