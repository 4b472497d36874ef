/*
 * Adds nothing to BaseCallback; it only gives it another name.
 */
package cn.jalvirex.dalletra3g.service;

import cn.jalvirex.dalletra3g.callback.BaseCallback;

public interface ApiListener extends BaseCallback {

}
