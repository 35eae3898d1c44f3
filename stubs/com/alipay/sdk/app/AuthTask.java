// Stand-in for the Alipay SDK's authorization (com.alipay.sdk.app.AuthTask), which no registry serves.
// No Alipay app is opened: authV2 answers at once as if the user had agreed, with an auth code, Alipay
// user id and open id derived from the auth string's target_id, which the server replacement accepts.
// An auth string without target_id is refused (resultStatus 4000), as the real service refuses a bad one.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** Blocks like the real call; run it off the main thread. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        String target = "";
        for (String part : (authInfo == null ? "" : authInfo).split("&")) {
            if (part.startsWith("target_id=")) {
                target = part.substring("target_id=".length());
            }
        }
        if (target.isEmpty()) {
            answer.put("resultStatus", "4000");
            answer.put("memo", "参数错误");
            answer.put("result", "");
            return answer;
        }
        answer.put("resultStatus", "9000");
        answer.put("memo", "");
        answer.put("result", "success=true&result_code=200&auth_code=ali-" + target + "&user_id=2088" + target
                + "&alipay_open_id=open-" + target);
        return answer;
    }
}
