package unnamed

import com.garrilix.common.bean.drama.DramaHomeItemBean

/** One drama cell of a category grid: its column (0 left, 1 right) and span out of the grid's 24. */
class DramaGridItem(val column: Int, val spanSize: Int, val item: DramaHomeItemBean)
