package unnamed

/**
 * Answer of an asynchronous query of the smart-notify cities (AsyncRecordStore.queryAllAsync).
 */
interface QueryCallback {
    fun onSuccess(list: List<City>?)
    fun onFailure()
}
