/*
 * Kotlin nested classes are static here, so Result and TaskItemBean are built without outer
 * instances; taskList defaults to null.
 */
package com.garrilix.common.bean.qcjb

/** 答题游戏任务 */
class GameTaskBean {
    class Result(var taskList: List<TaskItemBean>? = null) {
        class TaskItemBean {
            var id: Int = 0
            var title: String? = null
            var gold: Int = 0
            var status: Int = 0
            /** 1 签到，2/4/7 答题，8 提现 */
            var type: Int = 0
            var red: String? = null
        }
    }
}
