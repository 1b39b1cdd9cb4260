// Backend stand-in, part of BackendServer: its catalogue of dramas, categories and member goods.
package backend

/** A member offer: type 1 week, 2 month, 4 year; type 3 buys a single drama (days 0). */
class Goods(val type: Int, val title: String, val days: Int, val price: Int, val disPrice: Int, val flashPrice: Int)

/** A drama the backend built: its first freeEpisodes episodes play without unlocking. */
class Drama(
    val id: Int, val cid: String, val title: String, val classifyId: Int, val episodes: Int, val rating: String,
    val introduce: String, val svip: Boolean
) {
    val freeEpisodes = 3
}

class Catalogue {
    val categories = listOf(1 to "都市", 2 to "古装", 3 to "甜宠", 4 to "逆袭")
    val goods = listOf(
        Goods(1, "周卡会员", 7, 1990, 990, 690),
        Goods(2, "月卡会员", 30, 3990, 2990, 1990),
        Goods(3, "单剧购买", 0, 990, 990, 990),
        Goods(4, "年卡会员", 365, 19800, 12800, 9800)
    )
    val dramas: List<Drama> = (0 until 24).map { i ->
        val first = listOf("重生", "闪婚", "豪门", "神医", "战神", "千金", "总裁", "萌宝")[i % 8]
        val second = listOf("归来", "逆袭记", "的秘密", "传奇", "有喜", "驾到")[i % 6]
        Drama(
            i + 1, "c${1001 + i}", "$first$second", i % 4 + 1, 20 + (i * 7) % 41,
            String.format(java.util.Locale.US, "%.1f", 7.0 + (i * 13) % 30 / 10.0),
            "$first$second：第${i + 1}部短剧，讲一段${listOf("都市", "古装", "甜宠", "逆袭")[i % 4]}故事。", i % 5 == 0
        )
    }

    fun drama(cid: String?) = dramas.firstOrNull { it.cid == cid }
    fun goods(type: Int) = goods.firstOrNull { it.type == type }
    fun cheapest() = goods.filter { it.days > 0 }.minByOrNull { it.disPrice }!!
}
