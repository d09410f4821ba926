/*
 * Holds the metadata for one downloadable file and moves it between a String map, JSON and a path
 * on disk. Field keys come from the b() value of constants in com.baidu.tts.f.g. The conversions
 * cover different fields: fromMap reads the absolute path but not the url, fromJson reads the url
 * but not the path, and toJson writes the path but not the url. As a result the url is lost
 * through toJson and the path through fromJson.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载文件系统需要的文件信息
 *
 */
public class FileInfo {

    /**
     * File ID
     */
    private String fileId;

    /**
     * 文件长度，字符串类型
     */
    private String length;

    private String md5;

    private String fileName;

    private String absolutePath;

    private String url;

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void fromMap(Map<String, String> params) {
        // A null or empty map leaves every field as it was; otherwise each listed field is
        // overwritten, and becomes null when its key is missing.
        if (params == null || params.isEmpty()) {
            return;
        }

        fileId = params.get(com.baidu.tts.f.g.ID.b());
        length = params.get(com.baidu.tts.f.g.LENGTH.b());
        md5 = params.get(com.baidu.tts.f.g.MD5.b());

        fileName = params.get(com.baidu.tts.f.g.NAME.b());
        absolutePath = params.get(com.baidu.tts.f.g.ABS_PATH.b());
    }


    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setFileName(String name) {
        this.fileName = name;
    }

    public String getFileId() {
        return fileId;
    }

    public void fromJson(JSONObject json) {
        // optString turns a missing key into an empty string rather than null, and json itself
        // must be non-null; absolutePath is not touched here.
        fileId = json.optString(com.baidu.tts.f.g.ID.b());
        length = json.optString(com.baidu.tts.f.g.LENGTH.b());
        md5 = json.optString(com.baidu.tts.f.g.MD5.b());

        fileName = json.optString(com.baidu.tts.f.g.NAME.b());
        url = json.optString(com.baidu.tts.f.g.URL.b());
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void resolveAbsolutePath(Context context) {
        // Derived from fileName, so it must run after fileName has been set by the setter, fromMap
        // or fromJson.
        absolutePath = CodecUtils.resolvePath(context, fileName);
    }

    public String getLength() {
        return length;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so unset fields are left out of the object instead of
            // being written as null.
            json.putOpt(com.baidu.tts.f.g.ID.b(), fileId);
            json.putOpt(com.baidu.tts.f.g.LENGTH.b(), length);
            json.putOpt(com.baidu.tts.f.g.MD5.b(), md5);

            json.putOpt(com.baidu.tts.f.g.NAME.b(), fileName);
            json.putOpt(com.baidu.tts.f.g.ABS_PATH.b(), absolutePath);

        } catch (JSONException e) {
            // On an exception the partly filled object is still returned.
            e.printStackTrace();
        }

        return json;
    }

}
