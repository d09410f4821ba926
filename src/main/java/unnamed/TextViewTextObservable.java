package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class TextViewTextObservable extends InitialValueObservable<TextViewTextChangeEvent> {
   private final TextView textView;

   public TextViewTextObservable(TextView textView) {
      this.textView = textView;
   }

   @Override
   public TextViewTextChangeEvent getInitialValue() {
      TextView view = this.textView;
      return TextViewTextChangeEvent.create(view, view.getEditableText());
   }

   @Override
   public void subscribeListener(Observer<? super TextViewTextChangeEvent> observer) {
      TextViewTextObservable.TextChangeDisposable d = new TextChangeDisposable(this.textView, observer);
      observer.onSubscribe(d);
      this.textView.addTextChangedListener(d);
   }

   public static final class TextChangeDisposable extends MainThreadDisposable implements TextWatcher {
      private final TextView textView;
      private final Observer<? super TextViewTextChangeEvent> observer;

      public TextChangeDisposable(TextView textView, Observer<? super TextViewTextChangeEvent> observer) {
         this.textView = textView;
         this.observer = observer;
      }

      @Override
      public void afterTextChanged(Editable editable) {
         this.observer.onNext(TextViewTextChangeEvent.create(this.textView, editable));
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      }

      @Override
      public void onDispose() {
         this.textView.removeTextChangedListener(this);
      }
   }
}
