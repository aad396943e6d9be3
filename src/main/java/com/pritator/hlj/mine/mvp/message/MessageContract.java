/*
 * Declares the update and delete requests a presenter makes for messages and the success and fail
 * callbacks its view receives. Each request's id and adapter-position lists come back with its
 * result.
 */
package com.pritator.hlj.mine.mvp.message;

import java.util.LinkedList;

public interface MessageContract {
    interface View {
        <T> void onUpdateSuccess(T enitity, LinkedList<String> idList, LinkedList<Integer> adapterPositionList);
        void onUpdateFail(Throwable e);
        <T> void onDeleteSuccess(T enitity, LinkedList<String> idList, LinkedList<Integer> adapterPositionList);
        void onDeleteFail(Throwable e);
    }

    /**
     * Each method's outcome arrives through the View success or fail method of the same action.
     */
    interface Presenter {
        <T> void updateMessage(Object param, String URL, Class<T> clazz, LinkedList<String> idList, LinkedList<Integer> adapterPositionLis);
        <T> void deleteMessage(Object param, String URL, Class<T> clazz, LinkedList<String> idList, LinkedList<Integer> adapterPositionLis);
    }
}
