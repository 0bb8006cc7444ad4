/*
 * Launch-type codes 0 to 2; mode starts at 0, matching typeNormal, until it is set.
 */
package com.selbelia.space.easywork.module.common.constants;

public class LaunchType {
    public static int typeFirst = 1;
    public static int typeSecond = 2;
    public static int typeNormal = 0;
    public static int mode;
}
