package com.garrilix.answer.mvvm.ui.fragment

/**
 * 设置钥匙点击可用状态：
 * lives 为 0 且闯关未结束时，仅当 cgInfo 中 partTime > 0 才可用，其余情况可用；
 * 题目或 live 为空时不修改。
 */
internal fun updateKeyEnable(fragment: AnswerQYFragment) = with(fragment) {
    keyBeans.forEach {
        val live = questionBean?.live ?: return@forEach
        it.keyEnable = when {
            // A null cgInfo or partTime counts as 0, so the key is disabled.
            live.lives == 0 && !isChallengeOver() -> ((questionBean?.cgInfo?.partTime
                ?: 0) > 0)
            else -> true
        }
    }
}
