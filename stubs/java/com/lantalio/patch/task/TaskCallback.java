package com.lantalio.patch.task;

/**
 * Stand-in for the host's network callback: what Request reports to, on the main thread.
 */
public interface TaskCallback {

    void onMsgSearchComplete(NetworkParam param);

    void onNetError(NetworkParam param);

    void onCacheHit(NetworkParam param);
}
