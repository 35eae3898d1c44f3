/*
 * Gives list items a type from isHeader: headers report -99, content items -100.
 */
package unnamed

interface HeaderItem : BaseItem {

    val isHeader: Boolean

    override val itemType: Int
        get() = if (isHeader) -HEADER_VIEW else -CONTENT_VIEW

    companion object ItemTypeHelper {

        const val HEADER_VIEW = 99
        const val CONTENT_VIEW = 100
    }
}
