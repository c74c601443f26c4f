/*
 * Stand-in for SlipDriver, the native Windows dial-up (RAS) SLIP driver that
 * rss.comm.protocol.slip.SlipOperation loads; the real library can't be had here.
 * It dials nothing: it keeps whether a connection is up, as the driver does for its caller.
 * Each call returns 0 for success, or an error code whose text rasGetError gives.
 */
#include <jni.h>
#include <stdio.h>

#define SLIP_ALREADY_CONNECTED 1
#define SLIP_NOT_CONNECTED 2
#define SLIP_NO_PHONE_NUMBER 3

static int connected = 0;
static char lastError[128] = "No error";

static jint answer(jint code, const char *text)
{
    snprintf(lastError, sizeof lastError, "%s", text);
    return code;
}

static jint bringUp(void)
{
    if (connected)
        return answer(SLIP_ALREADY_CONNECTED, "A connection is already up");
    connected = 1;
    return answer(0, "No error");
}

JNIEXPORT jint JNICALL Java_rss_comm_protocol_slip_SlipOperation_rasConnect
  (JNIEnv *env, jclass cls, jint com, jint mode, jint speed, jint os)
{
    return bringUp();
}

JNIEXPORT jint JNICALL Java_rss_comm_protocol_slip_SlipOperation_rasConnectMdm
  (JNIEnv *env, jclass cls, jint com, jint mode, jint speed, jstring phoneNumber, jint os)
{
    if (phoneNumber == NULL || (*env)->GetStringLength(env, phoneNumber) == 0)
        return answer(SLIP_NO_PHONE_NUMBER, "No phone number to dial");
    return bringUp();
}

JNIEXPORT jint JNICALL Java_rss_comm_protocol_slip_SlipOperation_rasHangUp
  (JNIEnv *env, jclass cls, jint os)
{
    if (!connected)
        return answer(SLIP_NOT_CONNECTED, "No connection to hang up");
    connected = 0;
    return answer(0, "No error");
}

/* 1 while a connection is up, 0 otherwise. */
JNIEXPORT jint JNICALL Java_rss_comm_protocol_slip_SlipOperation_rasStatus
  (JNIEnv *env, jclass cls, jint os)
{
    return connected;
}

JNIEXPORT jstring JNICALL Java_rss_comm_protocol_slip_SlipOperation_rasGetError
  (JNIEnv *env, jclass cls, jint os)
{
    return (*env)->NewStringUTF(env, lastError);
}
