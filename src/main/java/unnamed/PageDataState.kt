package unnamed

/** 一页列表数据：是否成功、是否刷新（第一页）、本页数据 */
data class PageDataState<T>(val isSuccess: Boolean, val isRefresh: Boolean, val list: List<T> = emptyList())
