/*
 * Accepts a 6 to 20 character password made only of ASCII digits, letters and visible symbols,
 * using at least two of the three kinds. For example, abc123 passes and abcdef fails.
 */
package com.alvavio.mz.famousknowledge.ui;

/**
 * 密码规则：6~20位数字、字母或者符号组成，至少两种
 */
public class PwdCheckUtil {

    public static boolean isLetterDigitSymbol(String pwd) {
        if (pwd == null || pwd.length() < 6 || pwd.length() > 20) {
            return false;
        }
        boolean digit = false, letter = false, symbol = false;
        for (char c : pwd.toCharArray()) {
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            } else if (c > ' ' && c < 127) {
                symbol = true;
            } else {
                return false;
            }
        }
        return (digit ? 1 : 0) + (letter ? 1 : 0) + (symbol ? 1 : 0) >= 2;
    }
}
