package com.elsatix.carunion.utils;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlParserHandler extends DefaultHandler {

    ArrayList<String> mCities2;
    ArrayList<String> mDistricts3;
    ArrayList<ArrayList<String>> mDistricts2;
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
                mCities2 = new ArrayList<>();
                mDistricts2 = new ArrayList<ArrayList<String>>();
                break;
            case "city":
                mCities2.add(attributes.getValue(0));
                mDistricts3 = new ArrayList<>();
                break;
            case "district":
                mDistricts3.add(attributes.getValue(0));
                break;
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        switch (qName) {
            case "province":
                mDistrictItems.add(this.mDistricts2);
                mCityItems.add(mCities2);
                break;
            case "city":
                mDistricts2.add(this.mDistricts3);
                break;
            case "district":
                break;
        }
    }

}
