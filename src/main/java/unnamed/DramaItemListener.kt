package unnamed

import com.garrilix.common.bean.drama.DramaFindBean

interface DramaItemListener {
    fun onItemClick(item: DramaFindBean)
    fun onItemLongClick(item: DramaFindBean)
}
