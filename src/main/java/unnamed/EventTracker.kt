/*
 * Records analytics events by passing names and JSON properties to the Sensors Data SDK. The
 * nested interfaces only hold property-name constants. Every tracking method builds its properties
 * and then calls trackEvent, which logs the event and hands it to SensorsDataAPI.sharedInstance().
 * The object keeps no mutable state, so calls are independent and may come in any order. The Args,
 * Props, track and Version helpers differ only in how they turn string arguments into key/value
 * pairs.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object EventTracker {

    /**
     * Returns the singleton object itself, so callers that expect an instance accessor get the
     * same object that the static methods use.
     */
    val instance: EventTracker get() = this

    interface PropertyKeys {
        companion object {
            @JvmField val CLICK_ITEM_NAME: String = StringDecoder.decode("")
            @JvmField val CLICK_ITEM_ID: String = StringDecoder.decode("")
            @JvmField val DEVICE_ID: String = StringDecoder.decode("")
            @JvmField val USER_ID: String = StringDecoder.decode("")
            @JvmField val APP_VERSION: String = StringDecoder.decode("")
            @JvmField val ISP: String = StringDecoder.decode("")
            @JvmField val IP_COUNTRY: String = StringDecoder.decode("")
            @JvmField val FIRST_CLICK_PRODUCT_ID: String = StringDecoder.decode("")
            @JvmField val SCREEN_HEIGHT: String = StringDecoder.decode("")
            @JvmField val DETAIL: String = StringDecoder.decode("")
            @JvmField val CATEGORY: String = StringDecoder.decode("")
            @JvmField val SHARE_FROM_PAGE: String = StringDecoder.decode("")
            @JvmField val SHARE_FROM_PAGE_URL: String = StringDecoder.decode("")
            @JvmField val SHARE_TO_CHANNEL: String = StringDecoder.decode("")
            @JvmField val SHARE_TO_PAGE: String = StringDecoder.decode("")
            @JvmField val SHARE_TO_PAGE_URL: String = StringDecoder.decode("")
            @JvmField val OS_VERSION: String = StringDecoder.decode("")
            @JvmField val IS_HOT: String = StringDecoder.decode("")
            @JvmField val COLUMN_ID: String = StringDecoder.decode("")
            @JvmField val PRODUCT_TYPE: String = StringDecoder.decode("")
            @JvmField val P_PRODUCT_SPEC: String = StringDecoder.decode("")
            @JvmField val FORM_ID: String = StringDecoder.decode("")
            @JvmField val ITEM_POSITION: String = StringDecoder.decode("")
            @JvmField val SHOP_ID: String = StringDecoder.decode("")
            @JvmField val LOGOUT_TYPE: String = StringDecoder.decode("")
            @JvmField val ALGORITHM_VERSION: String = StringDecoder.decode("")
            @JvmField val PAYMENT_METHOD: String = StringDecoder.decode("")
            @JvmField val TAB_NAME: String = StringDecoder.decode("")
            @JvmField val PAY_SOURCE: String = StringDecoder.decode("")
            @JvmField val NETWORK_TYPE: String = StringDecoder.decode("")
            @JvmField val ORDER_ID: String = StringDecoder.decode("")
            @JvmField val PAY_AMOUNT: String = StringDecoder.decode("")
            @JvmField val ORDER_TOTAL_AMOUNT: String = StringDecoder.decode("")
            @JvmField val CART_TOTAL_ITEMS: String = StringDecoder.decode("")
            @JvmField val ERROR_CODE: String = StringDecoder.decode("")
            @JvmField val ERROR_MESSAGE: String = StringDecoder.decode("")
            @JvmField val ERROR_STACK: String = StringDecoder.decode("")
            @JvmField val PAY_STATUS: String = StringDecoder.decode("")
            @JvmField val PAY_DURATION: String = StringDecoder.decode("")
            @JvmField val PRODUCT_FIELD_KEY: String = StringDecoder.decode("")
        }
    }

    /**
     * The groups below follow the same pattern as PropertyKeys. A caller reads the key from
     * whichever group fits its event and passes it as a property name to the tracking methods.
     */
    interface PageKeys {
        companion object {
            @JvmField val CLICK_ITEM_NAME: String = StringDecoder.decode("")
            @JvmField val CLICK_ITEM_ID: String = StringDecoder.decode("")
            @JvmField val IS_HOT: String = StringDecoder.decode("")
            @JvmField val IS_SUCCESS: String = StringDecoder.decode("")
            @JvmField val IS_IN_NIGHT_MODE: String = StringDecoder.decode("")
            @JvmField val PAGE_NAME: String = StringDecoder.decode("")
        }
    }

    interface LoginKeys {
        companion object {
            @JvmField val LOGIN_TYPE: String = StringDecoder.decode("")
            @JvmField val SUCCESS: String = StringDecoder.decode("")
            @JvmField val LOGIN_SOURCE: String = StringDecoder.decode("")
        }
    }

    interface OrderKeys {
        companion object {
            @JvmField val POSITION: String = StringDecoder.decode("")
            @JvmField val TOTAL_AMOUNT: String = StringDecoder.decode("")
            @JvmField val ORDER_COUNT: String = StringDecoder.decode("")
            @JvmField val APP_END_DURATION: String = StringDecoder.decode("")
        }
    }

    interface PayKeys {
        companion object {
            @JvmField val PAY_METHOD: String = StringDecoder.decode("")
        }
    }

    interface ShareKeys {
        companion object {
            @JvmField val SHARE_PLATFORM: String = StringDecoder.decode("")
            @JvmField val SHARE_CONTENT: String = StringDecoder.decode("")
        }
    }

    interface FormKeys {
        companion object {
            @JvmField val FORM_ID: String = StringDecoder.decode("")
            @JvmField val FORM_RESULT: String = StringDecoder.decode("")
        }
    }

    interface ClickKeys {
        companion object {
            @JvmField val BUTTON_NAME: String = StringDecoder.decode("")
        }
    }

    interface ErrorKeys {
        companion object {
            @JvmField val ERROR_CODE: String = StringDecoder.decode("")
        }
    }

    interface NetworkKeys {
        companion object {
            @JvmField val NETWORK_TYPE: String = StringDecoder.decode("")
        }
    }

    interface ViewKeys {
        companion object {
            @JvmField val SHOP_ID: String = StringDecoder.decode("")
        }
    }

    interface ActionKeys {
        companion object {
            @JvmField val ACTION_TYPE: String = StringDecoder.decode("")
        }
    }

    interface UserKeys {
        companion object {
            @JvmField val USER_ID: String = StringDecoder.decode("")
        }
    }

    interface ElementKeys {
        companion object {
            @JvmField val ELEMENT_ID: String = StringDecoder.decode("")
            @JvmField val ELEMENT_NAME: String = StringDecoder.decode("")
        }
    }

    interface ScreenKeys {
        companion object {
            @JvmField val SCREEN_WIDTH: String = StringDecoder.decode("")
        }
    }

    interface DeviceKeys {
        companion object {
            @JvmField val DEVICE_ID: String = StringDecoder.decode("")
            @JvmField val APP_VERSION: String = StringDecoder.decode("")
        }
    }

    interface SearchKeys {
        companion object {
            @JvmField val IS_SUCCESS: String = StringDecoder.decode("")
            @JvmField val KEYWORD: String = StringDecoder.decode("")
        }
    }

    interface CartKeys {
        companion object {
            @JvmField val CART_TOTAL_ITEMS: String = StringDecoder.decode("")
        }
    }

    interface AppKeys {
        companion object {
            @JvmField val FIRST_CLICK_PRODUCT_ID: String = StringDecoder.decode("")
            @JvmField val FIRST_CLICK_POSITION: String = StringDecoder.decode("")
            @JvmField val SOURCE: String = StringDecoder.decode("")
            @JvmField val DURATION: String = StringDecoder.decode("")
            @JvmField val CRASH_MSG: String = StringDecoder.decode("")
        }
    }

    /**
     * Common endpoint for every other method here. It logs the event and then sends it with or
     * without properties.
     */
    @JvmStatic
    fun trackEvent(eventName: String, properties: JSONObject?) {
        // The properties are appended through string concatenation, so a null properties object
        // shows up as the text null in the log instead of throwing.
        DebugLogUtils.logErrorWithTag(StringDecoder.decode(""),
            eventName + StringDecoder.decode("") + properties?.toString())
        // A null properties object uses the SDK's name-only overload. An empty JSONObject still
        // goes through the two-argument overload.
        if (properties == null) {
            SensorsDataAPI.sharedInstance().track(eventName)
        } else {
            SensorsDataAPI.sharedInstance().track(eventName, properties)
        }
    }

    /**
     * Sends an event under a fixed name that the caller cannot choose, using the arguments as
     * alternating keys and values. For example, ("a","1","b","2") becomes {"a":"1","b":"2"}. With
     * zero arguments the count is even, the loop does not run, and an empty object is sent.
     */
    @JvmStatic
    fun trackEventArgs(vararg args: String) {
        val argList = args.toMutableList()
        val properties = JSONObject()

        // An odd argument count records only the first argument under a single key
        if (argList.size % 2 != 0) {
            // For example, with ("x","y","z") only "x" is stored, and "y" and "z" are dropped.
            properties.put(StringDecoder.decode(""), argList[0])
        } else {
            for (i in 0 until argList.size step 2) {
                // JSONObject.put replaces an existing key, so a repeated key keeps its last value.
                // For example, ("a","1","a","2") yields {"a":"2"}.
                properties.put(argList[i], argList[i + 1])
            }
        }

        val eventName = StringDecoder.decode("")
        trackEvent(eventName, properties)
    }

    /**
     * Builds properties from alternating key/value strings for a caller-named event. Unlike
     * trackEventArgs, an odd count keeps every argument by giving the last key an empty value.
     */
    @JvmStatic
    fun trackEventWithProps(eventName: String, vararg props: String) {
        // Copies the vararg array so that padding does not change the caller's array.
        val propsList = props.toMutableList()

        // Pad a missing value so the list holds key/value pairs
        if (propsList.size % 2 != 0) {
            // For example, ("k1","v1","k2") becomes ("k1","v1","k2",""), which is sent as
            // {"k1":"v1","k2":""}.
            propsList.add("")
        }

        // Any exception, whether from building the JSON or from trackEvent and the SDK, is caught
        // and discarded. Callers get no signal that the event was not sent.
        try {
            val properties = JSONObject()
            for (i in 0 until propsList.size step 2) {
                properties.put(propsList[i], propsList[i + 1])
            }
            trackEvent(eventName, properties)
        } catch (e: Exception) {
        }
    }

    /**
     * Sends a single property. A null value is replaced with an empty string, so the pair is
     * always complete and no padding is needed.
     */
    @JvmStatic
    fun track(eventName: String, key: String, value: String?) {
        trackEventWithProps(eventName, key, value ?: "")
    }

    /**
     * Sends the caller's pair together with the app's version name, read through the utilcode
     * AppUtils helper.
     */
    @JvmStatic
    fun trackEventWithVersion(eventName: String, key: String, value: String) {
        // The version pair is put last, so if key equals PropertyKeys.APP_VERSION the version name
        // overwrites the caller's value.
        trackEventWithProps(eventName, key, value, PropertyKeys.APP_VERSION, com.blankj.utilcode.util.AppUtils.getAppVersionName())
    }
}
