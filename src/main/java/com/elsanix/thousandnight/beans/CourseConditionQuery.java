/*
 * Groups six lists of the nested ClassIfication type under separate fields, and defines
 * ClassIfication itself as a static nested holder of ids and names. Each list is set and read by
 * reference with no copying, so the outer object and its caller share the same list instances.
 */
package com.elsanix.thousandnight.beans;

import java.util.ArrayList;

public class CourseConditionQuery {
    /**
     * All six list fields start null, so a caller must check before iterating any one that was
     * never set.
     */
    private ArrayList<ClassIfication> latin;
    private ArrayList<ClassIfication> modern;
    private ArrayList<ClassIfication> other;
    private ArrayList<ClassIfication> ballet;
    private ArrayList<ClassIfication> lebelType;
    /**
     * Uses the same ClassIfication type as the other five lists; nothing in this class sets its
     * entries apart from theirs.
     */
    private ArrayList<ClassIfication> lecturerList;

    public ArrayList<ClassIfication> getLatin() {
        return latin;
    }

    public void setLatin(ArrayList<ClassIfication> latin) {
        this.latin = latin;
    }

    public ArrayList<ClassIfication> getModern() {
        return modern;
    }

    public void setModern(ArrayList<ClassIfication> modern) {
        this.modern = modern;
    }

    public ArrayList<ClassIfication> getOther() {
        return other;
    }

    public void setOther(ArrayList<ClassIfication> other) {
        this.other = other;
    }

    public ArrayList<ClassIfication> getBallet() {
        return ballet;
    }

    public void setBallet(ArrayList<ClassIfication> ballet) {
        this.ballet = ballet;
    }

    public ArrayList<ClassIfication> getLebelType() {
        return lebelType;
    }

    public void setLebelType(ArrayList<ClassIfication> lebelType) {
        this.lebelType = lebelType;
    }

    public ArrayList<ClassIfication> getLecturerList() {
        return lecturerList;
    }

    public void setLecturerList(ArrayList<ClassIfication> lecturerList) {
        this.lecturerList = lecturerList;
    }

    /**
     * Static, so instances are made without an outer CourseConditionQuery; DanceClassificationBean
     * reuses it for its own list.
     */
    public static class ClassIfication {
        private String paramId;
        /**
         * An int, unlike the String ids beside it, so it reads 0 when never set rather than null.
         */
        private int userId;
        private String parentId;
        private String name;
        private String nickName;

        public String getParamId() {
            return paramId;
        }

        public void setParamId(String paramId) {
            this.paramId = paramId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
