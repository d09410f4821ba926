/*
 * Private inline helpers convert signed numbers to UInt. Integer types go through Int, and
 * floating types go through floatToUInt or doubleToUInt.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.toUInt as uintOf

@SinceKotlin("1.5")
private inline fun Byte.toUInt(): UInt = toInt().uintOf()

@SinceKotlin("1.5")
private inline fun Short.toUInt(): UInt = toInt().uintOf()

@SinceKotlin("1.5")
private inline fun Int.toUInt(): UInt = this.uintOf()

/**
 * toInt keeps only the low 32 bits of the Long before the conversion.
 */
@SinceKotlin("1.5")
private inline fun Long.toUInt(): UInt = toInt().uintOf()

@SinceKotlin("1.5")
private inline fun Float.toUInt(): UInt = floatToUInt(this)

@SinceKotlin("1.5")
private inline fun Double.toUInt(): UInt = doubleToUInt(this)
