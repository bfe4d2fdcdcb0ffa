package com.lantalio.patch.task;

import java.io.Serializable;

/**
 * Stand-in for the host's request record: the key, the request's param and the parsed result.
 */
public class NetworkParam {

    public final IServiceMap key;

    public final Serializable param;

    public BaseResult result;

    public NetworkParam(IServiceMap key, Serializable param, BaseResult result) {
        this.key = key;
        this.param = param;
        this.result = result;
    }
}
