/*
 * Holds an org.json JSONObject in a public field; the constructor stores the reference as given.
 */
package unnamed;

import org.json.JSONObject;

public class JsonWrapper {
	public JSONObject json;
	
	public JsonWrapper(JSONObject json) {
		this.json = json;		
	}
	
}
