package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Shared LiveData channels keyed by string: every accessor of the same key gives the same
 * channel, so a value set through one name reaches the observers registered through another.
 */
class LiveDataHub private constructor() {

    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @Synchronized
    private fun channelOf(key: String): MutableLiveData<Any?> {
        return channels.getOrPut(key) { MutableLiveData() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(key: String): MutableLiveData<T> {
        return channelOf(key) as MutableLiveData<T>
    }

    fun getChannel(key: String): MutableLiveData<Any?> = channelOf(key)

    fun channel(key: String): MutableLiveData<Any?> = channelOf(key)

    fun with(key: String): MutableLiveData<Any?> = channelOf(key)

    fun get(key: String): MutableLiveData<Any?> = channelOf(key)

    fun getLiveData(key: String): MutableLiveData<Any?> = channelOf(key)

    @JvmName("getLiveDataTyped")
    fun <T> getLiveData(key: String): MutableLiveData<T> = typed(key)

    fun <T> getLiveData(key: String, type: Class<T>): MutableLiveData<T?> = typed(key)

    fun <T> obtain(key: String, type: Class<T>): MutableLiveData<T> = typed(key)

    companion object {
        private val INSTANCE = LiveDataHub()

        @JvmStatic
        fun getInstance(): LiveDataHub = INSTANCE

        @JvmStatic
        @JvmName("getInstanceTyped")
        fun <T> getInstance(): LiveDataHub = INSTANCE

        @JvmStatic
        fun get(): LiveDataHub = INSTANCE
    }
}
