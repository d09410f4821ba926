// Stand-in for MobTech's product marker MOBAPM (com.mob.commons, not served).
package com.mob.commons;

public class MOBAPM {
}
