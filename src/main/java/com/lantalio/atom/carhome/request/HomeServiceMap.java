/*
 * Lists the three home-page services as enum constants. Each constant pairs the service name
 * string with the BaseResult subclass that its reply is held in, and getDesc and getClazz hand
 * both out through IServiceMap. Tests pass these constants as the key of a NetworkParam.
 */
package com.lantalio.atom.carhome.request;

import com.lantalio.atom.carhome.request.result.HomeAddressInfoResult;
import com.lantalio.atom.carhome.request.result.HomePageEntryResult;
import com.lantalio.atom.carhome.request.result.HomePageInfoResult;
import com.lantalio.patch.task.BaseResult;
import com.lantalio.patch.task.IServiceMap;

/**
 * 首页接口：服务名和返回结果类
 */
public enum HomeServiceMap implements IServiceMap {
    HOME_PAGE_INFO("car_home_page_info", HomePageInfoResult.class),
    HOME_PAGE_ENTRANCE("car_home_page_entrance", HomePageEntryResult.class),
    HOME_ADDRESS_INFO("car_home_address_info", HomeAddressInfoResult.class);

    private final String desc;
    /**
     * The bound allows only BaseResult subclasses, so every service's reply class carries the
     * bstatus fields of BaseResult.
     */
    private final Class<? extends BaseResult> clazz;

    HomeServiceMap(String desc, Class<? extends BaseResult> clazz) {
        this.desc = desc;
        this.clazz = clazz;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public Class<? extends BaseResult> getClazz() {
        return clazz;
    }
}
