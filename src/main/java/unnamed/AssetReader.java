/*
 * Reads a text file from the app's packaged assets into one string, or returns null when the
 * context is missing or opening or reading throws. The three streams are closed in the finally
 * block whether reading succeeded or not.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {
    public static String readAssetFile(Context context, String filename) {
        if (context == null) {
            return null;
        }
        InputStreamReader isr = null;
        BufferedReader br = null;
        InputStream is = null;
        String result = null;
        try {
            is = context.getAssets().open(filename);
            if (is == null) return null;
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                // readLine strips each line terminator and nothing is appended in its place, so a
                // file "a\nb" comes back as "ab".
                sb.append(line);
            }
            result = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(is);
            IoUtils.closeQuietly(isr);
            IoUtils.closeQuietly(br);
        }
        return result;
    }
}
