/*
 * Static pass-throughs to Glide. Each requestManagerFor method calls Glide.with on a view,
 * fragment, context or activity and casts the result to GlideRequestManager. That cast throws
 * ClassCastException unless Glide's configured request-manager factory produces that type. The
 * other methods expose Glide's singleton, test-only init and teardown hooks, and the photo cache
 * directories.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideUtils {
  /**
   * Private constructor, so the class is never instantiated.
   */
  private GlideUtils() {
  }

  @SuppressLint({"VisibleForTests"})
  @VisibleForTesting
  public static void initGlideWithBuilder(@NonNull Context context,
      @NonNull GlideBuilder builder) {
    // Sets up Glide's singleton from the given builder instead of the default configuration; the
    // annotation marks this for tests only.
    Glide.init(context, builder);
  }

  @NonNull
  public static GlideRequestManager requestManagerForView(@NonNull View view) {
    return (GlideRequestManager) Glide.with(view);
  }

  @NonNull
  public static GlideRequestManager requestManagerForFragment(@NonNull Fragment fragment) {
    return (GlideRequestManager) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequestManager requestManagerForContext(@NonNull Context context) {
    return (GlideRequestManager) Glide.with(context);
  }

  @NonNull
  public static GlideRequestManager requestManagerForActivity(@NonNull Activity activity) {
    return (GlideRequestManager) Glide.with(activity);
  }

  @SuppressLint({"VisibleForTests"})
  @VisibleForTesting
  public static void tearDown() {
    // Releases the Glide singleton so that a test can initialize a fresh one.
    Glide.tearDown();
  }

  @Deprecated
  @NonNull
  public static GlideRequestManager requestManagerForAppFragment(@NonNull android.app.Fragment fragment) {
    return (GlideRequestManager) Glide.with(fragment);
  }

  /**
   * Nullable because Glide returns null when the cache directory cannot be obtained.
   */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  @Deprecated
  @SuppressLint({"VisibleForTests"})
  @VisibleForTesting
  public static void initGlide(Glide glide) {
    // Installs an already built Glide instance as the singleton.
    Glide.init(glide);
  }

  @NonNull
  public static Glide getGlide(@NonNull Context context) {
    return Glide.get(context);
  }

  @Nullable
  public static File getPhotoCacheDirNamed(@NonNull Context context,
      @NonNull String cacheName) {
    // Same as getPhotoCacheDir, but for a cache subdirectory with the given name.
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @NonNull
  public static GlideRequestManager requestManagerForFragmentActivity(@NonNull FragmentActivity activity) {
    return (GlideRequestManager) Glide.with(activity);
  }

}
