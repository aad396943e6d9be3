/*
 * Stand-in for the face SDK's native library crfaceV4 (loaded by com.lanmetro.libface.CRFaceV4 with
 * System.loadLibrary), which can't be had. It holds the JNI functions CRFaceV4 declares. nativeInit is
 * the SDK's licence check: this stand-in has no licence to check against, so it always refuses
 * (CRFaceV4.INIT_ERROR), and the other functions answer as an SDK that never started: no face found.
 * The build compiles it with the machine's gcc into target/native/libcrfaceV4.so.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_lanmetro_libface_CRFaceV4_nativeInit(JNIEnv *env, jobject self, jstring authFile) {
    return 0;
}

static jintArray no_face(JNIEnv *env) {
    jintArray result = (*env)->NewIntArray(env, 1);
    jint count = 0;
    (*env)->SetIntArrayRegion(env, result, 0, 1, &count);
    return result;
}

JNIEXPORT jintArray JNICALL Java_com_lanmetro_libface_CRFaceV4_faceDetectWithTrackingLandmark(JNIEnv *env, jobject self,
        jbyteArray nv21, jint width, jint height, jfloatArray landmarks, jint rotate) {
    return no_face(env);
}

JNIEXPORT jintArray JNICALL Java_com_lanmetro_libface_CRFaceV4_detectARGB(JNIEnv *env, jobject self,
        jbyteArray rgb, jint width, jint height, jfloatArray lfs, jint rotate) {
    return no_face(env);
}

JNIEXPORT jboolean JNICALL Java_com_lanmetro_libface_CRFaceV4_getHeadPose(JNIEnv *env, jobject self, jfloatArray results) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_lanmetro_libface_CRFaceV4_getMouthStatus(JNIEnv *env, jobject self) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_lanmetro_libface_CRFaceV4_getEyesStatus(JNIEnv *env, jobject self, jfloatArray lfs, jfloat ratios) {
    return JNI_FALSE;
}
