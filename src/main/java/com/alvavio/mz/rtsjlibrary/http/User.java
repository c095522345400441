package com.alvavio.mz.rtsjlibrary.http;

import java.io.Serializable;

/**
 * 本地保存的用户
 */
public class User implements Serializable {
}
