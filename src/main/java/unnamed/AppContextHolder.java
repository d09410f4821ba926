package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContextHolder {
    // 全局持有的context

    @SuppressLint("StaticFieldLeak")
    public static Context context;
}
