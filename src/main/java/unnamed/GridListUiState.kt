package unnamed

/** One page of a grid load; showContent is false when the load failed. */
data class GridListUiState<T>(
    val showContent: Boolean,
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    val isEmptyRefresh: Boolean = false,
    val createItems: List<T> = emptyList()
)
