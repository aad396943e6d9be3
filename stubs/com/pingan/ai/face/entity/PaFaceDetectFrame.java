/*
 * Stand-in for the electronic social-security card SDK (hc.mhis.paic.com.essclibrary, com.pingan.ai,
 * com.esscpermission), a sign-in and identity service that cannot be had here. Only the members
 * EsscSDK and the app call. A frame of the face check, which the app never makes.
 */
package com.pingan.ai.face.entity;

public class PaFaceDetectFrame {
}
