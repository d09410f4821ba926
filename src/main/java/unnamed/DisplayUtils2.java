/*
 * Returns the pixel width from the display metrics, as a float.
 */
package unnamed;

import android.content.Context;

public class DisplayUtils2 {

    public static float getScreenWidth(Context context){

        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
