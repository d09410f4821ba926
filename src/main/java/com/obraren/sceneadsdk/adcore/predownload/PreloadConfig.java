/*
 * Data model for the preload configuration, built by parseJson, which turns an org.json JSONObject
 * back into text and lets fastjson bind it onto these classes. The tree is a PreloadConfig holding
 * a list of PreloadItem. Each item has an id, a sort value, an ad source id and a Launch, whose
 * typeId and LaunchParam carry the package name, download URL and app name. fastjson fills fields
 * through the public setters, so the nested classes must stay public static, keep their implicit
 * no-argument constructors, and use setter names that match the JSON keys.
 */
package com.obraren.sceneadsdk.adcore.predownload;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import java.util.List;

/** 预下载配置：服务端给出的待预下载应用列表（PreloadConfigLoader 请求，PreloadEntry 转成下载项） */
public class PreloadConfig {

    private List<PreloadItem> list;

    /**
     * A null object throws NullPointerException. Keys missing from the JSON leave ints at 0 and
     * the list or nested objects null, so callers check getList, getLaunch and getParam before
     * use.
     */
    public static PreloadConfig parseJson(JSONObject object) {
        return JSON.parseObject(object.toString(), PreloadConfig.class);
    }

    public List<PreloadItem> getList() {
        return list;
    }

    public void setList(List<PreloadItem> list) {
        this.list = list;
    }

    public static class PreloadItem {
        private int id;
        private int sort;
        private String adSourceId;
        private Launch launch;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getAdSourceId() {
            return adSourceId;
        }

        public void setAdSourceId(String adSourceId) {
            this.adSourceId = adSourceId;
        }

        public Launch getLaunch() {
            return launch;
        }

        public void setLaunch(Launch launch) {
            this.launch = launch;
        }
    }

    public static class Launch {
        private int typeId;
        private LaunchParam param;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public LaunchParam getParam() {
            return param;
        }

        public void setParam(LaunchParam param) {
            this.param = param;
        }
    }

    public static class LaunchParam {
        private String packageName;
        private String downloadUrl;
        private String appName;

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }
    }
}
