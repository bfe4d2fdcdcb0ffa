/*
 * Serializable data holder for a trip order: ids, service and order type, start and end times,
 * places with their addresses and ids, coordinates, city codes and names, and a mobile number. It
 * has no behaviour, so callers fill and read the public fields directly.
 */
package com.lantalio.atom.carhome.model;

import java.io.Serializable;

/**
 * 行程单信息
 */
public class JourneyOrderInfoModel implements Serializable
{
	public int journeyOrderId;
	
	public int serviceType;
	public int orderType;
	public String journeyNo;
	
	public long startTime;
	public String startPlace;//出发地点
	public String startPlaceAddress;
	public String startPlaceId;
	
	public long endTime;
	public String endPlace;//结束地点
	public String endPlaceAddress;
	public String endPlaceId;
	
	public String originOrderId;
	
	public String mobilePhone;
	
	public double startLongitude;
	public double startLatitude;
	public String startCitycode;
	public String startCityname;
	
	public double endLongitude;
	public double endLatitude;
	public String endCitycode;
	public String endCityname;

	private static final long serialVersionUID = 1L;
	
}
