/*
 * Emits the system UI visibility flags of a view as an RxJava stream. A subscription off the main
 * thread is rejected by Preconditions.checkMainThread. Otherwise a listener is created, handed to
 * the observer as its disposable, and only then registered on the view.
 */
package unnamed;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;

final class SystemUiVisibilityObservable extends Observable<Integer> {
  private final View view;

  SystemUiVisibilityObservable(View view) {
    this.view = view;
  }

  @Override protected void subscribeActual(Observer<? super Integer> observer) {
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    SystemUiVisibilityListener listener = new SystemUiVisibilityListener(view, observer);
    // Handing over the disposable first lets the observer dispose before any visibility event can
    // arrive.
    observer.onSubscribe(listener);
    view.setOnSystemUiVisibilityChangeListener(listener);
  }

  static final class SystemUiVisibilityListener extends UiThreadDisposable
      implements View.OnSystemUiVisibilityChangeListener {
    private final View view;
    private final Observer<? super Integer> observer;

    SystemUiVisibilityListener(View view, Observer<? super Integer> observer) {
      this.view = view;
      this.observer = observer;
    }

    @Override protected void onDispose() {
      // A view keeps a single such listener, so clearing it detaches this one.
      view.setOnSystemUiVisibilityChangeListener(null);
    }

    @Override public void onSystemUiVisibilityChange(int visibility) {
      // Callbacks that arrive after disposal are dropped rather than forwarded.
      if (!isDisposed()) {
        observer.onNext(visibility);
      }
    }
  }
}
