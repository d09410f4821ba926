// Stand-in for MobTech's product marker SECVERIFY (com.mob.commons, not served).
package com.mob.commons;

public class SECVERIFY {
}
