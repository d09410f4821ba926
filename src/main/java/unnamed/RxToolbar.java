/*
 * Static helpers that bind an android.widget.Toolbar to RxJava. The consumers set its title or
 * subtitle from text or a string resource id, and the observables of navigation and menu item
 * clicks come from RxBinding's RxToolbar. Every helper checks the toolbar for null first, throwing
 * NullPointerException with "view == null", and each consumer keeps a strong reference to its
 * toolbar.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.Toolbar;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;


import com.google.common.base.Preconditions;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * android.widget.Toolbar exists only from API 21, hence the annotation.
 */
@RequiresApi(21)
public final class RxToolbar {
  @CheckResult
  @NonNull
  public static Consumer<? super Integer> subtitleResConsumer(@NonNull final Toolbar view) {
    Preconditions.checkNotNull(view, "view == null");
    return new Consumer<Integer>() {
      @Override public void accept(Integer integer) {
        // The Integer is unboxed here, so a null item throws NullPointerException, and an id that
        // names no string resource fails when the toolbar looks it up.
        view.setSubtitle(integer);
      }
    };
  }

  @CheckResult
  @NonNull
  public static Consumer<? super Integer> titleResConsumer(@NonNull final Toolbar view) {
    Preconditions.checkNotNull(view, "view == null");
    return new Consumer<Integer>() {
      @Override public void accept(Integer integer) {
        view.setTitle(integer);
      }
    };
  }

  @CheckResult
  @NonNull
  public static Observable<Object> navigationClicks(@NonNull Toolbar view) {
    Preconditions.checkNotNull(view, "view == null");
    return com.jakewharton.rxbinding2.widget.RxToolbar.navigationClicks(view);
  }

  @CheckResult
  @NonNull
  public static Consumer<? super CharSequence> titleTextConsumer(@NonNull final Toolbar view) {
    Preconditions.checkNotNull(view, "view == null");
    return new Consumer<CharSequence>() {
      @Override public void accept(CharSequence item) {
        view.setTitle(item);
      }
    };
  }

  @CheckResult
  @NonNull
  public static Observable<MenuItem> menuItemClicks(@NonNull Toolbar view) {
    Preconditions.checkNotNull(view, "view == null");
    return com.jakewharton.rxbinding2.widget.RxToolbar.itemClicks(view);
  }

  @CheckResult
  @NonNull
  public static Consumer<? super CharSequence> subtitleTextConsumer(
      @NonNull final Toolbar view) {
    Preconditions.checkNotNull(view, "view == null");
    return new Consumer<CharSequence>() {
      @Override public void accept(CharSequence item) {
        view.setSubtitle(item);
      }
    };
  }

  private RxToolbar() {
    // Throwing stops instantiation even through reflection.
    throw new AssertionError("No instances.");
  }
}
