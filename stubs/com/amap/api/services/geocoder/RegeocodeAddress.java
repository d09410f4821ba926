/* Stand-in for the AMap search SDK (com.amap.api.services, not served): only the members the app calls. */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String province, city, district, township, formatAddress;

    RegeocodeAddress(String province, String city, String district, String township, String formatAddress) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.township = township;
        this.formatAddress = formatAddress;
    }

    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getTownship() { return township; }
    public String getFormatAddress() { return formatAddress; }
}
