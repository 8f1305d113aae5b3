/*
 * Declares a source that delivers values of type T to whichever SourceObserver is passed to
 * subscribe.
 */
package unnamed;

public interface ObservableSource<T> {

    void subscribe(SourceObserver<? super T> observer);
}
