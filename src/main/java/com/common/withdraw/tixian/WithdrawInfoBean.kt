/*
 * Holds one withdrawal's request fields and its returned result as mutable properties with
 * defaults. needVerify decides from verifyText whether a confirmation step applies, and
 * verifyContent hands back that same text.
 */
package com.common.withdraw.tixian

/**
 * 一次提现：档位、金额、收款方式（1 微信 / 2 支付宝）与绑定情况、要做的验证；提现后带回结果
 * （到账说明、是否直接到账、是否失败）。WithdrawInfo 是它的另一个名字。
 */
open class WithdrawInfoBean {
    var withdrawId: String = ""
    var captchaId: String = ""
    var verifyCaptcha: Boolean = false
    /** 非 0：提现前要验证本机手机号 */
    var verifyPhone: Int = 0
    var money: Float = 0f
    var type: String = ""
    var verifyMode: String = ""
    var bindZfb: Boolean = false
    var bindWx: Boolean = false
    /**
     * Defaults to 2, which the class comment gives as Alipay, until a caller sets 1 for WeChat.
     */
    var payType: Int = 2
    /** 提现前给用户确认的说明（HTML），为空则不用确认 */
    var verifyText: String? = null
    /** 提现结果：到账说明 */
    var desc: String? = null
    var tipText: String? = null
    var isError: Boolean = false
    /** 被拒时服务端的错误码 */
    var errCode: Int = 0
    var isDirect: Boolean = false

    /**
     * Null and "" both give false; any other text, even a single space, gives true.
     */
    fun needVerify(): Boolean = !verifyText.isNullOrEmpty()

    fun verifyContent(): String? = verifyText
}

typealias WithdrawInfo = WithdrawInfoBean
