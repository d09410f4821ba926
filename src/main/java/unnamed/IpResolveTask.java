/*
 * Resolves an IP address off the main thread. doInBackground fetches the first URL with
 * HttpGetHelper and reads the "real-ip" string from the JSON reply. onPostExecute then posts the
 * result to the owner's handler as message 3, unless the task was cancelled.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class IpResolveTask extends AsyncTask<String, Void, String> {

  public final IpCallbackHost owner;
  private boolean active;

  public IpResolveTask(IpCallbackHost callbackHost) {
    active = true;
    owner = callbackHost;
  }

  @Override
  public String doInBackground(String... urls) {
    return resolveIp(urls);
  }

  @Override
  public void onCancelled() {
    active = false;
  }

  @Override
  public void onPostExecute(String result) {
    deliverResult(result);
  }

  public void deliverResult(String result) {
    // The flag cleared in onCancelled stops delivery. A null result from a failed fetch, bad JSON
    // or any exception is still posted.
    if (active) {
      Message message = IpCallbackHost.getHandler(owner).obtainMessage(3, result);
      IpCallbackHost.getHandler(owner).sendMessage(message);
    }
  }

  public String resolveIp(String... urls) {
    if (active) {
      try {
        // Only urls[0] is used. An empty array throws inside the try and yields null.
        return parseRealIp(urls[0]);
      } catch (Exception exception) {
        return null;
      }
    }
    return null;
  }


  private String parseRealIp(String url) {
    String content = HttpGetHelper.fetchUrlContent(url, null);
    String realIp = null;
    if (content != null) {
      try {
        realIp = new JSONObject(content).getString("real-ip");
      } catch (JSONException exception) {
      }
    }
    return realIp;
  }

}
