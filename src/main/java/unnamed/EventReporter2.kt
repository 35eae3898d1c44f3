/*
 * Forwards an event id and optional code, number, amount and description strings to one lazily
 * created ApiRequestModel, whose success and error results are ignored; flushEvents asks that same
 * model to flush and does nothing before the first report.
 */
package unnamed

import com.garrilix.common.bean.BaseRequestModel

object EventReporter2 {

    private var apiRequestModel: ApiRequestModel? = null

    @JvmStatic
    fun reportEvent(event_id: String, code: String? = "", num: String? = "",amount:String?="",desc:String?="") {
         if (apiRequestModel == null) {
             apiRequestModel = ApiRequestModel()
         }
        apiRequestModel?.run {
               sendEvent(event_id, code,num,amount,desc, object : ApiRequestModel.ApiCallback<BaseRequestModel>() {
                   override fun onError(success: Boolean, code: Int, msg: String) {

                   }

                   override fun onSuccess(model: BaseRequestModel?, code: Int, msg: String?) {

                   }
               })

        }
    }

     @JvmStatic
     fun flushEvents(){
         apiRequestModel?.flush()
     }
}
