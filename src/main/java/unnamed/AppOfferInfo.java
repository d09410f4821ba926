/*
 * Holds one interactive ad offer (icon, name, URL and a type that tells offer kinds apart) as a
 * plain bean, and toJson serializes only its URL and type, leaving icon and name out. If a put
 * fails, the exception is logged and the object built so far is still returned.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.web.appOffer.constant.AppOfferType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

//包含互动广告类型 通过getType 辨别
public class AppOfferInfo {

	private String icon;
	private String name;
	private String url;
	/**
	 * Starts at a decoded default, so getType does not return null before setType is called.
	 */
	private String type = StringDecoder.decode("");

	public String getType() {
		return type;
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put(StringDecoder.decode(""), url);
			json.put(StringDecoder.decode(""),type);
		} catch (JSONException e) {
			LogUtils.loge(StringDecoder.decode(""),e);
		}
		return json;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(@AppOfferType String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIcon() {
		return icon;
	}

	public String getUrl() {
		return url;
	}
}
