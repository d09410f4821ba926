package unnamed

/**
 * A weather kind offered for smart notifications: its name, type and whether it is picked.
 */
class NotifyTypeItem(var name: String, var type: Int) {
    var isSelected: Boolean = false
}

typealias WeatherItem = NotifyTypeItem
