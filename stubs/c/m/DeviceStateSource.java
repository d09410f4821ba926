/*
 * Stand-in for the keep-alive library's device-state source (c.m.DeviceStateSource, an outside keep-alive library,
 * not served): AliveMonitor only holds one in a field, so the type has no members here.
 */
package c.m;

public interface DeviceStateSource {
}
