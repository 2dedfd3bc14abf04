/*
 * Describes one record with a few text fields, an int coursesize and a list of nested CoursesBean
 * entries, all as plain getters and setters without logic. Both the outer class and CoursesBean
 * implement Serializable, so a whole TeacherInfo with its courses can be written out in one go,
 * provided the List implementation stored in courses is itself serializable. Neither class
 * declares serialVersionUID, so the runtime derives one from the class shape. Adding, removing or
 * retyping a field then makes previously serialized copies fail to load.
 */
package com.elsanix.thousandnight.beans;

import java.io.Serializable;
import java.util.List;

/**
 * @remark 老师的相关实体类
 */
public class TeacherInfo implements Serializable{
    /**
     * Stored as a String, so any numeric use needs parsing elsewhere; null until set.
     */
    private String point;
    private String classAddress;
    private String introduce;
    /**
     * Set independently of courses; nothing here keeps it equal to courses.size(), and it is 0
     * until set.
     */
    private int coursesize;
    private List<CoursesBean> courses;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getClassAddress() {
        return classAddress;
    }

    public void setClassAddress(String classAddress) {
        this.classAddress = classAddress;
    }

    public int getCoursesize() {
        return coursesize;
    }

    public void setCoursesize(int coursesize) {
        this.coursesize = coursesize;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object; it is null if
     * never set.
     */
    public List<CoursesBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CoursesBean> courses) {
        this.courses = courses;
    }

    /**
     * Static nested, so instances exist without a TeacherInfo and serialize on their own; a
     * non-static inner class would also carry its outer instance into serialization.
     */
    public static class CoursesBean implements Serializable{
        /**
         * Most fields are Strings, including times, amounts, the price and flags such as isDel and
         * isover. Only courseEpisode, courseId and isLike are ints, and they default to 0.
         */
        private String courseName;
        private String courseIntroduce;
        private String isDel;
        private String createTime;
        private String fileId;
        private String lastUpdateTime;
        private String courseSort;
        private String paramId;
        private String paramName;
        private String validityday;
        private String utype;
        private String watchAmount;
        private String buyAmount;
        private int courseEpisode;

        /**
         * Reads validitytimestr, which is declared further down; Java fields are in scope across
         * the whole class body, so the order of declaration here does not matter.
         */
        public String getValiditytimestr() {
            return validitytimestr;
        }

        public void setValiditytimestr(String validitytimestr) {
            this.validitytimestr = validitytimestr;
        }

        public String getParamId() {
            return paramId;
        }

        public void setParamId(String paramId) {
            this.paramId = paramId;
        }

        public String getParamName() {
            return paramName;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        /**
         * Fields are declared in several places in this class, here and near validitytime and
         * courseCover, but they all belong to each instance in the same way.
         */
        private String coursePrice;
        private int courseId;
        private String isover;
        private int isLike;
        private String isSelected;
        private String validitytimestr;

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getValidityday() {
            return validityday;
        }

        public void setValidityday(String validityday) {
            this.validityday = validityday;
        }

        public String getWatchAmount() {
            return watchAmount;
        }

        public void setWatchAmount(String watchAmount) {
            this.watchAmount = watchAmount;
        }

        /**
         * validitytime, validitytimestr and validityday are three separate Strings; setting one
         * does not update the others.
         */
        private String validitytime;

        public String getValiditytime() {
            return validitytime;
        }

        public void setValiditytime(String validitytime) {
            this.validitytime = validitytime;
        }



        public String getBuyAmount() {
            return buyAmount;
        }

        public void setBuyAmount(String buyAmount) {
            this.buyAmount = buyAmount;
        }

        public String getIsover() {
            return isover;
        }

        public void setIsover(String isover) {
            this.isover = isover;
        }

        private String courseCover;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCourseSort() {
            return courseSort;
        }

        public void setCourseSort(String courseSort) {
            this.courseSort = courseSort;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseIntroduce() {
            return courseIntroduce;
        }

        public void setCourseIntroduce(String courseIntroduce) {
            this.courseIntroduce = courseIntroduce;
        }



        public String getCourseCover() {
            return courseCover;
        }

        public void setCourseCover(String courseCover) {
            this.courseCover = courseCover;
        }

        public int getCourseEpisode() {
            return courseEpisode;
        }

        public void setCourseEpisode(int courseEpisode) {
            this.courseEpisode = courseEpisode;
        }

        public String getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(String coursePrice) {
            this.coursePrice = coursePrice;
        }

        public String getUtype() {
            return utype;
        }

        public void setUtype(String utype) {
            this.utype = utype;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }

        /**
         * isLike is an int while isSelected and isover are Strings, so flags here are tested in
         * different ways depending on the field.
         */
        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

    }
}
