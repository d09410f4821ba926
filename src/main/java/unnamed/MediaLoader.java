/*
 * Static helpers that load media into views, routing by URL ending between Lottie animations and
 * Glide image requests. Animation URLs are set on a LottieAnimationView and looped forever, other
 * URLs go to Glide, and some entry points forward the outcome to a LoadCallback as success or
 * error. Image paths ending in DATA_CACHE_SUFFIX use Glide's DATA disk-cache strategy. Several
 * public methods are thin wrappers that pass fixed arguments to a fuller method. A private
 * downloader fetches a URL on a worker and picks a Lottie loading path from the response
 * Content-Type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

/**
 * 通用媒体加载器 - 统一处理图片与Lottie动画的加载与播放
 * 支持多种类型判断机制：URL后缀判断、Content-Type判断、回调监听
 */
public class MediaLoader {

    // 图片URL后缀：匹配时按 DiskCacheStrategy.DATA 缓存
    private static final String DATA_CACHE_SUFFIX = StringDecoder.decode("");
    // 动画URL后缀：匹配时按Lottie动画加载
    private static final String ANIMATION_SUFFIX = StringDecoder.decode("");
    // 另一种按Lottie动画加载的URL后缀
    private static final String ALT_ANIMATION_SUFFIX = StringDecoder.decode("");

