package com.pritator.hlj.base.listener;

/**
 * The follow-up work a message dialog runs once the user confirms it.
 */
public interface IEvents {

    void biz();
}
