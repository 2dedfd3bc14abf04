/*
 * Holds the fields of one record as plain bean properties, mixing int, long and String types with
 * no logic of its own. The int and long fields are primitives and default to 0, so an unset value
 * cannot be told apart from a real zero, while the String fields default to null.
 */
package com.elsanix.thousandnight.beans;

public class RedCountBean {
    private String content;
    /**
     * createTime and startTime are longs while endTime is a String, so comparing start and end
     * needs a conversion in the calling code.
     */
    private long createTime;
    private String endTime;
    /**
     * An int, not a boolean; no range of values is enforced here.
     */
    private int isreceive;
    private int redCount;
    private int redGstatus;
    private int redId;
    private String redMin;
    private String redName;
    private int redStatus;
    private int redType;
    private int redValue;
    private long startTime;
    /**
     * uCount and ycount are Strings while redCount is an int, so comparing them needs a parse
     * step.
     */
    private String uCount;
    private int uId;
    private String ycount;

    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public long getCreateTime() {
        return createTime;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public String getEndTime() {
        return endTime;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public int getIsreceive() {
        return isreceive;
    }
    public void setIsreceive(int isreceive) {
        this.isreceive = isreceive;
    }
    public int getRedCount() {
        return redCount;
    }
    public void setRedCount(int redCount) {
        this.redCount = redCount;
    }
    public int getRedGstatus() {
        return redGstatus;
    }
    public void setRedGstatus(int redGstatus) {
        this.redGstatus = redGstatus;
    }
    public int getRedId() {
        return redId;
    }
    public void setRedId(int redId) {
        this.redId = redId;
    }
    public String getRedMin() {
        return redMin;
    }
    public void setRedMin(String redMin) {
        this.redMin = redMin;
    }
    public String getRedName() {
        return redName;
    }
    public void setRedName(String redName) {
        this.redName = redName;
    }
    public int getRedStatus() {
        return redStatus;
    }
    public void setRedStatus(int redStatus) {
        this.redStatus = redStatus;
    }
    public int getRedType() {
        return redType;
    }
    public void setRedType(int redType) {
        this.redType = redType;
    }
    public int getRedValue() {
        return redValue;
    }
    public void setRedValue(int redValue) {
        this.redValue = redValue;
    }
    public long getStartTime() {
        return startTime;
    }
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    /**
     * Because the name after get starts with two capitals, JavaBeans introspection reports this
     * property as UCount, not uCount; getUId and setUId behave the same way.
     */
    public String getUCount() {
        return uCount;
    }
    public void setUCount(String uCount) {
        this.uCount = uCount;
    }
    public int getUId() {
        return uId;
    }
    public void setUId(int uId) {
        this.uId = uId;
    }
    public String getYcount() {
        return ycount;
    }
    public void setYcount(String ycount) {
        this.ycount = ycount;
    }
}
