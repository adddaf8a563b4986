/*
 * Stand-in for the SDK's native library "beiersdk" (libbeiersdk.so), which can't be had: LoginFragment loads
 * it, so the library exists and loads. Its signing functions (com.elnebex.sdk.utils) are not written: the app
 * calls them only for a host it never uses.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    return JNI_VERSION_1_6;
}
