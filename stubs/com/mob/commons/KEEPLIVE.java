// Stand-in for MobTech's product marker KEEPLIVE (com.mob.commons, not served).
package com.mob.commons;

public class KEEPLIVE {
}
