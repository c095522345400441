/*
 * Declares an empty public class with no fields or methods.
 */
package com.alvavio.mz.famousknowledge.db;

public class EncryptDB {
}
