package cn.dalletra.lettinsdk.constants;

/**
 * Server URLs Constants
 * 服务器URL常量
 * 
 * Server URL paths
 */
public class ServerUrls {
    
    // ==================== Local Gateway ====================
    /** Local gateway URL */
    public static final String LOCAL_GATEWAY_URL = "http://" + NetworkConfig.GATEWAY_ADDRESS + "/";
    
	/** APP logout URL */
	public static final String APP_LOGOUT_SECURITY_PATH = "appLogoutSecurity.action?data=";
	/** User suggestions URL */
	public static final String UPLOAD_SUGGESTION_SECURITY_PATH = "uploadSuggestionSecurity.action";
	/** Upload user avatar URL */
	public static final String UPLOAD_USER_PIC_SECURITY_PATH = "uploadUserPicSecurity.action?";
	/** Update user info URL */
	public static final String UPDATE_USER_INFO_SECURITY_PATH = "updateUserInfoSecurity.action?data=";
	/** Forget password URL */
	public static final String FORGET_PASSWORD_SECURITY_ANDROID_PATH = "forgetPasswordSecurityAndroid.action?data=";
	/** Get new device upgrade URL */
	public static final String GET_NEW_DEVICE_UPDATE_PACKAGE_INFO_PATH = "newGetDeviceUpdatePackageinfoSecurity.action?data=";
    /** Query two-dimensional code sharing URL */
    public static final String QUERY_TWO_DIMENSIONAL_CODE_SHARING_PATH = "queryTwoDimensionalCodeSharingByUserIdAndMac.action?data=";
    /** Get two-dimensional code and token data URL */
    public static final String NEW_TWO_DIMENSIONAL_CODE_TOKEN_DATA_PATH = "newGetTwoDimensionalCodeToken.action?data=";
    /** Get two-dimensional code and token URL */
	public static final String NEW_TWO_DIMENSIONAL_CODE_TOKEN_PATH = "newGetTwoDimensionalCodeToken.action";

	/** Delete two-dimensional code URL */
	public static final String DELETE_TWO_DIMENSIONAL_CODE_PATH = "deleteTwoDimensionalCode.action?data=";
	/** Query user backup URL */
	public static final String QUERY_BACKUP_SECURITY_PATH = "queryBackupSecurity.action?data=";
	/** Delete user backup URL */
	public static final String DELETE_BACKUP_SECURITY_PATH = "deleteBackupSecurity.action?data=";
	/** Get verification code URL */
	public static final String GET_CODE_FOR_PASSWORD_SECURITY_PATH = "getCodeForPasswordSecurity.action?data=";
	/** Change password URL */
	public static final String CHANGE_PASSWORD_SECURITY_PATH = "changePasswordSecurity.action?data=";

    // ==================== Base URLs ====================
    /** China website URL */
    public static String CN_WEBSITE_URL = "https://www.vendor-cn.example";
    
    /** Global website URL */
    public static String GLOBAL_WEBSITE_URL = "https://www.shop-site.example";
    
    /** China base URL */
    public static final String CN_BASE_URL = "https://cn.vendor.example/";
    
    /** English base URL */
    public static final String EN_BASE_URL = "https://en.vendor.example/";

    // ==================== Geographic Fence ====================
    /** Save geographic fence URL */
    public static String NEW_SAVE_AREA_OF_GEOFENCE_PATH = "newSaveAreaOfGeographicFenceToServer.action?data=";
    
    /** Query PDF URL */
    public static String QUERY_PDF_PATH = "queryPDF.action?data=";
    
    /** Query geographic fence URL */
    public static String QUERY_GEOFENCE_BY_USER_MAC_PATH = "queryGeographicalFenceByUserIdAndMac.action?data=";
    
    /** Geographic fence control lamp URL */
    public static String NEW_GEOFENCE_CONTROL_LAMP_PATH = "newGeographicFenceControlLamp.action?data=";

    /** Get register code URL */
    public static String GET_REGISTER_CODE_PATH = "getRegisterCodeSecurity.action?data=";
    
    /** Remove remote info URL */
    public static String NEW_REMOVE_REMOTE_INFO_PATH = "newRemoveRemoteInfoSecurity.action?data=";
    
    /** Get all Lebo device list URL */
    public static String QUERY_USER_REMOTE_ALL_LEBO_PATH = "queryUserRemoteAllLebo.action?data=";
    
    /** User remote control URL */
    public static String USER_REMOTE_CONTROL_PATH = "userRemoteControl.action?data=";
    
