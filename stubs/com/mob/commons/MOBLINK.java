// Stand-in for MobTech's product marker MOBLINK (com.mob.commons, not served).
package com.mob.commons;

public class MOBLINK {
}
