package unnamed

/** One page of a list load: whether it worked, whether it replaces the list, and its items. */
data class ListUiState<T>(
    val isSuccess: Boolean,
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val listData: List<T> = emptyList()
)

typealias ListDataState = ListUiState<Any>
