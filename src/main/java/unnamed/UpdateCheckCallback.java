/*
 * Lists the hooks an update check calls: before and after checking, on a version result, on no new
 * version, and to process results.
 */
package unnamed;

import java.util.Map;

public interface UpdateCheckCallback {

    void onBeforeCheck();

    void onAfterCheck();

    void checkVersion(boolean isUpdate, String md5, Map<String, Object> extraInfo, UpdateInfo updateInfo);

    void noNewVersion(Throwable throwable);

    /**
     * 处理检查结果
     */
    void processCheckResult(String md5, UpdateInfo updateInfo);

}
