/*
 * Emits an event for each completed text change of one TextView. A subscriber first gets the
 * current text as the initial value, then one event per afterTextChanged call from a watcher added
 * at subscription. Disposing removes that watcher.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class TextViewAfterTextChangeEventObservable extends InitialValueObservable<TextViewAfterTextChangeEvent> {
   private final TextView textView;

   public TextViewAfterTextChangeEventObservable(TextView textView) {
      this.textView = textView;
   }

   @Override
   public TextViewAfterTextChangeEvent getInitialValue() {
      TextView view = this.textView;
      // Reads the view's current Editable, so the first emission shows the text as it is at
      // subscription time.
      return TextViewAfterTextChangeEvent.create(view, view.getEditableText());
   }

   @Override
   public void subscribeListener(Observer<? super TextViewAfterTextChangeEvent> observer) {
      TextViewAfterTextChangeEventObservable.TextChangeDisposable d = new TextChangeDisposable(this.textView, observer);
      observer.onSubscribe(d);
      this.textView.addTextChangedListener(d);
   }

   /**
    * One instance per subscriber serves as both the TextWatcher and the Disposable.
    * MainThreadDisposable runs onDispose on the main thread.
    */
   public static final class TextChangeDisposable extends MainThreadDisposable implements TextWatcher {
      private final TextView textView;
      private final Observer<? super TextViewAfterTextChangeEvent> observer;

      public TextChangeDisposable(TextView textView, Observer<? super TextViewAfterTextChangeEvent> observer) {
         this.textView = textView;
         this.observer = observer;
      }

      @Override
      public void afterTextChanged(Editable editable) {
         // Called once per edit, after the text has already changed.
         this.observer.onNext(TextViewAfterTextChangeEvent.create(this.textView, editable));
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      }

      @Override
      public void onDispose() {
         // Detaches the watcher, so the view stops calling into this observer.
         this.textView.removeTextChangedListener(this);
      }
   }
}
