/*
 * Turns a version-check JSON response into an UpdateEntity for the update library. Gson
 * deserializes the JSON into an ObjBean that wraps a VersionBean, and its app version entry is
 * mapped onto the entity. Both parseJson variants call getParseResult synchronously. setSize must
 * be called before parsing, because the entity's size comes from the stored value.
 */
package unnamed;

import com.google.gson.Gson;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.lang.reflect.Type;
import com.google.gson.reflect.TypeToken;

import me.goldze.mvvmhabit.base.bean.ObjBean;
import me.goldze.mvvmhabit.bean.VersionBean;

public class VersionUpdateParser implements IUpdateParser {
    /**
     * This field is boxed, so it stays null until setSize is called.
     */
    private Long size;

    public VersionUpdateParser() {

    }

    public ObjBean<VersionBean> getAllResult(String json) {
        // The anonymous TypeToken keeps the generic type, so Gson builds ObjBean<VersionBean>
        // rather than a raw map.
        Type type = new TypeToken<ObjBean<VersionBean>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    public UpdateEntity getParseResult(String json) {
        LogUtils.e("\u66f4\u65b0getParseResult: ",json+"==========");
        ObjBean<VersionBean> allResult = getAllResult(json);
        try {
            VersionBean.AppVersionDTO data = allResult.getData().getAppVersion();
            LogUtils.e("\u66f4\u65b0data",data.getVersionMark()+"==========");
            if (data != null) {

                // The version code is the version mark parsed as an int, and the size is divided
                // by 1024, so 2048000 becomes 2000. A failed parse, a missing field or an unset
                // size throws an exception, and the catch then returns null.
                return new UpdateEntity().setHasUpdate(true)
                        .setForce(data.isForceUpdate())
                        .setIsIgnorable(data.isRenewal())
                        .setIsSilent(false)
                        .setIsAutoInstall(true)
                        .setVersionCode(Integer.parseInt(data.getVersionMark()))
                        .setVersionName("v" + data.getVersionName())
                        .setUpdateContent("" + data.getVersionContent())
                        .setDownloadUrl("" + data.getUpdateUrl())
                        .setSize(size / 1024);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback listener) throws Exception {
        UpdateEntity parseJson = getParseResult(json);
        listener.onParseResult(parseJson);
    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
