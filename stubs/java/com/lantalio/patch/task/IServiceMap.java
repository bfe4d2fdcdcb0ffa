package com.lantalio.patch.task;

/**
 * Stand-in for the host's service key: the service a request names, and the class its reply
 * parses into.
 */
public interface IServiceMap {

    String getDesc();

    Class<? extends BaseResult> getClazz();
}
