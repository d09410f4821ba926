/*
 * Parses a JSON description into a version and arrays of domains, languages and qualities, each
 * read under the key that the matching g constant's b() returns. The raw JSON is kept as given,
 * and the setters change only the parsed fields, so getJson and toJsonObject still reflect the
 * constructor input.
 */
package unnamed;

import com.baidu.tts.f.g;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelConfig {
    private String json;

    private String[] languages;
    private String[] domains;
    private String[] qualities;

    private String version;

    /**
     * A parse failure is swallowed: json is still stored, and every field from the failing step
     * onward stays null; a missing version key gives an empty string from optString.
     */
    public ModelConfig(String json) {
        this.json = json;
        try {
            JSONObject jsonObject = new JSONObject(json);
            this.version = jsonObject.optString(g.VERSION.b());
            JSONArray domainArray = jsonObject.optJSONArray(g.DOMAIN.b());
            this.domains = JsonUtils.toStringArray(domainArray);
            JSONArray languageArray = jsonObject.optJSONArray(g.LANGUAGE.b());
            this.languages = JsonUtils.toStringArray(languageArray);
            JSONArray qualityArray = jsonObject.optJSONArray(g.QUALITY.b());
            this.qualities = JsonUtils.toStringArray(qualityArray);
        } catch (Exception e) {
        }
    }

    public String[] getQualities() {
        return this.qualities;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setQualities(String[] qualities) {
        this.qualities = qualities;
    }

    public void setDomains(String[] domains) {
        this.domains = domains;
    }

    public String getVersion() {
        return this.version;
    }

    public void setLanguages(String[] languages) {
        this.languages = languages;
    }

    /**
     * Builds a fresh JSONObject from the stored string on each call and returns null when the
     * string is not valid JSON.
     */
    public JSONObject toJsonObject() {
        try {
            return new JSONObject(this.json);
        } catch (JSONException e) {
            return null;
        }
    }

    public String getJson() {
        return this.json;
    }

    public String[] getDomains() {
        return this.domains;
    }

    public String[] getLanguages() {
        return this.languages;
    }
}
