package com.pritator.tsb.network.bean;

/**
 * The list replies' data, typed by the list it holds; nothing in the app reads them yet.
 */
public class ReplyListResultBean<T> {
}
