/*
 * Declares a ConfigBase subclass whose private constructor prevents instantiation from outside the
 * class.
 */
package unnamed

class ConfigHelper private constructor() : ConfigBase()
