// Stand-in for MobTech's product marker ADPUSH (com.mob.commons, not served).
package com.mob.commons;

public class ADPUSH {
}
