/*
 * Keeps process-wide user data in one HashMap behind a lazily created instance from the
 * synchronized instance method. String values and the picture-result list share one key space,
 * with the list under the key pictureresult, so a string stored under that key makes
 * getPictureResult throw ClassCastException.
 */
package com.solvodor.facedetectlib.util;

import com.solvodor.facedetectlib.model.XSPictureResult;

import java.util.ArrayList;
import java.util.HashMap;

public class XSFaceSingleton
{
    private HashMap<String, Object> userDataDict;
    //静态私有成员，延迟创建
    private static XSFaceSingleton _instance ;
    private XSFaceSingleton()
    {
        userDataDict = new HashMap<String, Object>();

    }
    /**
     * 单例模式，线程锁
     * @return 返回单例实例
     */
    public synchronized static XSFaceSingleton instance(){
        if(_instance == null){
            _instance = new XSFaceSingleton();
        }
        return _instance;
    }

    public void setUserData(String key, String value)
    {
        if(key == null)
            return;
        // A null value removes the key instead of storing null.
        if(value == null){
            userDataDict.remove(key);
            return;
        }
        userDataDict.put(key,value);
        return;
    }

    public String getUserData(String key)
    {
        // Calls toString on the stored value, so the key must have been set; an absent key throws
        // NullPointerException.
        return userDataDict.get(key).toString();
    }

    public ArrayList<XSPictureResult> getPictureResult()
    {
        return (ArrayList<XSPictureResult>)userDataDict.get("pictureresult");
    }

    public  void setPictureResult(ArrayList<XSPictureResult>inresult){
        userDataDict.put("pictureresult",inresult);
    }
}
