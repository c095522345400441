/*
 * Stand-in for the Ximalaya open SDK (not served by any registry here): the category list that CommonRequest.getCategories answers.
 */
package com.ximalaya.ting.android.opensdk.model.category;

public class CategoryList {
}
