/*
 * Loads an ad through a NetworkClient and reports results to an AdFetchListener. requestAd sets
 * requestType to 111 and remembers the id and extra that reportShow later sends through
 * AdReporter. Each reply is routed by requestType: 111 goes to fetch success or failure, while 112
 * and 113 go to the show and click report callbacks.
 */
package unnamed;

import com.garrilix.common.bean.TAAdBean;
import com.garrilix.common.network.NetworkClient;

public class TaAdModel implements NetworkClient.ApiCallback<TAAdBean>{

    private AdFetchListener listener;
    private NetworkClient client;
    private AdReporter reporter = new AdReporter();

    private String adExtra = "";
    private String adId = "";

    /**
     * One field serves all requests, so a reply is routed by whichever type was set last.
     */
    private int requestType;
    public TaAdModel(AdFetchListener listener){
        this.listener = listener;
        client = new NetworkClient();
    }

    public void reportShow() {
        // ""+adExtra turns a null extra into the text "null".
        reporter.report(adId,"推啊","支付宝广告","2","0",""+adExtra,"");
    }

    @Override
    public void onSuccess(TAAdBean taAdBean, int status, String msg) {
        LogUtil.d("TAAdModel","onSuccess  ");
        // A null bean produces no listener call at all.
        if (taAdBean != null && listener != null) {
            // Any other value, including 0 before the first requestAd, matches no case.
            switch (requestType) {
                case 111:
                    listener.onFetchSuccess(taAdBean, msg);
                    break;
                case 112:
                    listener.onReportShowSuccess();
                    break;
                case 113:
                    listener.onReportClickSuccess();
                    break;
            }
        }
    }

    public void requestAd(String datapositionId,String adExtra,int adPosition) {
        if (client != null) {
            requestType = 111;
            this.adExtra = adExtra;
            this.adId = datapositionId;
            client.loadAd(datapositionId, adPosition,this);
            LogUtil.d("TAAdModel","requestAd adId = "+adId);
        }
    }

    @Override
    public void onError(boolean isRetry, int status, String errMsg) {
        LogUtil.d("TAAdModel","errMsg = "+errMsg+" errCode = "+status+" serverError = "+isRetry);
        if (listener != null) {
            switch (requestType) {
                case 111:
                    listener.onFetchFail(errMsg, status);
                    break;
                case 112:
                    listener.onReportShowFail();
                    break;
                case 113:
                    listener.onReportClickFail();
                    break;
            }
        }
    }

    public void release() {

    }
}
