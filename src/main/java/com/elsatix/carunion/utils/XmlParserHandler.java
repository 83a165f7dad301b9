/*
 * SAX handler that builds three parallel lists from a province, city and district XML tree:
 * province names, city names per province, and district names per city per province. Each
 * element's first attribute is taken as its name. startElement opens fresh inner lists when a
 * province or city begins, and endElement appends the finished inner list to its parent, so index
 * i of each outer list refers to the same province. The getters are meant to be read after parsing
 * ends.
 */
package com.elsatix.carunion.utils;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlParserHandler extends DefaultHandler {

    /**
     * Working lists for the element currently open; they are replaced each time a province or city
     * starts.
     */
    ArrayList<String> mProvinceCities;
    ArrayList<String> mCityDistricts;
    ArrayList<ArrayList<String>> mProvinceDistricts;
    private ArrayList<String> mProvinceItems = new ArrayList<String>();
    private ArrayList<ArrayList<String>> mCityItems = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> mDistrictItems = new ArrayList<ArrayList<ArrayList<String>>>();

    /**
     * @return the provinceItems
     */
    public ArrayList<String> getProvinceItems() {
        return mProvinceItems;
    }

    public ArrayList<ArrayList<String>> getCityItems() {
        return this.mCityItems;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getDistrictItems() {
        return this.mDistrictItems;
    }

    public XmlParserHandler() {
        super();
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {

    }

    @Override
    public void startDocument() throws SAXException {
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        switch (qName) {
            case "province":
                mProvinceItems.add(attributes.getValue(0));
                mProvinceCities = new ArrayList<>();
                mProvinceDistricts = new ArrayList<ArrayList<String>>();
                break;
            case "city":
                // A new district list per city keeps one city's districts from carrying into the
                // next.
                mProvinceCities.add(attributes.getValue(0));
                mCityDistricts = new ArrayList<>();
                break;
            case "district":
                mCityDistricts.add(attributes.getValue(0));
                break;
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        switch (qName) {
            case "province":
                // Appending at the end tag keeps mDistrictItems and mCityItems aligned with
                // mProvinceItems; after two provinces, each of the three outer lists holds two
                // entries.
                mDistrictItems.add(this.mProvinceDistricts);
                mCityItems.add(mProvinceCities);
                break;
            case "city":
                mProvinceDistricts.add(this.mCityDistricts);
                break;
            case "district":
                break;
        }
    }

}