    /** Query gateway sync data URL */
    public static String QUERY_GATEWAY_SYN_DATA_PATH = "queryGatewaySynData.action?data=";
    
    /** Register user URL */
    public static String REGISTER_USER_INFO_SECURITY_PATH = "registerUserInfoSecurity.action?data=";
    
    /** Register user URL (Android) */
    public static String REGISTER_USER_INFO_SECURITY_ANDROID_PATH = "registerUserInfoSecurityAndroid.action?data=";
    
    /** Canada user email URL */
    public static String CANADA_EMAIL_DATA_PATH = "canadaEmailData.action?data=";
    
    /** Check user exist URL */
    public static String CHECK_USER_EXIST_PATH = "checkUserExist.action?data=";
    
    /** User login URL */
    public static String CHECK_LOGIN_INFO_PATH = "checkLoginInfo.action?data=";
    
    /** Get verification code URL */
    public static String GET_CODE_FOR_PASSWORD_PATH = "getCodeForPasswordSecurity.action?data=";
    
    /** Update user info URL */
    public static String UPDATE_USER_INFO_PATH = "updateUserInfoSecurity.action?data=";
    
    /** Download APP file URL */
    public static String DOWNLOAD_APP_FILE_PATH = "downloadAppFileSecurity";
    
    /** Change password URL */
    public static String CHANGE_PASSWORD_PATH = "changePasswordSecurity.action?data=";
    
    /** APP logout URL */
    public static String APP_LOGOUT_PATH = "appLogoutSecurity.action?data=";
    
    /** User suggestions URL */
    public static String UPLOAD_SUGGESTION_PATH = "uploadSuggestionSecurity.action?data=";
    
    /** Upload user avatar URL */
    public static String UPLOAD_USER_PIC_PATH = "uploadUserPicSecurity.action?";
    
    /** Get new gateway version URL */
    public static String GET_NEW_GW_VERSION_PATH = "getNewGWVersionSecurity.action?data=";
    
    /** Get APP version URL */
    public static String GET_NEW_APP_VERSION_PATH = "getNewAppVersionSecurity.action?data=";
    
    /** Get remote info URL */
    public static String GET_REMOTE_INFO_PATH = "getRemoteInfoSecurity.action?data=";
    
    /** Delete user backup URL */
    public static String DELETE_BACKUP_PATH = "deleteBackupSecurity.action?data=";
    
    /** Update remote info URL */
    public static String UPDATE_REMOTE_INFO_PATH = "updateRemoteInfoSecurity.action?data=";
    
    /** Remove remote info URL */
    public static String REMOVE_REMOTE_INFO_PATH = "removeRemoteInfoSecurity.action?data=";
    
    /** Get login code URL */
    public static String GET_LOGIN_CODE_PATH = "getLoginCodeSecurity.action?data=";
    
    /** Send device dynamic code URL */
    public static String SEND_DEVICE_DYNAMIC_CODE_PATH = "sendDeviceDynamicCodeSecurity.action?data=";
    
    /** Send device dynamic code URL (Android) */
    public static String SEND_DEVICE_DYNAMIC_CODE_ANDROID_PATH = "sendDeviceDynamicCodeSecurityAndroid.action?data=";
    
    /** Send user and device verification code URL */
    public static String SEND_USER_AND_DEVICE_VCODE_PATH = "sendUserAndDeviceVCodeSecurity.action?data=";
    
    /** Send user and device verification code URL (Android) */
    public static String SEND_USER_AND_DEVICE_VCODE_ANDROID_PATH = "sendUserAndDeviceVCodeSecurityAndroid.action?data=";
    
    /** Get device exception verification code URL */
    public static String GET_DEVICE_EXCEPTION_VCODE_PATH = "getDeviceExceptionVCodeSecurity.action?data=";
    
    /** Send compatible login data URL */
    public static String SEND_COMPATIBLE_DATA_FOR_LOGIN_PATH = "sendCompatibleDataForLoginSecurity.action?data=";
    
    /** Send compatible login data URL (Android) */
    public static String SEND_COMPATIBLE_DATA_FOR_LOGIN_ANDROID_PATH = "sendCompatibleDataForLoginSecurityAndroid.action?data=";
    
    /** Check token validity URL */
    public static String CHECK_TOKEN_IS_VALIDATION_PATH = "checkTokenIsValidationSecurity.action?data=";
    
    /** Update token by user URL */
    public static String UPDATE_TOKEN_BY_USER_PATH = "updateTokenByUserSecurity.action?data=";
    
