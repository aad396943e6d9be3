package com.pritator.tsb.network.bean;

/**
 * The list replies' data, typed by the list it holds.
 */
public class ReplyListResultBean<T> {
    public T data;
}
