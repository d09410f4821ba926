// Stand-in for MobTech's product marker SMSSDK (com.mob.commons, not served).
package com.mob.commons;

public class SMSSDK {
}
