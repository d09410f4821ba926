/*
 * Declares a SettingsBase subclass whose private constructor prevents instantiation from outside
 * the class.
 */
package unnamed

class SettingsHelper private constructor() : SettingsBase()
