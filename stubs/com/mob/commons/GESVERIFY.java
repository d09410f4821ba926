// Stand-in for MobTech's product marker GESVERIFY (com.mob.commons, not served).
package com.mob.commons;

public class GESVERIFY {
}
