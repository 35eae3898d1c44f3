package unnamed

/**
 * 分页列表的一次加载结果：是否成功、是否为下拉刷新、第一页是否为空、页号与本页数据。
 */
class ListState<T>(
    val isSuccess: Boolean,
    val isRefresh: Boolean,
    val isEmpty: Boolean,
    val pageNum: Int,
    val list: List<T>?
)
