package com.pritator.hlj.base.utils;

/**
 * Masks personal data for display.
 */
public class JavaStringTool {

    /**
     * The name with every character but the last replaced by "*", e.g. "张三丰" gives "**丰".
     */
    public static String replaceName(String name) {
        if (name == null || name.length() < 2) {
            return name;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < name.length() - 1; i++) {
            builder.append('*');
        }
        return builder.append(name.charAt(name.length() - 1)).toString();
    }

    /**
     * The ID number with all but the first 4 and the last 4 characters replaced by "*".
     */
    public static String replaceIdNum(String idNum) {
        if (idNum == null || idNum.length() <= 8) {
            return idNum;
        }
        StringBuilder builder = new StringBuilder(idNum.substring(0, 4));
        for (int i = 4; i < idNum.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(idNum.substring(idNum.length() - 4)).toString();
    }
}