    /**
     * 加载媒体文件
     * 根据URL后缀自动判断：
     * - 若为动画后缀：使用Lottie加载动画并通过回调返回结果
     * - 若为其他格式：使用Glide加载图片并通过RequestListener返回结果
     *
     * @param animationView 载体视图（LottieAnimationView，兼容图片加载）
     * @param url           媒体资源URL
     * @param callback      加载结果回调（成功/失败）
     */
    public static void loadMediaWithCallback(LottieAnimationView animationView, String url, LoadCallback callback) {
        // 前置校验：URL非空/载体非空
        if (TextUtils.isEmpty(url) || animationView == null)
            return;

        // URL后缀为动画后缀：按Lottie动画加载
        if (url.toLowerCase().endsWith(ANIMATION_SUFFIX)) {
            // 加载Lottie动画，成功/失败通过lambda回调
            playUrlAnimation(animationView, url,
                    (com.airbnb.lottie.LottieComposition composition) -> {
                        // Runs when Lottie reports the composition loaded. The callback is
                        // optional, so each invocation is null-guarded.
                        if (callback != null)
                            callback.success(); // 动画加载成功
                    },
                    (Throwable error) -> {
                        // Registered as the view's Lottie failure listener, so network or parse
                        // failures reach callback.error.
                        if (callback != null)
                            callback.error(); // 动画加载失败
                    });
            // Keeps animation URLs out of the Glide path below. Only ANIMATION_SUFFIX is checked
            // here, so ALT_ANIMATION_SUFFIX URLs go to Glide.
            return;
        }

        // 其他类型：使用Glide加载（高优先级+监听回调）
        RequestBuilder<Drawable> builder = Glide.with(animationView.getContext())
                .load(url)
                .priority(Priority.IMMEDIATE); // 立即加载优先级

        // Both listener methods return false, so Glide still performs its normal handling of the
        // target (setting the drawable or the error state) after the callback runs.
        builder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                    Target<Drawable> target, boolean isFirstResource) {
                if (callback != null)
                    callback.error(); // 加载失败
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                    Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null)
                    callback.success(); // 加载成功
                return false;
            }
        })
                .into(animationView);
    }

    // ============== Lottie动画工具方法 ==============

    /**
     * 加载网络Lottie动画（无回调）
     *
     * @param animationView 动画载体
     * @param url           Lottie动画URL
     */
    public static void playAnimationFromUrl(final LottieAnimationView animationView, final String url) {
        // Both listeners are null, so none are registered and the animation is only set and
        // looped.
        playUrlAnimation(animationView, url, null, null);
    }

    /**
     * 核心方法：加载网络Lottie动画并配置参数
     *
     * @param animationView 动画载体
     * @param url           Lottie动画URL
     * @param onLoaded      加载成功回调（可选）
     * @param onError       加载失败回调（可选）
     */
    public static void playUrlAnimation(final LottieAnimationView animationView, final String url,
            LottieOnCompositionLoadedListener onLoaded,
            LottieListener<Throwable> onError) {
        // An empty URL or null view does nothing and registers no listener, so no callback ever
        // fires for such input.
        if (TextUtils.isEmpty(url) || animationView == null)
            return;

        animationView.setAnimationFromUrl(url); // 设置Lottie动画URL
        // Only non-null listeners are attached; each call on the same view can add another loaded
        // listener.
        if (onError != null)
            animationView.setFailureListener(onError); // 错误监听
        if (onLoaded != null)
            animationView.addLottieOnCompositionLoadedListener(onLoaded); // 加载完成监听

        animationView.setRepeatCount(-1); // 无限循环（-1表示不停止）
        animationView.playAnimation(); // 播放动画
    }

    /**
     * 加载本地Assets目录下的Lottie动画
     *
     * @param animationView 动画载体
     * @param key           Assets目录下的文件名
     */
    public static void loadAssetAnimation(final LottieAnimationView animationView, String key) {
        // 同步读取Assets目录下的Lottie动画资源
        try {
            // Loads synchronously on the calling thread using the application context from
            // AppContextHolder; key is the file name inside assets.
            LottieResult<LottieComposition> result = LottieCompositionFactory
                    .fromAssetSync(AppContextHolder.getInstance().getContext(), key);
            LottieComposition composition = result.getValue();
            // Any exception from loading, applying or playing is printed and swallowed, leaving
            // the view without new playback.
            animationView.setComposition(composition);
            animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 预加载Lottie动画资源
     *
     * @param url Lottie动画URL
     */
    public static void preloadAnimation(String url) {
        // The returned task is not kept, so the call only starts loading and reports nothing to
        // the caller.
        LottieCompositionFactory.fromUrl(AppContextHolder.getInstance().getContext(), url);
    }

    // ============== 图片加载工具方法 ==============

    /**
     * 加载图片并设置错误占位图
     *
     * @param context     上下文
     * @param imageView   图片视图
     * @param imagePath   图片URL
     * @param placeHolder 错误/占位图资源ID
     */
    public static void loadImageWithError(Context context, ImageView imageView, String imagePath, int placeHolder) {
        // Missing path, view or context means no request is made.
        if (TextUtils.isEmpty(imagePath) || imageView == null || context == null)
            return;

        RequestOptions options;

        // 特定后缀：磁盘仅缓存原始数据
        if (imagePath.toLowerCase().endsWith(DATA_CACHE_SUFFIX)) {
            // This branch applies no error or fallback drawable; placeHolder is used only on the
            // other branch.
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA); // 仅缓存原始数据
            Glide.with(context)
                    .load(imagePath)
                    .apply(options)
                    .into(imageView);
            return;
        }

        // 其他图片：设置错误占位图
        options = new RequestOptions().error(placeHolder).fallback(placeHolder);
        // placeHolder is used as the error drawable and as the fallback for a null model.
        Glide.with(context)
                .load(imagePath)
                .apply(options)
                .into(imageView);
    }

    /**
     * 安全加载图片（Activity无效时不加载）
     *
     * @param context     上下文（为Activity时校验其是否有效）
     * @param imageView   图片视图
     * @param imagePath   图片URL
     * @param placeHolder 未使用
     * @param errorHolder 未使用
     */
    public static void loadImageIfAlive(Context context, ImageView imageView, String imagePath, int placeHolder,
            int errorHolder) {
        // 前置校验：参数非空
        if (TextUtils.isEmpty(imagePath) || imageView == null || context == null)
            return;

        // 校验Activity是否有效
        if (context instanceof Activity && ActivityStackManager.getInstance().isActivityInvalid((Activity) context))
            return;

        // 特定后缀：磁盘仅缓存原始数据
        if (imagePath.toLowerCase().endsWith(DATA_CACHE_SUFFIX)) {
            // Reached only for non-Activity contexts or Activities that ActivityStackManager does
            // not report as invalid, so destroyed screens get no request.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context)
                    .load(imagePath)
                    .apply(options)
                    .into(imageView);
            return;
        }

        // 普通加载
        Glide.with(context)
                .load(imagePath)
                .into(imageView);
    }

    /**
     * 加载动画，URL为空时显示占位图
     *
     * @param animationView 媒体载体
     * @param url           媒体URL（为空时直接显示占位图）
     * @param placeHolder   占位图资源ID
     */
    public static void loadAnimationWithPlaceholder(LottieAnimationView animationView, String url,
            @DrawableRes int placeHolder) {
        // Passes a null callback, so an empty URL still shows placeHolder through Glide but
        // nothing is reported.
        loadAnimationWithCallback(animationView, url, placeHolder, null);
    }

    /**
     * 简化版加载动画（动画/普通图片，无回调）
     *
     * @param animationView 媒体载体
     * @param url           媒体URL
     */
    public static void loadAnimation(LottieAnimationView animationView, String url) {
        // Same suffix routing as loadMediaWithCallback with no callback; an empty URL or null view
        // does nothing.
        loadMediaWithCallback(animationView, url, null);
    }

    /**
     * 加载Lottie动画，URL为空时加载占位图（带回调）
     *
     * @param animationView 媒体载体
     * @param url           媒体URL（为空时显示占位图）
     * @param placeHolder   占位图资源ID
     * @param callback      加载回调（成功/失败）
     */
    public static void loadAnimationWithCallback(LottieAnimationView animationView, String url,
            @DrawableRes int placeHolder, LoadCallback callback) {
        // Unlike loadMediaWithCallback, any non-empty URL is treated as Lottie whatever its
        // suffix, and an empty or null URL loads the drawable resource instead of returning.
        if (animationView == null)
            return;

        // URL非空：按Lottie动画加载
        if (!TextUtils.isEmpty(url)) {
            playUrlAnimation(animationView, url,
                    (com.airbnb.lottie.LottieComposition com) -> {
                        if (callback != null)
                            callback.success();
                    },
                    (Throwable error) -> {
                        if (callback != null)
                            callback.error();
                    });
            return;
        } else {
            // URL为空：直接加载占位图
            RequestBuilder<Drawable> builder = Glide.with(animationView.getContext())
                    .load(placeHolder).priority(Priority.IMMEDIATE);

            // Here success or error describes loading the placeholder resource, not any URL.
            builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                        Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null)
                        callback.error();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model,
                        Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (callback != null)
                        callback.success();
                    return false;
                }
            })
                    .into(animationView);
        }
    }

    /**
     * 简化版图片加载（带Activity有效性校验）
     *
     * @param context   上下文
     * @param imageView 图片视图
     * @param imagePath 图片URL
     */
    public static void loadImage(Context context, ImageView imageView, String imagePath) {
        // Passes 0 for both integer parameters.
        loadImageIfAlive(context, imageView, imagePath, 0, 0);
    }

    /**
     * 多类型媒体加载（按URL后缀预判类型）
     *
     * @param context       上下文
     * @param animationView 媒体载体
     * @param url           媒体URL
     */
    public static void loadAnimationByType(Context context, LottieAnimationView animationView, String url) {
        if (TextUtils.isEmpty(url) || animationView == null || context == null)
            return;

        // The URL is lowercased before every suffix check, so matching ignores the URL's case.
        boolean isAnimation = url.toLowerCase().endsWith(ANIMATION_SUFFIX);

        // Both animation suffixes take identical Lottie steps with no listeners, and only the
        // final branch goes through loadImage and its Activity check.
        if (isAnimation) {
            // 1. 动画后缀：加载Lottie动画并无限循环播放
            animationView.setAnimationFromUrl(url);
            animationView.setRepeatCount(-1);
            animationView.playAnimation();
            // 2. 另一种动画后缀：同样按Lottie动画加载
        } else if (url.toLowerCase().endsWith(ALT_ANIMATION_SUFFIX)) {
            animationView.setAnimationFromUrl(url);
            animationView.setRepeatCount(-1);
            animationView.playAnimation();
        } else {
            // 3. 其他类型（图片等）：走普通图片加载流程
            loadImage(context, animationView, url);
        }
    }

    /**
     * 下载并播放Lottie动画，根据Content-Type选择加载方式
     * 网络请求在后台任务中执行
     *
     * @param animationView 动画载体
     * @param url           Lottie动画URL
     */
    private static void downloadAnimation(LottieAnimationView animationView, String url) {
        // 在后台任务中执行网络请求（避免阻塞主线程）
        Runnable networkTask = new Runnable(

        ) {
            // Opens a connection with a request method from StringDecoder and returns silently
            // unless the response is 200 with no error stream.
            @Override
            public void run() {
                try {
                    URL animationUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) animationUrl.openConnection();
                    conn.setRequestMethod(StringDecoder.decode(""));
                    conn.connect();

                    // 校验：无错误流且返回200（成功）
                    if (conn.getErrorStream() != null || conn.getResponseCode() != HttpURLConnection.HTTP_OK)
                        return;

                    // 读取Content-Type判断媒体类型
                    String contentType = conn.getContentType();

                    // Content-Type匹配时：按zip流解析
                    if (contentType.contains(StringDecoder.decode(""))) {
                        // The response body is read as a zip archive and handed to Lottie with a
                        // null cache key.
                        InputStream inputStream = conn.getInputStream();
                        ZipInputStream zipStream = new ZipInputStream(inputStream);

                        com.airbnb.lottie.LottieTask<LottieComposition> task = LottieCompositionFactory
                                .fromZipStream(zipStream, null);

                        // 通过 addListener() 监听加载结果
                        task.addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition result) {
                                // On result the composition is applied and looped, then the zip
                                // stream, the raw stream and the connection are closed in that
                                // order.
                                animationView.setComposition(result);
                                animationView.setRepeatCount(-1);
                                animationView.playAnimation();
                                try {
                                    // 使用完毕后关闭流并断开连接
                                    zipStream.close(); // 关闭zip压缩流（它包装了inputStream）
                                    inputStream.close(); // 关闭原始输入流
                                    conn.disconnect(); // 断开与服务器的HTTP连接
                                } catch (IOException e) {
                                    e.printStackTrace(); // 关闭流异常打印
                                }
                            }
                        });
                        // Returns so a zip response is not tested against the second Content-Type.
                        return;
                    }

                    // 另一种Content-Type：直接按URL加载
                    if (contentType.contains(StringDecoder.decode(""))) {
                        // For this Content-Type the body is not read; Lottie is given the URL to
                        // fetch itself, and this connection is disconnected straight away.
                        animationView.setAnimationFromUrl(url);
                        animationView.setRepeatCount(-1);
                        animationView.playAnimation();
                        conn.disconnect();
                    }
                } catch (IOException e) {
                    // Only IOException is caught and printed; the view is left unchanged.
                    e.printStackTrace();
                }
            }
        };

        // Hands the task to ThreadUtils.runOrPostWorker; this method returns without waiting, and
        // the view is updated only from inside the task.
        ThreadUtils.runOrPostWorker(networkTask);
    }

    /**
     * 简化版图片加载（仅校验URL与视图，不校验上下文）
     *
     * @param context   上下文
     * @param imageView 图片视图
     * @param imagePath 图片URL
     */
    public static void loadImageSimple(Context context, ImageView imageView, String imagePath) {
        // Context is not null-checked here and is passed straight to Glide.with, and no Activity
        // validity check is made.
        if (TextUtils.isEmpty(imagePath) || imageView == null)
            return;

        // 特定后缀：磁盘仅缓存原始数据
        if (imagePath.toLowerCase().endsWith(DATA_CACHE_SUFFIX)) {
            // Same DATA cache branch as the other image loaders, with no placeholder on either
            // path.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context)
                    .load(imagePath)
                    .apply(options)
                    .into(imageView);
            return;
        }

        // 普通图片加载
        Glide.with(context)
                .load(imagePath)
                .into(imageView);
    }
}
