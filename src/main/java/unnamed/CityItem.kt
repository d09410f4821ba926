package unnamed

/**
 * A city offered for smart notifications: its name, code and whether it is picked.
 */
class CityItem(var name: String, var cityCode: String, var isSelected: Boolean)
