/*
 * Runs the post-processor from the load options on a bitmap that is already loaded. The result
 * goes into a LoadAndDisplayTask marked as loaded from the memory cache.
 * LoadAndDisplayImageTask.runTask then runs that task with the options' task executor, this
 * handler and the displayer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.utils.L;

/**
 * 对 Bitmap 进行后处理并显示
 */
public final class BitmapPostProcessTask implements Runnable {

    private static final String POST_PROCESS_LOG = "PostProcess image before displaying [%s]";

    private final Bitmap bitmap;
    private final LoadInfo loadInfo;
    private final ImageDisplayer displayer;
    private final Handler handler;

    public BitmapPostProcessTask(ImageDisplayer displayer, Bitmap bitmap, LoadInfo loadInfo, Handler handler) {
        this.displayer = displayer;
        this.bitmap = bitmap;
        this.loadInfo = loadInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        L.d(POST_PROCESS_LOG, loadInfo.uri);
        // process is called directly on the value from getPostProcessor, so the options must carry
        // a non-null post-processor. Whatever bitmap it returns is the one that gets displayed.
        Bitmap processedBitmap = loadInfo.options.getPostProcessor().process(bitmap);
        LoadAndDisplayTask displayRunnable = new LoadAndDisplayTask(processedBitmap, loadInfo, displayer, LoadedFrom.MEMORY_CACHE);
        // The handler passed to the constructor is handed on unchanged, so it decides where the
        // display step is delivered.
        LoadAndDisplayImageTask.runTask(displayRunnable, loadInfo.options.getTaskExecutor(), handler, displayer);
    }
}
