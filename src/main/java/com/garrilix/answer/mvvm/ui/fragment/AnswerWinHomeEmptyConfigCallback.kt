/*
 * ConfigProvider whose gold and error callbacks do nothing, so results and errors are dropped.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.GoldBean
import unnamed.ConfigProvider

class AnswerWinHomeEmptyConfigCallback : ConfigProvider {

    override fun onGoldReceived(data: GoldBean?, msg: String?) {
    }

    override fun onError(msg: String?) {
    }
}
