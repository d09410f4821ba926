// Stand-in for MobTech's extension product marker AWe (com.mob.extension, not served).
package com.mob.extension;

public class AWe {
}
