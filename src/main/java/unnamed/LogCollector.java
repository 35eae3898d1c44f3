/*
 * Contract for sending named log events and for executing a LogRequest into a LogResponse.
 */
package unnamed;

import org.json.JSONException;

public interface LogCollector {
    /**
     * 发送日志
     */
    boolean logCollect(String eventName) throws JSONException;

    /**
     * 网络请求
     */
    LogResponse execute(LogRequest req) throws InterruptedException;

}