    /** Product policy URL */
    public static String PRODUCT_POLICY_URL_FORMAT = "http://vendor.example/page/common/footer/productdoc/policy-%s.html";
    
    /** Help document URL */
    public static String HELP_DOC_URL = "http://vendor.example/page/app-helpdoc.html";
    
    /** Upload log file URL */
    public static String UPLOAD_LOG_FILE_PATH = "uploadLogFile.action?";
    
    /** Query all scenes URL */
    public static String QUERY_ALL_SCENES_PATH = "queryAllScenes.action?data=";
    
    /** Query all rooms URL */
    public static String QUERY_ALL_ROOMS_PATH = "queryAllRooms.action?data=";
    
    /** Control scene URL */
    public static String CONTROL_SCENE_PATH = "controlScene.action?data=";
    
    /** Control room URL */
    public static String CONTROL_ROOM_PATH = "controlRoom.action?data=";
    
    /** Get device upgrade package info URL */
    public static String GET_DEVICE_UPDATE_PACKAGE_INFO_PATH = "getDeviceUpdatePackageinfoSecurity.action?data=";
    
    /** Get advertisement info URL */
    public static String GET_ADVERT_INFO_PATH = "getAdvertInfoSecurity.action?";
    
    /** Get message info URL */
    public static String GET_MESSAGE_NOTICE_PATH = "getMessageNoticeFromServerSecurity.action?data=";
    
    /** Get user geographic fence list URL */
    public static String GET_USER_GRAPHIC_FENCE_LIST_PATH = "getUserGraphicFenceListFromServer.action?data=";
    
    /** Remove user geographic fence URL */
    public static String REMOVE_USER_GRAPHIC_FENCE_PATH = "removeUserGraphicFenceSetting.action?data=";
    
    /** Modify region name URL */
    public static String MODIFY_REGION_NAME_PATH = "modifyRegionName.action?data=";
    
    /** Get all Lebos, rooms and scenes URL */
    public static String GET_ALL_LEBOS_ROOMS_SCENES_PATH = "getallLebosRoomsAndScenesFromServer.action?data=";
    
    /** Save geographic fence URL */
    public static String SAVE_AREA_OF_GEOFENCE_PATH = "saveAreaOfGeographicFenceToServer.action?data=";
    
    /** Geographic fence control lamp URL */
    public static String GEOFENCE_CONTROL_LAMP_PATH = "geographicFenceControlLamp.action?data=";
    
    /** Get two-dimensional code and token URL */
    public static String GET_TWO_DIMENSIONAL_CODE_TOKEN_PATH = "getTwoDimensionalCodeToken.action?data=";
    
    /** Delete two-dimensional code URL */
    public static String DELETE_TWO_DIMENSIONAL_CODE_DATA_PATH = "deleteTwoDimensionalCode.action?data=";
    
    /** Delete lose efficacy two-dimensional code URL */
    public static String DELETE_LOSE_TWO_DIMENSIONAL_CODE_PATH = "deleteLoseTwoDimensionalCode.action?data=";
    
    /** Query all Lebo info and two-dimensional code URL */
    public static String QUERY_ALL_LEBO_AND_TWO_DIMENSIONAL_CODE_PATH = "queryAllLeboAndTwoDimensionalCode.action?data=";
    
    /** Query two-dimensional code args URL */
    public static String QUERY_TWO_DIMENSIONAL_CODE_ARGS_PATH = "queryTwoDimensionalCodeArgs.action?data=";
    
    // ==================== ECC Related ====================
    /** Get gateway verification code URL */
    public static String GET_GATEWAY_VCODE_PATH = "getGatewayVCodeSecurity.action?data=";
    
    /** Send gateway ECC sign code URL */
	public static String SEND_GATEWAY_ECC_SIGN_CODE_PATH = "sendGatewayECCSignCodeSecurity.action?data=";
	/**
	 * Get gateway ECC code URL
	 */
	public static String GET_GATEWAY_ECC_CODE_PATH = "getGatewayECCCodeSecurity.action?data=";

    /** Query all rooms URL */
    public static String NEW_QUERY_ALL_ROOMS_PATH = "newQueryAllRooms.action?data=";

	/** Query all scenes URL */
	public static String NEW_QUERY_ALL_SCENES_PATH = "newQueryAllScenes.action?data=";

	/** Control scene URL */
	public static String NEW_CONTROL_SCENE_PATH = "newControlScene.action?data=";

	/** Control room URL */
	public static String NEW_CONTROL_ROOM_PATH = "newControlRoom.action?data=";
}
