// Stand-in for the lljjcoder city picker (citywheel.CityConfig), not served: which wheels the
// picker shows, whether they wrap, and the colours of its buttons and divider.
package com.lljjcoder.citywheel;

public class CityConfig {

    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    private final WheelType wheelType;
    private final boolean provinceCyclic;
    private final boolean cityCyclic;
    private String confirmTextColorStr = "#0000FF";
    private String cancelTextColorStr = "#000000";
    private String lineColor = "#CCCCCC";

    private CityConfig(Builder builder) {
        wheelType = builder.wheelType;
        provinceCyclic = builder.provinceCyclic;
        cityCyclic = builder.cityCyclic;
    }

    public WheelType getWheelType() {
        return wheelType;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public String getConfirmTextColorStr() {
        return confirmTextColorStr;
    }

    public void setConfirmTextColorStr(String color) {
        confirmTextColorStr = color;
    }

    public String getCancelTextColorStr() {
        return cancelTextColorStr;
    }

    public void setCancelTextColorStr(String color) {
        cancelTextColorStr = color;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String color) {
        lineColor = color;
    }

    public static class Builder {

        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;

        public Builder setCityWheelType(WheelType wheelType) {
            this.wheelType = wheelType;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
