package com.selletia.gestograma.datamodels;

/**
 * One city of the cities file: its name, the same name in ASCII letters and its country.
 */
public class City {
    private final String city;
    private final String city_ascii;
    private final String country;

    public City(String city, String city_ascii, String country) {
        this.city = city;
        this.city_ascii = city_ascii;
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public String getCity_ascii() {
        return city_ascii;
    }

    public String getCountry() {
        return country;
    }
}
