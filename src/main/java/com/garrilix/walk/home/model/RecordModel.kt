/*
 * Wraps two yidun endpoints for either a Callback2 listener or a WithdrawPresenter, set by which
 * public constructor is used. Each response is offered to both through ?., so only the one that
 * was set receives it. yidun/captcha checks a validate token and yidun/captchaFail fetches the
 * failure state. Results for Callback2 listeners carry verifyCode or errorCode.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.home.presenter.WithdrawPresenter
import unnamed.Callback2

/**
 * 易盾图形验证：verify 把验证结果交服务端核对；start/load 取验证失败的次数状态（今日是否已超限）。
 */
class RecordModel private constructor(private val listener: Callback2<Any>?, private val presenter: WithdrawPresenter?) {
    /**
     * With the primary constructor private, every instance has exactly one of listener and
     * presenter non-null.
     */
    constructor(listener: Callback2<Any>) : this(listener, null)
    constructor(presenter: WithdrawPresenter) : this(null, presenter)

    val verifyCode = ModelRequestType.NEW_YI_DUN_VERIFY_MODEL.ordinal
    val errorCode = ModelRequestType.NEW_YI_DUN_VERIFY_ERROR_MODEL.ordinal
    private val network = NetworkClient()

    fun verify(validate: String, captchaId: String) {
        network.call("yidun/captcha", mapOf("validate" to validate, "captcha_id" to captchaId), YiDunVerifyBean::class.java,
            object : NetworkClient.ApiCallback<YiDunVerifyBean> {
                override fun onSuccess(data: YiDunVerifyBean?, status: Int, msg: String?) {
                    listener?.onSuccess(data, verifyCode)
                    // The presenter gets onYiDunVerified only for a non-null bean, while the
                    // listener also receives null.
                    if (data != null) presenter?.onYiDunVerified(data)
                }

                override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
                    listener?.onFail(errMsg, verifyCode)
                    // The presenter also gets errCode, while the listener gets only the message
                    // and the request code.
                    presenter?.showMessage(errMsg, errCode)
                }
            })
    }

    /** 验证没通过：记一次失败，回报今日是否已超限 */
    fun start() = load()

    fun load() {
        network.call("yidun/captchaFail", emptyMap(), YiDunVerifyErrorBean::class.java,
            object : NetworkClient.ApiCallback<YiDunVerifyErrorBean> {
                override fun onSuccess(data: YiDunVerifyErrorBean?, status: Int, msg: String?) {
                    listener?.onSuccess(data, errorCode)
                    // Unlike verify, a null YiDunVerifyErrorBean is still passed to the presenter.
                    presenter?.showVerifyError(data)
                }

                override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
                    listener?.onFail(errMsg, errorCode)
                    presenter?.showMessage(errMsg, errCode)
                }
            })
    }

    /** 带广告位提交一次验证记录 */
    fun submit(recordId: String, adId: String) = verify(adId, recordId)
}
