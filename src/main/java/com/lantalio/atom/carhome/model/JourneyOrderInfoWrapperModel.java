/*
 * Serializable pairing of a trip order record with two scheme strings carried alongside it.
 */
package com.lantalio.atom.carhome.model;

import java.io.Serializable;

/**
 * @description tripOrder包装信息
 */
public class JourneyOrderInfoWrapperModel implements Serializable
{

    public JourneyOrderInfoModel journeyOrderInfo;
    public String pickUpSchema;
    public String delieverSchema;
    
	private static final long serialVersionUID = 1L;

}
