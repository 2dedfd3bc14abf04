package com.elsanix.thousandnight.beans.dancecircle;

public class PublishBeanPhotoFileInfo {

}
