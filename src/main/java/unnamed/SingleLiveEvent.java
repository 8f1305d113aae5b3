package unnamed;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.

 * <p>
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().

 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

  /**
   * True means a value was set and not yet delivered; it is flipped back to false by the first
   * observer that receives it.
   */
  private final AtomicBoolean handled = new AtomicBoolean(false);

  @MainThread
  @Override
  public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
    /*
       *注册了多个观察者
       *但只有一个观察者会收到更改通知。
       */
    if (hasActiveObservers()) {
      Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
    }
    // 观察对象的生命周期，并接受修改后的通知
    super.observe(owner, new Observer<T>() {
      @Override public void onChanged(T t) {
        // Only the first wrapped observer to see a pending value delivers it; others, and
        // redelivery after a lifecycle change, find the flag already false and skip.
        if (handled.compareAndSet(true, false)) {
          observer.onChanged(t);
        }
      }
    });
  }
  /**
   * 设置一个值时，仅通知活动的观察者。我们必须确保在主线程上调用setValue
   *
   * @param value The new value
   */
  @MainThread @Override public void setValue(@Nullable T value) {
    // 将原子状态设置为 true，标记有新值待分发
    handled.set(true);
    // The flag must be set before the parent dispatches, because dispatch happens synchronously
    // inside this call.
    super.setValue(value);
  }
  /**
   * 用于关于任务完成的通信，例如关闭操作，因此将值设置为null
   */
  @MainThread public void call() {
    // 使用空值
    setValue(null);
  }
}
