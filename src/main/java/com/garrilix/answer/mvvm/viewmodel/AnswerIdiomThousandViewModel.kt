/*
 * Adds a second NetworkClient for question and submit calls, while inherited home calls keep the
 * parent's client. loadQuestion posts success or error into questionData. submit sends the
 * question id with the joined answer and posts the result, or null on failure. onCleared cancels
 * the parent's client and then this one.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.DefaultPageState
import com.garrilix.common.network.NetworkClient

/**
 * 千元闯关答题页的数据：当前这一题（挖空的成语、字键、体力、闯关信息）与交卷结果；
 * 闯关首页的数据（活动规则链接等，设置弹窗读）沿用 AnswerHomeViewModel。
 */
class AnswerIdiomThousandViewModel : AnswerHomeViewModel() {

    private val questionClient = NetworkClient()

    val questionData = MutableLiveData<DefaultPageState<QuestionIdiomBean>>()
    /** 交卷结果，失败为 null */
    val submitResult = MutableLiveData<AnswerResultBean?>()

    override fun onCleared() {
        super.onCleared()
        questionClient.cancelAll()
    }

    fun loadQuestion() {
        questionClient.call("answer/qyQuestion", NetworkClient.params(), QuestionIdiomBean::class.java,
            object : NetworkClient.ApiCallback<QuestionIdiomBean> {
                override fun onSuccess(data: QuestionIdiomBean?, status: Int, msg: String?) {
                    // Posts success even when data is null. The fragment shows that case the same
                    // way as an error.
                    questionData.value = DefaultPageState.success(data)
                }

                override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
                    questionData.value = DefaultPageState.error(errMsg)
                }
            })
    }

    fun submit(qid: String?, answer: String) {
        // A null qid is sent as an empty string.
        questionClient.call("answer/qySubmit", NetworkClient.params("qid", qid ?: "", "answer", answer), AnswerResultBean::class.java,
            object : NetworkClient.ApiCallback<AnswerResultBean> {
                override fun onSuccess(data: AnswerResultBean?, status: Int, msg: String?) {
                    submitResult.value = data
                }

                override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
                    ToastHelper.showToast(errMsg)
                    // Posting null after the toast lets the fragment re-enable submit without
                    // touching the board.
                    submitResult.value = null
                }
            })
    }
}
