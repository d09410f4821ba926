// Stand-in for MobTech's product marker MOBPUSH (com.mob.commons, not served).
package com.mob.commons;

public class MOBPUSH {
}
