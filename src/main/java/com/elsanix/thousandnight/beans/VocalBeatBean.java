/*
 * Holds tempo and audio data for a beat: three doubles named as tempo values, a beat URL and a
 * vocal-beat URL, an int id, and paramId and status as text. All of them are set and read through
 * plain accessors with no checks or conversion.
 */
package com.elsanix.thousandnight.beans;

public class VocalBeatBean {

    /**
     * Doubles let a tempo hold a fraction such as 92.5. If no setter runs, each reads 0.0, so
     * dividing by one of them yields Infinity or NaN rather than throwing an exception.
     */
    private double beatBpm;
    private String beatUrl;
    private double doubleBeat;

    public double getDoubleBeat() {
        return doubleBeat;
    }

    public void setDoubleBeat(double doubleBeat) {
        this.doubleBeat = doubleBeat;
    }

    public double getBeatBpm() {
        return beatBpm;
    }

    public void setBeatBpm(double beatBpm) {
        this.beatBpm = beatBpm;
    }

    public double getVocalBpm() {
        return vocalBpm;
    }

    public void setVocalBpm(double vocalBpm) {
        this.vocalBpm = vocalBpm;
    }

    private double vocalBpm;

    public String getBeatUrl() {
        return beatUrl;
    }

    public void setBeatUrl(String beatUrl) {
        this.beatUrl = beatUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVocalBeatUrl() {
        return vocalBeatUrl;
    }

    public void setVocalBeatUrl(String vocalBeatUrl) {
        this.vocalBeatUrl = vocalBeatUrl;
    }

    private int id;
    private String paramId;
    private String status;
    private String vocalBeatUrl;
}
