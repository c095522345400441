/*
 * Checked exception holding only an error message, which it hands straight to Exception.
 */
package com.alvavio.mz.famousknowledge.exception;

public class MZException extends Exception {
    public MZException(String errMsg) {
        super(errMsg);
    }
}
