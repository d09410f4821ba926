// Stand-in for MobTech's product marker MOBADSDK (com.mob.commons, not served).
package com.mob.commons;

public class MOBADSDK {
}
