// Stand-in for MobTech's product marker SHARESDK (com.mob.commons, not served).
package com.mob.commons;

public class SHARESDK {
}
