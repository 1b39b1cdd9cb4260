// Backend stand-in, part of BackendServer: the web pages, cover images and placeholder episode clips it serves.
package backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

internal object Pages {
    private val titles = mapOf(
        "protocol" to "用户协议", "privacy" to "隐私政策", "member" to "会员服务协议", "auto_renew" to "自动续费服务协议",
        "about" to "关于我们", "red_rule" to "红包规则", "yb_rule" to "元宝规则", "income" to "收益明细", "tool" to "工具",
        "deregister" to "注销账号", "vip" to "会员中心"
    )

    fun page(name: String, p: Map<String, String>, s: BackendServer): String {
        val title = titles[name] ?: return "<html><body><h1>404</h1></body></html>"
        val body = when (name) {
            "vip" -> s.catalogue.goods.filter { it.days > 0 }.joinToString("") {
                val money = BackendServer.yuan(it.disPrice)
                "<p>${it.title} ${money}元/${it.days}天 " +
                    "<button onclick=\"androidPay.startPay('$money','${it.type}',1,'',${p["action_type"] ?: 0},1)\">微信支付</button> " +
                    "<button onclick=\"androidPay.startPay('$money','${it.type}',2,'',${p["action_type"] ?: 0},1)\">支付宝支付</button></p>"
            }
            "deregister" -> "<p>注销后账号数据将被清除，且无法恢复。</p>"
            else -> "<p>$title</p>"
        }
        return "<html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$body</body></html>"
    }

    /** A drama's cover: one solid colour picked from its id. */
    fun cover(cid: String): ByteArray {
        val image = BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.getHSBColor((cid.hashCode() and 0xff) / 255f, 0.5f, 0.8f)
        g.fillRect(0, 0, 90, 120)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /**
     * An episode's placeholder clip: an MP4 file (ftyp and moov boxes) whose movie header gives [seconds] of
     * duration; it has no picture or sound track.
     */
    fun clip(seconds: Int): ByteArray {
        fun box(type: String, vararg parts: ByteArray): ByteArray {
            val body = parts.fold(ByteArray(0)) { a, b -> a + b }
            return java.nio.ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
        }
        fun ints(vararg v: Int) = java.nio.ByteBuffer.allocate(4 * v.size).apply { v.forEach { putInt(it) } }.array()
        val ftyp = box("ftyp", "isom".toByteArray(), ints(0x200), "isomiso2mp41".toByteArray())
        // mvhd version 0: flags, times, timescale 1000, duration, rate 1.0, volume 1.0, the unit matrix, next track 1.
        val mvhd = box(
            "mvhd", ints(0, 0, 0, 1000, seconds * 1000, 0x00010000), ints(0x01000000, 0, 0),
            ints(0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000), ints(0, 0, 0, 0, 0, 0, 1)
        )
        return ftyp + box("moov", mvhd)
    }
}
