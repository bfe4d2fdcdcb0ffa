/*
 * Serves as the common Serializable base of the home request parameters and adds no fields of its
 * own.
 */
package com.lantalio.atom.carhome.request.param;

import java.io.Serializable;

/**
 * 首页请求参数基类
 */
public class HomeBaseParam implements Serializable {
    private static final long serialVersionUID = 1L;
}
