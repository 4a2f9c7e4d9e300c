/*
 * Stand-in for the game's native side (C++ over cocos2d-x), which is not rebuilt: it receives
 * jalmetecGameCount.postNotification and writes the notification's name and map to the log
 * (tag cocos2dcpp), so that what the game would receive can be read.
 */
#include <jni.h>

JNIEXPORT void JNICALL
Java_com_jalmetec_utility_jalmetecGameCount_postNotification(JNIEnv *env, jclass clazz,
                                                             jstring name, jobject params)
{
	jclass strCls = (*env)->FindClass(env, "java/lang/String");
	jmethodID valueOf = (*env)->GetStaticMethodID(env, strCls, "valueOf",
	                                              "(Ljava/lang/Object;)Ljava/lang/String;");
	jmethodID concat = (*env)->GetMethodID(env, strCls, "concat",
	                                       "(Ljava/lang/String;)Ljava/lang/String;");
	jstring paramsStr = (jstring)(*env)->CallStaticObjectMethod(env, strCls, valueOf, params);
	jstring msg = (jstring)(*env)->CallObjectMethod(env, name, concat, (*env)->NewStringUTF(env, " "));
	if ((*env)->ExceptionCheck(env)) return;
	msg = (jstring)(*env)->CallObjectMethod(env, msg, concat, paramsStr);
	if ((*env)->ExceptionCheck(env)) return;

	/* From a native method FindClass uses the caller's class loader: under Robolectric, its Log. */
	jclass logCls = (*env)->FindClass(env, "android/util/Log");
	if (logCls == NULL) return;
	jmethodID d = (*env)->GetStaticMethodID(env, logCls, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, logCls, d, (*env)->NewStringUTF(env, "cocos2dcpp"), msg);
}
