package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A list item that names its view type; the same contract as BRVAH's MultiItemEntity, so BRVAH's
 * multi-type adapters take these items.
 */
interface BaseItem : MultiItemEntity {
    override val itemType: Int
}
