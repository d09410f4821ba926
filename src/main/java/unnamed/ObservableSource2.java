/*
 * Source that delivers values of type T to an Observer2 registered through subscribe.
 */
package unnamed;

/**
 * 一个源，可以被注册到观察者。即，可以被观察的对象
 */
public interface ObservableSource2<T>{

    void subscribe(Observer2<? super T> observer2);
}
