// Backend stand-in, part of BackendServer: the web pages and cover images it serves.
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
}
