// Stand-in for the Umeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA); share SDKs get plain stand-ins. Only the
// platforms the app names.
package com.umeng.socialize.bean;

/** Share platforms. */
public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE, WHATSAPP, TWITTER, FACEBOOK, FACEBOOK_MESSAGER
}
