package com.elsanix.thousandnight.beans.LookRecord;

public class WatchCourseRecordBean {

}
