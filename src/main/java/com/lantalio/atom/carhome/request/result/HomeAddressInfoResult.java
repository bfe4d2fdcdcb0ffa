/*
 * Holds the reply of the address-info service. Its data field carries the city and the address for
 * the posted point, and the nested holder is Serializable like the result itself.
 */
package com.lantalio.atom.carhome.request.result;

import com.lantalio.atom.carhome.model.AddressInfo;
import com.lantalio.atom.carhome.model.City;
import com.lantalio.patch.task.BaseResult;

import java.io.Serializable;

/**
 * 当前位置的城市和地址
 */
public class HomeAddressInfoResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public HomeAddressInfoData data;

    public static class HomeAddressInfoData implements Serializable {
        private static final long serialVersionUID = 1L;

        public City currentCity;
        public AddressInfo addressInfo;
    }
}
