/*
 * Checks the model classes: the passenger list and its limit of three, car-model labels, how
 * Address shows itself and which fields its equality uses, the conversions from AddressInfo and
 * City, FlightInfoModel copy, clone and equality, and PositionInfoModel validity and its equality
 * on coordinates truncated to two decimals.
 */
package com.lantalio.atom.carhome.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lantalio.framework.suggestion.SimpleCity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    @Test
    public void passengerListIsClampedAndValidated() {
        // A request for 5 is capped at three labels, while 2 gives exactly two; each label is the
        // count followed by 人.
        assertArrayEquals(new String[]{"1人", "2人", "3人"}, JourneyInfoModel.getPassengerList(5));
        assertArrayEquals(new String[]{"1人", "2人"}, JourneyInfoModel.getPassengerList(2));
        // Zero gives an empty array, not null.
        assertEquals(0, JourneyInfoModel.getPassengerList(0).length);
        // 0 and 4 are rejected while 1 and 3 pass, matching the cap of three above.
        assertFalse(JourneyInfoModel.validatePassengerCount(0));
        assertTrue(JourneyInfoModel.validatePassengerCount(1));
        assertTrue(JourneyInfoModel.validatePassengerCount(3));
        assertFalse(JourneyInfoModel.validatePassengerCount(4));
        // A new model reports one passenger by default.
        assertEquals("1人", new JourneyInfoModel().getPassengerCount());
    }

    @Test
    public void carModelsNameTheirStringsAndDefaultToPrefer() {
        JourneyInfoModel model = new JourneyInfoModel();
        // A new model reports 不限车型, the same label as code 4.
        assertEquals("不限车型", model.getCarModels());
        // Codes pair with names by position; note 5 precedes 4 here.
        int[] codes = {1, 2, 3, 5, 4};
        String[] names = {"经济型", "舒适型", "豪华型", "商务型", "不限车型"};
        for (int i = 0; i < codes.length; i++) {
            // carModels is set directly as an int code, and the getter maps it to a label.
            model.carModels = codes[i];
            assertEquals(names[i], model.getCarModels());
        }
    }

    @Test
    public void addressShowsNameFirstAndComparesCityAndName() {
        Address address = new Address();
        // With neither name nor address set, toShowText gives an empty string rather than null.
        assertEquals("", address.toShowText());
        address.address = "东长安街";
        assertEquals("东长安街", address.toShowText());
        address.name = "天安门";
        // Once name is set it is shown in place of address.
        assertEquals("天安门", address.toShowText());

        Address other = new Address();
        other.name = "天安门";
        other.latitude = 1;
        // other has a different latitude and no address text yet is equal, with the same hashCode,
        // so neither field takes part in equality.
        assertEquals(address, other);
        assertEquals(address.hashCode(), other.hashCode());
        // A null cityCode breaks equality, so a new Address's cityCode is not null.
        other.cityCode = null;
        assertNotEquals(address, other);
        // Even with the same name, an anonymous subclass instance is expected to be unequal.
        assertNotEquals(address, new Address() {
            { name = "天安门"; }
        });
    }

    @Test
    public void addressInfoAndCityConvert() {
        AddressInfo info = new AddressInfo();
        info.name = "人民广场";
        info.longitude = 121.475;
        info.latitude = 31.232;
        Address address = info.toAddressObj();
        assertEquals("人民广场", address.name);
        // toAddressObj copies name into both name and address, and gives cityCode as an empty
        // string rather than null.
        assertEquals("人民广场", address.address);
        assertEquals(121.475, address.longitude, 0);
        assertEquals(31.232, address.latitude, 0);
        assertEquals("", address.cityCode);

        // The first constructor argument does not become cityCode: toSimpleCity leaves cityCode
        // null and keeps the display name.
        SimpleCity city = new City("shanghai", "上海").toSimpleCity();
        assertEquals("上海", city.cityName);
        assertNull(city.cityCode);
    }

    @Test
    public void flightEqualityUsesNumberTimesAndCitiesAndCopyTakesAll() throws Exception {
        FlightInfoModel flight = new FlightInfoModel();
        flight.flightNumber = "CA1501";
        flight.departTime = 1;
        flight.arriveTime = 2;
        flight.departCityCode = "beijing";
        flight.departTerminalName = "T3";
        flight.arriveLatitude = 31.2;
        FlightInfoModel copy = new FlightInfoModel();
        // copy takes fields outside equality as well: the terminal name and arrival latitude come
        // across.
        copy.copy(flight);
        assertEquals(flight, copy);
        assertEquals("T3", copy.departTerminalName);
        assertEquals(31.2, copy.arriveLatitude, 0);
        // clone gives a separate object that is still equal to the original.
        Object clone = flight.clone();
        assertNotSame(flight, clone);
        assertEquals(flight, clone);

        copy.arriveLatitude = 0;
        copy.departTerminalName = null;
        // Clearing arrival latitude and terminal name keeps the flights equal, so equality ignores
        // them; changing arriveTime from 2 to 3 breaks it.
        assertEquals(flight, copy);
        copy.arriveTime = 3;
        assertNotEquals(flight, copy);
    }

    @Test
    public void positionChecksAndTruncatedEquality() {
        PositionInfoModel position = new PositionInfoModel();
        position.longitude = 116.397;
        position.latitude = 39.908;
        position.cityCode = "beijing";
        position.cityName = "北京";
        // Coordinates, city code and city name satisfy validateParams, but wholeParams fails until
        // addressName is set.
        assertTrue(position.validateParams());
        assertFalse(position.wholeParams());
        position.addressName = "天安门";
        assertTrue(position.wholeParams());
        // The int field carpoolSupported counts as supported at 1; its default does not.
        assertFalse(position.carpoolSupported());
        position.carpoolSupported = 1;
        assertTrue(position.carpoolSupported());

        PositionInfoModel near = new PositionInfoModel();
        near.longitude = 116.391;
        near.latitude = 39.901;
        near.cityCode = "beijing";
        near.cityName = "北京";
        near.addressName = "天安门";
        // 116.397 and 116.391 both truncate to 116.39, and 39.908 and 39.901 to 39.90, so the
        // positions are equal.
        assertEquals(position, near);
        near.latitude = 39.911;
        // 39.911 truncates to 39.91 against 39.90, so they now differ.
        assertNotEquals(position, near);
        near.longitude = -116.397;
        near.latitude = 39.908;
        // A negative longitude makes validateParams fail even with valid city fields.
        assertFalse(near.validateParams());
    }
}
