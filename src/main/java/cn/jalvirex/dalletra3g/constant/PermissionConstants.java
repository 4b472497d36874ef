/*
 * Pairs each permission request with a request code (0x79 for reading storage, 0x78 for the
 * camera) and with the localized title and denial text copied from AppConstants.DeviceStrings when
 * this enum loads.
 */
package cn.jalvirex.dalletra3g.constant;

/**
 * 权限常量管理类
 */

public enum PermissionConstants {
    //读外存储
    PERMISION_READ_FILE(0x79,AppConstants.DeviceStrings.READ_EXTERNAL_TITLE, AppConstants.DeviceStrings.READ_EXTERNAL_DESC),
    //打开相机读写权限
    PERMISION_CAMERA(0x78,AppConstants.DeviceStrings.CAMERA_TITLE,AppConstants.DeviceStrings.CAMERA_DESC);

    int code;
    String description;
    String title;
    PermissionConstants(int code, String title, String description){
        this.code = code;
        this.description = description;
        this.title = title;
    }
    public int getCode(){
        return this.code;
    }
    public String getDescription(){
        return this.description;
    }
    public String getTitle(){
        return this.title;
    }
}
