package com.lantalio.patch.task;

import java.io.Serializable;

/**
 * Stand-in for the host's reply base: bstatus.code 0 is success.
 */
public class BaseResult implements Serializable {

    private static final long serialVersionUID = 1L;

    public BStatus bstatus;

    public static class BStatus implements Serializable {

        private static final long serialVersionUID = 1L;

        public int code;
    }
}
