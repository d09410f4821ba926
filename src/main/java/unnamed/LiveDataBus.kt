package unnamed

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Event bus on LiveData: one channel a key; a value posted under a key reaches the
 * observers of that key while their owner is active (the last value is kept for new observers).
 */
object LiveDataBus {

    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @Synchronized
    private fun channel(key: String): MutableLiveData<Any?> {
        return channels.getOrPut(key) { MutableLiveData() }
    }

    private fun send(key: String, value: Any?) {
        val liveData = channel(key)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = value
        } else {
            liveData.postValue(value)
        }
    }

    /** Observes the String events of [key]. */
    @JvmStatic
    fun observe(key: String, owner: LifecycleOwner, observer: Observer<String>) {
        observeAs(key, owner, observer)
    }

    /** Observes the events of [key] as values of type [T]. */
    @JvmStatic
    @JvmName("observeTyped")
    fun <T> observe(key: String, owner: LifecycleOwner, observer: Observer<T>) {
        observeAs(key, owner, observer)
    }

    @JvmStatic
    fun observeEvent(key: String, owner: LifecycleOwner, observer: Observer<String>) {
        observeAs(key, owner, observer)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> observeAs(key: String, owner: LifecycleOwner, observer: Observer<T>) {
        channel(key).observe(owner, observer as Observer<Any?>)
    }

    @JvmStatic
    fun post(key: String, value: Any?) {
        send(key, value)
    }

    @JvmStatic
    fun postEvent(key: String, value: Any?) {
        send(key, value)
    }

    @JvmStatic
    fun put(key: String, value: Any?) {
        send(key, value)
    }
}
