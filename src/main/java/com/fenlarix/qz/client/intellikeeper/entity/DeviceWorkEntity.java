/*
 * Carries a flat set of eighteen String readings, each exposed through a plain getter and setter
 * with no computation, cross-field checks or unit handling. Instances inherit from DataSupport and
 * are Serializable. Because setters only assign, a value left unset stays null, and callers must
 * treat null as absent.
 */
package com.fenlarix.qz.client.intellikeeper.entity;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * 设备工作信息
 */
public class DeviceWorkEntity extends DataSupport implements Serializable {
    /**
     * Every reading is held as a String, including numeric ones such as temperatures, pressures
     * and weights. Parsing and unit conversion belong to whoever reads it, and an empty or
     * malformed value passes through unchanged.
     */
    private String currentWaterTemp;
    private String currentOilConsumption;
    private String totalOilConsumption;
    private String torquePercentage;
    private String oilPressure;
    /**
     * gpsTime is kept as raw text with no format imposed, so ordering records by time requires
     * parsing it first; comparing the strings directly only works when every value shares one
     * fixed-width layout.
     */
    private String gpsTime;
    private String rotateSpeed;
    private String runningTime;
    /**
     * Nothing ties realLoadingWeight to maxLoadingWeight: a real weight above the maximum is
     * stored as given. Any overload check must parse both and compare them, e.g. a real of 12.5
     * against a max of 10.0.
     */
    private String maxLoadingWeight;
    private String realLoadingWeight;
    private String angle;
    private String amplitude;
    private String armLength;
    /**
     * vinCode is stored as received, without length or character checks.
     */
    private String vinCode;
    private String length;
    private String distance;
    private String pedalPosition;
    /**
     * ratio, like pedalPosition and torquePercentage, is free text; the setter enforces no range
     * such as 0 to 100.
     */
    private String ratio;

    public String getRealLoadingWeight() {
        return realLoadingWeight;
    }

    public void setRealLoadingWeight(String realLoadingWeight) {
        this.realLoadingWeight = realLoadingWeight;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTorquePercentage() {
        return torquePercentage;
    }

    public void setTorquePercentage(String torquePercentage) {
        this.torquePercentage = torquePercentage;
    }

    public String getArmLength() {
        return armLength;
    }

    public void setArmLength(String armLength) {
        this.armLength = armLength;
    }

    public String getOilPressure() {
        return oilPressure;
    }

    public void setOilPressure(String oilPressure) {
        this.oilPressure = oilPressure;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public String getRunningTime() {
        return runningTime;
    }

    public void setRunningTime(String runningTime) {
        this.runningTime = runningTime;
    }


    public String getCurrentOilConsumption() {
        return currentOilConsumption;
    }

    public void setCurrentOilConsumption(String currentOilConsumption) {
        this.currentOilConsumption = currentOilConsumption;
    }

    public String getTotalOilConsumption() {
        return totalOilConsumption;
    }

    public void setTotalOilConsumption(String totalOilConsumption) {
        this.totalOilConsumption = totalOilConsumption;
    }

    public String getCurrentWaterTemp() {
        return currentWaterTemp;
    }

    public void setCurrentWaterTemp(String currentWaterTemp) {
        this.currentWaterTemp = currentWaterTemp;
    }

    public String getAmplitude() {
        return amplitude;
    }

    public void setAmplitude(String amplitude) {
        this.amplitude = amplitude;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public String getMaxLoadingWeight() {
        return maxLoadingWeight;
    }

    public void setMaxLoadingWeight(String maxLoadingWeight) {
        this.maxLoadingWeight = maxLoadingWeight;
    }


    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getRotateSpeed() {
        return rotateSpeed;
    }

    public void setRotateSpeed(String rotateSpeed) {
        this.rotateSpeed = rotateSpeed;
    }

    public String getPedalPosition() {
        return pedalPosition;
    }

    public void setPedalPosition(String pedalPosition) {
        this.pedalPosition = pedalPosition;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
