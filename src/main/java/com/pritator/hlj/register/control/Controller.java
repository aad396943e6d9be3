/*
 * Compile-time switches: two test flags and the logging flag, each false.
 */
package com.pritator.hlj.register.control;

public class Controller {
    public static final boolean IS_CAN_TEST = false;

    // 是否显示log日志
    public static final boolean IS_CAN_LOG = false;

    public static final boolean IS_CAN_TEST2 = false;

}
